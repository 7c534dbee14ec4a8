// Stand-in for the ad server: an ad service is not rebuilt here. A small HTTP server on
// loopback that the app reaches as its HTTP proxy (http.proxyHost/http.proxyPort), so the
// app's own URL http://ads.example/v2/ns/oad stays as it is. It answers the ad request for
// the adspace ids it was started with, serves the placeholder images and landing page its
// answer points to, takes the impression and click reports, and prints every request.
package ads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public class AdServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> adspaceIds;
    private final HttpServer server;

    /** Starts the server on a free loopback port and makes it this JVM's HTTP proxy. */
    public static AdServer start(String... adspaceIds) throws IOException {
        return new AdServer(adspaceIds);
    }

    private AdServer(String... adspaceIds) throws IOException {
        this.adspaceIds = List.of(adspaceIds);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
        String type = "text/plain";
        int status = 200;
        try {
            if (path.equals("/v2/ns/oad")) {
                String b = new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("b");
                String id = new JSONObject(new String(Base64.getDecoder().decode(b), StandardCharsets.UTF_8)).optString("adspace_id");
                line += " adspace=" + id;
                answer = (adspaceIds.contains(id) ? ad(base, id) : "{\"data\":{\"adspace\":[]}}").getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (path.startsWith("/img/")) {
                InputStream image = AdServer.class.getResourceAsStream(path.substring(5));
                if (image == null) {
                    status = 404;
                } else {
                    answer = image.readAllBytes();
                    type = "image/png";
                }
            } else if (path.equals("/landing")) {
                answer = "<html><body><h1>Landing page</h1></body></html>".getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else if (!path.startsWith("/report/")) {
                status = 404;
            }
        } catch (Exception e) {
            line += " bad request: " + e;
            status = 400;
        }
        if (status != 200) {
            answer = line.getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[ad server] " + line);
        requests.add(line);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String ad(String base, String id) {
        return "{\"data\":{\"adspace\":[{\"adspace_id\":\"" + id + "\",\"creative\":[{"
                + "\"admark\":\"" + base + "/img/admark.png\","
                + "\"banner\":{\"creative_url\":\"" + base + "/img/ad.png\"},"
                + "\"event\":[{\"event_value\":\"" + base + "/landing?adspace=" + id + "\"}],"
                + "\"impression\":[\"" + base + "/report/impression?adspace=" + id + "\"],"
                + "\"click\":[\"" + base + "/report/click?adspace=" + id
                + "&down_x=__DOWN_X__&down_y=__DOWN_Y__&up_x=__UP_X__&up_y=__UP_Y__\"]}]}]}}";
    }
}
