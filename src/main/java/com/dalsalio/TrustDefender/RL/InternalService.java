package com.dalsalio.TrustDefender.RL;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalsalio.TrustDefender.RL.charcodec.CharDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InternalService extends Service
{
    private static final String MAGISK;
    private static final String TAG;
    public IInternalService.Stub binder;
    
    static {
        MAGISK = CharDecoder.decodeChars("", '\u00bf', '\u0003');
        TAG = Logger2.tagOf(InternalService.class);
    }
    
    public InternalService() {
        this.binder = new IInternalService.Stub() {
            // Returns the prefix of the first line containing the marker, or null if the file is missing.
            private List<String> readFileLines() {
                final File file = new File(CharDecoder.decodeChars("", '\u0019', '\u0004'));
                if (file.exists()) {
                    final ArrayList<String> list = new ArrayList<String>();
                    try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        while (true) {
                            final String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            final int index = line.indexOf(com.dalsalio.TrustDefender.RL.charcodec.CharDecoder.decodeChars("", 'U', '\u0004'));
                            if (index <= 0) {
                                continue;
                            }
                            final StringBuilder sb = new StringBuilder();
                            sb.append(CharDecoder.decodeChars("", '\u00f4', '\u0001'));
                            sb.append(line.substring(0, index + com.dalsalio.TrustDefender.RL.charcodec.CharDecoder.decodeChars("", '\u00bb', '\u0002').length()));
                            list.add(sb.toString());
                            break;
                        }
                    }
                    catch (IOException ex) {
                        Logger2.Sink.logError(InternalService.TAG, CharDecoder.decodeText("", '\u00ab', '\"', '\0'));
                        return list;
                    }
                    return list;
                }
                Logger2.Sink.logError(InternalService.TAG, CharDecoder.decodeChars("", '(', '\u0002'));
                return null;
            }
            
            @Override
            public List<String> getResults(final List<String> list) {
                if (list != null && !list.isEmpty()) {
                    final ArrayList<String> list2 = new ArrayList<String>(5);
                    final byyyyb appEnvironment = new byyyyb(InternalService.this.getApplicationContext());
                    try {
                        Logger2.setEnabled(true);
                        final boolean evaluate = ConfigProvider.instance().evaluate(appEnvironment, CharDecoder.decodeText("", '\u00be', '&', '\u0003'), false, false);
                        final String tag = InternalService.TAG;
                        final StringBuilder sb = new StringBuilder();
                        sb.append(CharDecoder.decodeChars("", 'q', '\u0005'));
                        sb.append(evaluate);
                        Logger2.Sink.logInfo(tag, sb.toString());
                        final List<String> filterAccessiblePaths = yyyyby.b0061aa006100610061(appEnvironment, list);
                        if (filterAccessiblePaths != null && !filterAccessiblePaths.isEmpty()) {
                            list2.addAll(filterAccessiblePaths);
                        }
                    }
                    catch (InterruptedException ex) {
                        Logger2.Sink.logError(InternalService.TAG, ex.toString());
                    }
                    final List<String> readFileLines = this.readFileLines();
                    if (readFileLines != null && !readFileLines.isEmpty()) {
                        list2.addAll(readFileLines);
                    }
                    return list2;
                }
                return null;
            }
        };
    }
    
    @Override
    public IBinder onBind(final Intent intent) {
        return this.binder;
    }
}
