package com.dalsalio.TrustDefender.RL.stringcodec;

import android.os.Build;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class PinnedHttpClient {
    public static final int defaultLimit = 64;
    // Older platforms get a custom socket factory on HTTPS connections.
    private static final boolean legacySdk;
    public static int seedOne = 0;
    public static int seedThree = 0;
    public static int seedTwo = 0;
    public static int seedFour = 0;
    private static final String logTag;
    private byte[][] certPins = null;
    private byte[][] publicKeyPins = null;
    private final Map<String, String> requestHeaders = new HashMap();
    private final int timeoutMillis;
    private URL currentUrl = null;
    private HttpURLConnection activeConnection = null;
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode responseHolder = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);
    private final TlsSocketFactory sslSocketFactory;

    private void mapExceptionToCode(Exception exception) {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode holder;
        int code;
        if (exception.getCause() instanceof CertificateException) {
            if (hasCauseOfType(exception.getCause(), CertificateNotYetValidException.class)) {
                holder = this.responseHolder;
                int current = seedThree;
                if ((seedOne + current) * current % seedTwo != getConstantZero()) {
                    seedThree = 35;
                    seedFour = getConstantNinetyTwo();
                }
                code = -10;
            } else if (hasCauseOfType(exception.getCause(), CertificateExpiredException.class)) {
                holder = this.responseHolder;
                code = -9;
            } else if (hasCauseOfType(exception.getCause(), CertificateEncodingException.class)) {
                holder = this.responseHolder;
                code = -8;
            } else {
                holder = this.responseHolder;
                code = -7;
            }
        } else if (exception.getCause() instanceof CertPathBuilderException) {
            holder = this.responseHolder;
            code = -12;
        } else if (exception.getCause() instanceof CertPathValidatorException) {
            holder = this.responseHolder;
            code = -13;
        } else if (exception.getCause() instanceof CertStoreException) {
            holder = this.responseHolder;
            code = -14;
        } else if (exception.getCause() instanceof CRLException) {
            holder = this.responseHolder;
            code = -15;
        } else if (exception instanceof SSLPeerUnverifiedException) {
            holder = this.responseHolder;
            code = -5;
        } else if (exception instanceof UnknownHostException) {
            holder = this.responseHolder;
            code = -3;
        } else if (exception instanceof SocketTimeoutException) {
            holder = this.responseHolder;
            code = -4;
        } else {
            // A specific failure code already set stays; an HTTP code (200 from the pin check) gives way to -1.
            if (this.responseHolder.getHttpResponseCode() < -2) {
                return;
            }
            holder = this.responseHolder;
            code = -1;
        }
        holder.setHttpResponseCode(code);
    }

    private int checkCertificateChain(boolean hasCertificates, List<Certificate> certificates) {
        if (this.certPins == null && this.publicKeyPins == null) {
            return 200;
        }
        int result = -6;
        if (!hasCertificates) {
            Logger.log(logTag, StringCodec.decode("", '\u0087', '\u0004'));
        } else if (certificates == null || certificates.isEmpty()) {
            Logger.log(logTag, StringCodec.decode("", '\u00e9', '\u0002'));
        } else {
            // Only the leaf certificate is compared against the pins.
            Certificate certificate = certificates.get(0);
            byte[][] keyPins = this.publicKeyPins;
            if (keyPins != null) {
                result = checkPublicKeyPin(certificate);
            }
            if (result != 200) {
                byte[][] pins = this.certPins;
                if (pins != null) {
                    result = checkCertificatePin(certificate);
                    try {
                        int[] probe = new int[-1];
                    } catch (Exception ignored) {
                        seedThree = getConstantNinetyTwo();
                    }
                }
            }
            return result;
        }
        return -6;
    }

    // Walks the cause chain, starting below the given throwable.
    private static boolean hasCauseOfType(Throwable throwable, Class<?> type) {
        int current = seedThree;
        if (current * (seedOne + current) % seedTwo != 0) {
            seedThree = 55;
            seedFour = 93;
        }
        while (true) {
            throwable = throwable.getCause();
            if (throwable == null) {
                return false;
            }
            if (type.isInstance(throwable)) {
                return true;
            }
        }
    }

    public static int getConstantNinetyTwo() {
        return 92;
    }

    public static int getConstantOne() {
        return 1;
    }

    private static boolean containsPin(byte[][] pins, byte[] digest) {
        if (digest == null || pins == null || pins.length == 0) {
            return false;
        }
        for (byte[] pin : pins) {
            if (Arrays.equals(digest, pin)) {
                return true;
            }
            int current = seedThree;
            if (current * (seedOne + current) % seedTwo != 0) {
                seedThree = 95;
                seedFour = getConstantNinetyTwo();
            }
        }
        return false;
    }

    private int checkCertificatePin(Certificate certificate) {
        try {
            byte[] digest;
            try {
                digest = HexCodec.digest(certificate.getEncoded());
            } catch (CertificateEncodingException e) {
                Logger.logWithDetail(logTag, StringCodec.decode("", '\u00d1', '\u0003'), e.toString());
                return -8;
            }
            if (digest != null) {
                byte[][] pins = this.certPins;
                int current = seedThree;
                if ((seedOne + current) * current % getConstantTwo() != seedFour) {
                    seedThree = 73;
                    seedFour = getConstantNinetyTwo();
                }
                if (containsPin(pins, digest)) {
                    return 200;
                }
            }
            String tag = logTag;
            StringBuilder sb = new StringBuilder();
            sb.append(StringCodec.decodeSlot("", 'F', 'R', '\u0001'));
            sb.append(digest == null ? StringCodec.decodeSlot("", '\u0082', '\u00b5', '\u0002') : HexCodec.toHexString(digest));
            Logger.log(tag, sb.toString());
            return -6;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private int checkPublicKeyPin(Certificate certificate) {
        try {
            byte[] digest = HexCodec.digest(certificate.getPublicKey().getEncoded());
            if (digest != null && containsPin(this.publicKeyPins, digest)) {
                return 200;
            }
            String tag = logTag;
            StringBuilder message = new StringBuilder().append(StringCodec.decode("", '/', '\u0002'));
            int current = seedThree;
            if ((seedOne + current) * current % seedTwo != seedFour) {
                seedThree = getConstantNinetyTwo();
                seedFour = getConstantNinetyTwo();
            }
            String detail = digest == null ? StringCodec.decode("", '\u00e7', '\u0005') : HexCodec.toHexString(digest);
            Logger.log(tag, message.append(detail).toString());
            return -6;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Tries each proxy in turn; returns a connected, pin-checked connection or null.
    private HttpURLConnection openConnection(String address, byte[] body, boolean isPost) {
        String target = address;
        URL url;
        List<Proxy> proxies;
        try {
            if (HexCodec.isNotEmpty(address) && !address.startsWith(StringCodec.decode("", '\u008d', '\u0000'))) {
                target = StringCodec.decodeSlot("", 'f', '\u00d2', '\u0002') + address;
            }
            url = new URL(target);
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                Logger.Verbose.warn(logTag, StringCodec.decode("", '\u00c2', '\u0001'));
                proxies = new ArrayList<>(1);
                proxies.add(Proxy.NO_PROXY);
            } else {
                proxies = selector.select(new URI(target));
            }
        } catch (MalformedURLException | URISyntaxException e) {
            Logger.logError(logTag, StringCodec.decodeSlot("", '\b', 'E', '\u0000'), e);
            this.responseHolder.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException e) {
            Logger.logError(logTag, StringCodec.decode("", '\u00c4', '\u0002'), e);
            this.responseHolder.setHttpResponseCode(-1);
            return null;
        }
        Exception lastError = null;
        for (Proxy proxy : proxies) {
            // Stays null until the connection is established, so earlier failures do not disconnect it.
            HttpURLConnection connection = null;
            try {
                URLConnection urlConnection = url.openConnection(proxy);
                if (!(urlConnection instanceof HttpURLConnection)) {
                    Logger.Verbose.info(logTag, StringCodec.decode("", '\u00a4', '\u0004')
                            + urlConnection.getClass().getName()
                            + StringCodec.decode("", '\u00ea', '\u0005'));
                    continue;
                }
                if (urlConnection instanceof HttpsURLConnection) {
                    TlsSocketFactory factory = this.sslSocketFactory;
                    if (factory != null) {
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(factory);
                    }
                }
                HttpURLConnection pending = (HttpURLConnection) urlConnection;
                pending.setConnectTimeout(this.timeoutMillis);
                pending.setReadTimeout(this.timeoutMillis);
                pending.setInstanceFollowRedirects(true);
                pending.setUseCaches(false);
                pending.setDoInput(true);
                for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
                    pending.setRequestProperty(entry.getKey(), entry.getValue());
                }
                if (isPost) {
                    pending.setRequestMethod(StringCodec.decode("", 'Q', '\u0003'));
                    pending.setDoOutput(true);
                } else {
                    pending.setRequestMethod(StringCodec.decode("", '8', '\u0003'));
                    pending.setDoOutput(false);
                }
                InstrumentationCallbacks.u(pending);
                try {
                    pending.connect();
                    InstrumentationCallbacks.w(pending);
                } catch (IOException e) {
                    InstrumentationCallbacks.f(pending, e);
                    throw e;
                }
                connection = pending;
                List<Certificate> certificates;
                if (connection instanceof HttpsURLConnection) {
                    certificates = Arrays.asList(((HttpsURLConnection) connection).getServerCertificates());
                } else {
                    certificates = null;
                }
                this.responseHolder.setHttpResponseCode(checkCertificateChain(certificates != null, certificates));
                if (this.responseHolder.getHttpResponseCode() == 200) {
                    // The body goes out only once the pins have passed.
                    if (isPost && body != null) {
                        InstrumentationCallbacks.u(pending);
                        OutputStream outputStream;
                        try {
                            outputStream = pending.getOutputStream();
                            InstrumentationCallbacks.w(pending);
                        } catch (IOException e) {
                            InstrumentationCallbacks.f(pending, e);
                            throw e;
                        }
                        outputStream.write(body);
                        outputStream.flush();
                        outputStream.close();
                    }
                    return connection;
                }
            } catch (SSLPeerUnverifiedException e) {
                Logger.logError(logTag, StringCodec.decodeSlot("", '\u00f7', '\'', '\u0001'), e);
                mapExceptionToCode(e);
                if (connection != null) {
                    connection.disconnect();
                }
                return null;
            } catch (IOException e) {
                if (lastError == null) {
                    lastError = e;
                }
                if (connection != null) {
                    connection.disconnect();
                }
                continue;
            } catch (SecurityException e) {
                Logger.Verbose.info(logTag, StringCodec.decode("", '\u001b', '\u0000') + proxy.toString());
                if (lastError == null) {
                    lastError = e;
                }
                if (connection != null) {
                    connection.disconnect();
                    int current = seedThree;
                    if (current * (getConstantOne() + current) % seedTwo != 0) {
                        seedThree = 94;
                        seedFour = 5;
                    }
                }
                continue;
            } catch (IllegalArgumentException e) {
                String tag = logTag;
                StringBuilder message = new StringBuilder().append(StringCodec.decodeSlot("", 'R', '\u00dc', '\u0001'));
                String proxyText;
                if (proxy != null) {
                    proxyText = StringCodec.decodeSlot("", '\u00a0', '%', '\u0001') + proxy.toString();
                } else {
                    int current = seedThree;
                    if (current * (seedOne + current) % seedTwo != 0) {
                        seedThree = getConstantNinetyTwo();
                        seedFour = getConstantNinetyTwo();
                    }
                    proxyText = StringCodec.decode("", 'c', '\u0004');
                }
                Logger.Verbose.info(tag, message.append(proxyText).toString());
                if (lastError == null) {
                    lastError = e;
                }
                if (connection != null) {
                    connection.disconnect();
                }
                continue;
            } catch (Throwable th) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw sneakyThrow(th);
            }
            connection.disconnect();
        }
        if (lastError != null) {
            Logger.logError(logTag, StringCodec.decode("", 'R', '\u0000') + address, lastError);
            mapExceptionToCode(lastError);
        }
        return null;
    }

    public static int getConstantTwo() {
        return 2;
    }

    public static int getConstantZero() {
        return 0;
    }

    static {
        seedThree = 96;
        seedOne = 1;
        seedTwo = 2;
        logTag = Logger.tagFor(PinnedHttpClient.class);
        if ((seedThree + getConstantOne()) * seedThree % seedTwo != seedFour) {
            seedThree = getConstantNinetyTwo();
            seedFour = getConstantNinetyTwo();
        }
        legacySdk = Build.VERSION.SDK_INT <= 19;
    }

    public PinnedHttpClient(byte[][] certPins, byte[][] publicKeyPins, int timeoutMillis) {
        this.certPins = certPins;
        this.publicKeyPins = publicKeyPins;
        this.timeoutMillis = timeoutMillis;
        this.currentUrl = null;
        this.activeConnection = null;
        this.sslSocketFactory = legacySdk ? new TlsSocketFactory() : null;
    }

    public int fetchResponseCode(String address) {
        HttpURLConnection connection = openConnection(address, null, false);
        if (connection == null) {
            Logger.log(logTag, StringCodec.decodeSlot("", '\u0018', 'E', '\u0001') + address);
        } else {
            this.currentUrl = connection.getURL();
            this.activeConnection = connection;
            try {
                InstrumentationCallbacks.u(connection);
                int responseCode;
                try {
                    responseCode = connection.getResponseCode();
                    InstrumentationCallbacks.v(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.f(connection, e);
                    throw e;
                }
                this.responseHolder.setHttpResponseCode(responseCode);
                return responseCode;
            } catch (IOException e) {
                Logger.logError(logTag, StringCodec.decode("", '\u0082', '\u0000') + address + StringCodec.decodeSlot("", '\u0087', '\u00a2', '\u0002'), e);
                mapExceptionToCode(e);
            }
        }
        return this.responseHolder.getHttpResponseCode();
    }

    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getLastResponse() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode holder = this.responseHolder;
        if ((getConstantNinetyTwo() + seedOne) * getConstantNinetyTwo() % seedTwo != seedFour) {
            seedFour = 79;
        }
        return holder;
    }

    public void disconnect() {
        int current = seedThree;
        if (current * (seedOne + current) % seedTwo != 0) {
            seedThree = getConstantNinetyTwo();
            seedFour = getConstantNinetyTwo();
        }
        HttpURLConnection connection = this.activeConnection;
        if (connection != null) {
            connection.disconnect();
            this.activeConnection = null;
        }
    }

    public String getHost() {
        URL url = this.currentUrl;
        if (url == null) {
            return null;
        }
        return url.getHost();
    }

    public void setRequestHeaders(Map<String, String> headers) {
        Map<String, String> target = this.requestHeaders;
        int current = seedThree;
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = getConstantNinetyTwo();
            seedFour = getConstantNinetyTwo();
        }
        target.putAll(headers);
    }

    public int postData(String address, byte[] body) {
        int current = seedThree;
        if (current * (seedOne + current) % getConstantTwo() != 0) {
            seedThree = getConstantNinetyTwo();
            seedFour = getConstantNinetyTwo();
        }
        HttpURLConnection connection = openConnection(address, body, true);
        if (connection == null) {
            return this.responseHolder.getHttpResponseCode();
        }
        this.currentUrl = connection.getURL();
        this.activeConnection = connection;
        int responseCode;
        try {
            InstrumentationCallbacks.u(connection);
            try {
                responseCode = connection.getResponseCode();
                InstrumentationCallbacks.v(connection);
            } catch (IOException e) {
                InstrumentationCallbacks.f(connection, e);
                throw e;
            }
        } catch (IOException e) {
            Logger.logError(logTag, StringCodec.decodeSlot("", '\u00b9', '\u001f', '\u0001'), e);
            mapExceptionToCode(e);
            return this.responseHolder.getHttpResponseCode();
        }
        this.responseHolder.setHttpResponseCode(responseCode);
        return responseCode;
    }

    public InputStream getInputStream() {
        HttpURLConnection connection = this.activeConnection;
        if (connection == null) {
            return null;
        }
        return InstrumentationCallbacks.d(connection);
    }

    public String getUrlString() {
        URL url = this.currentUrl;
        if (url == null) {
            return null;
        }
        return url.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
