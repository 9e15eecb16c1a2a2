/*
 * A stand-in for the support server, which can't be had here: an HTTP server on 127.0.0.1, on a
 * free port, that keeps requests in memory for each identity (the X-Identity header) and answers
 * the library's two calls for the identity that asks:
 *   GET  /api/requests  the identity's requests, as a JSON array
 *   POST /api/requests  stores the JSON object sent and answers with it
 */
package supportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class SupportServer {

    private final HttpServer mServer;
    private final Map<String, JSONArray> mRequests = new HashMap<>();

    public SupportServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/api/requests", this::handle);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** The requests stored for an identity, as the server holds them. */
    public synchronized JSONArray requestsOf(String identity) {
        return mRequests.computeIfAbsent(identity, key -> new JSONArray());
    }

    public void stop() {
        mServer.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String identity = exchange.getRequestHeaders().getFirst("X-Identity");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer;
        try {
            if (identity == null || identity.isEmpty()) {
                status = 401;
                answer = "no identity";
            } else if ("GET".equals(exchange.getRequestMethod())) {
                answer = requestsOf(identity).toString();
            } else if ("POST".equals(exchange.getRequestMethod())) {
                JSONObject request = new JSONObject(body);
                requestsOf(identity).put(request);
                status = 201;
                answer = request.toString();
            } else {
                status = 405;
                answer = "method not allowed";
            }
        } catch (JSONException e) {
            status = 400;
            answer = e.getMessage();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
