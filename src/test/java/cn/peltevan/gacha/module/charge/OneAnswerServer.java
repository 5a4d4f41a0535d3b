package cn.peltevan.gacha.module.charge;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

/**
 * The API's answer to one request that the API stand-in, answering from its files, doesn't give (a
 * refusal, or an order made for the channel asked): while open, every request of the app gets this
 * status and body; closed, they go to the stand-in again.
 */
public final class OneAnswerServer implements AutoCloseable {

    private final HttpServer server;
    private final String standIn = System.getProperty(ApiStandIn.PROPERTY);

    public OneAnswerServer(int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ApiStandIn.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void close() {
        server.stop(0);
        System.setProperty(ApiStandIn.PROPERTY, standIn);
    }
}
