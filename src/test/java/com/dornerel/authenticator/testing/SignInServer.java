// Starts the stand-in server's sign-in endpoints (stubs.server.SignInHandler) on a free loopback
// port for one test class.
package com.dornerel.authenticator.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import stubs.server.SignInHandler;

public final class SignInServer implements AutoCloseable {
    /**
     * Public so tests can register clients, users and SSO apps on it before requests arrive; one
     * handler serves every path.
     */
    public final SignInHandler handler = new SignInHandler();
    private final HttpServer server;

    public SignInServer() throws IOException {
        // Port 0 makes the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (String path : SignInHandler.PATHS) server.createContext(path, handler);
        server.start();
    }

    public String url() {
        // Built from the bound address, so it carries the port actually chosen.
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * A delay of 0 stops the server without waiting for exchanges still running.
     */
    @Override public void close() { server.stop(0); }
}
