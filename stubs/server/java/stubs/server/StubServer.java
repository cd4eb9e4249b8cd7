// The one stand-in server: it stands in for every backend this app talks to (the fuel backend,
// sign-in/MFA/registration, wallet and payment enrollment, device profiling, push registration),
// none of which can be reached here. It listens on the loopback address only; each area's
// endpoints are a handler of their own in this folder, registered below. Tests start it in-process;
// the start command starts it too, and the system property "mobilefuel.server" (set to url()) points
// the app's URLs at it.
package stubs.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {
    /** The setting that points the app's URLs at this server. */
    public static final String SETTING = "mobilefuel.server";

    private final HttpServer server;
    /** What the stand-ins hold (users, mails, one-time codes), as a mailbox or an administrator would see it. */
    public final FuelAppStore store;
    public final SignInHandler signIn;
    public final WalletHandler wallet;

    private StubServer(HttpServer server, FuelAppStore store, SignInHandler signIn, WalletHandler wallet) {
        this.server = server;
        this.store = store;
        this.signIn = signIn;
        this.wallet = wallet;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FuelAppStore store = new FuelAppStore();
        SignInHandler signIn = new SignInHandler(store);
        Map<String, HttpHandler> handlers = handlers(store, signIn);
        for (Map.Entry<String, HttpHandler> e : handlers.entrySet()) server.createContext(e.getKey(), e.getValue());
        server.start();
        return new StubServer(server, store, signIn, (WalletHandler) handlers.get(WalletHandler.PREFIX));
    }

    /** Path prefixes and the handlers that answer them. */
    static Map<String, HttpHandler> handlers(FuelAppStore store, SignInHandler signIn) throws IOException {
        Map<String, HttpHandler> handlers = new LinkedHashMap<>();
        handlers.putAll(FuelAppHandler.all(store));
        handlers.put(ProfilingHandler.PATH, new ProfilingHandler());
        handlers.put("/places", new PlacesHandler());
        EnrollmentHandler enrollment = new EnrollmentHandler();
        handlers.putAll(EnrollmentHandler.all(enrollment));
        handlers.put(WalletHandler.PREFIX, new WalletHandler(enrollment));
        handlers.put(PushRegistrationHandler.PATH, new PushRegistrationHandler());
        for (String path : SignInHandler.PATHS) handlers.putIfAbsent(path, signIn);
        // The authenticator's client map posts authn to its issuer path; like the token call beside
        // it, the fuel app's sign-in (one store of users) answers it.
        HttpHandler classic = handlers.get("/api/v1/authn");
        handlers.put("/oauth2/default", ex -> (ex.getRequestURI().getPath().equals("/oauth2/default") ? classic : signIn).handle(ex));
        // One authorization server: the code the sign-in's authorize gave (the MFA sign-in, once the
        // map's renewal has pointed it here) is traded at the sign-in; passwords and refresh tokens
        // at the fuel app's sign-in.
        HttpHandler token = handlers.get("/oauth2/default/v1/token");
        handlers.put("/oauth2/default/v1/token", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            ex.setStreams(new ByteArrayInputStream(body), null);
            (new String(body, StandardCharsets.UTF_8).contains("grant_type=authorization_code") ? signIn : token).handle(ex);
        });
        return handlers;
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }
}
