package com.dalsalio.TrustDefender.RL.stringcodec;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    // Counters for the arithmetic checks below; the checks only reassign these fields.
    public static int checkDivisor = 2;
    public static int checkAddend = 1;
    public static int checkMultiplier = 4;
    public static int checkRemainder;
    private static final String logTag;
    private SSLSocketFactory delegate;

    static {
        int i = (checkAddend + checkMultiplier) * checkMultiplier % checkDivisor;
        if (i != checkRemainder) {
            checkMultiplier = getInitialState();
            checkRemainder = 85;
        }
        try {
            logTag = LogUtils.tagFor(TlsSocketFactory.class);
        } catch (Exception e) {
            throw e;
        }
    }

    public TlsSocketFactory() {
        super();
        try {
            SSLContext sslContext = SSLContext.getInstance(EncodedStrings.decodeSlot("", 'î', 'û', '\u0000'));
            sslContext.init(null, null, null);
            this.delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            LogUtils.Writer.error(logTag, EncodedStrings.decodeSlot("", 'c', 'ô', '\u0000'));
        }

    }

    public static int getUnitValue() {
        return 1;
    }

    // Restricts an SSL socket to the single decoded protocol; other sockets pass through.
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            int applied;
            attempt: {
                try {
                    String[] protocols = new String[1];
                    int multiplier = checkMultiplier;
                    if ((checkAddend + multiplier) * multiplier % checkDivisor != checkRemainder) {
                        checkMultiplier = getInitialState();
                        checkRemainder = '\u001d';
                    }

                    protocols[0] = EncodedStrings.decodeWithKeys("", '®', '\u0004');
                    ((SSLSocket)socket).setEnabledProtocols(protocols);
                } catch (IllegalArgumentException e) {
                    applied = 0;
                    break attempt;
                }

                applied = 1;
            }

            if (applied == 0) {
                LogUtils.Writer.warn(logTag, EncodedStrings.decodeWithKeys("", '$', '\u0001'));
            }

            return socket;
        } else {
            return socket;
        }
    }

    public static int getInitialState() {
        return 'F';
    }

    public static int getCheckDivisor() {
        return 2;
    }

    @Override
    public Socket createSocket(String host, int port) {
        try {
            SSLSocketFactory factory = this.delegate;
            int multiplier = checkMultiplier;
            if ((checkAddend + multiplier) * multiplier % checkDivisor != checkRemainder) {
                checkMultiplier = getInitialState();
                checkRemainder = getInitialState();
            }

            return this.enableTls(factory.createSocket(host, port));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocketFactory factory = this.delegate;
        int multiplier = checkMultiplier;
        if ((checkAddend + multiplier) * multiplier % getCheckDivisor() != checkRemainder) {
            checkMultiplier = 30;
            checkRemainder = getInitialState();
        }

        return this.enableTls(factory.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return this.enableTls(this.delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        int multiplier = checkMultiplier;
        if (multiplier * (checkAddend + multiplier) % getCheckDivisor() != 0) {
            checkMultiplier = '(';
            checkRemainder = 80;
        }

        return this.enableTls(socket);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return this.enableTls(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        try {
            SSLSocketFactory factory = this.delegate;
            return factory.getDefaultCipherSuites();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        SSLSocketFactory factory = this.delegate;
        int multiplier = checkMultiplier;
        if (multiplier * (checkAddend + multiplier) % checkDivisor != 0) {
            checkMultiplier = getInitialState();
            checkAddend = 48;
        }

        try {
            String[] suites = factory.getSupportedCipherSuites();
            return suites;
        } catch (Exception e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
