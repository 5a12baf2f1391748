// Stand-in for the Flipboard API server, used by the README, tests and the start.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads user records from the JSON file named by the apistub.users property, keyed by userid, then
 * serves GET requests on loopback: publicInfo returns each comma-separated uid's record (null if
 * unknown) with avatar paths prefixed by this server's address, the token path answers
 * nonce:userId, usage appends the event to events, /image/ paths give a fixed PNG, and all else
 * gives 404. start returns the bound port and must precede stop.
 */
public class ApiServer {
    /** A 16x16 solid blue PNG. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAA"
            + "FklEQVR42mPwmvCIJMQwqmFUw/DVAABy2bwQ2TJ7BgAAAABJRU5ErkJggg==");
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Gson gson = new Gson();
    private final int port;
    private final String userId;
    private HttpServer server;

    public ApiServer(int port, String signedInUserId) {
        this.port = port;
        this.userId = signedInUserId;
    }

    public int start() {
        try {
            String file = System.getProperty("apistub.users", "stubs/apistub/users.json");
            for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)),
                    StandardCharsets.UTF_8)).getAsJsonArray()) {
                users.put(e.getAsJsonObject().get("userid").getAsString(), e.getAsJsonObject());
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            int i = p.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        JsonObject json = new JsonObject();
        byte[] body = null;
        if (!"GET".equals(x.getRequestMethod())) {
            json = null;
        } else if (path.equals("/v1/users/publicInfo")) {
            JsonArray items = new JsonArray();
            String uids = q.getOrDefault("uids", "");
            for (String id : uids.isEmpty() ? new String[0] : uids.split(",")) {
                JsonObject u = users.containsKey(id) ? users.get(id).deepCopy() : null;
                if (u != null && u.has("avatar")) {
                    u.addProperty("avatar", "http://localhost:" + server.getAddress().getPort()
                            + u.get("avatar").getAsString());
                }
                items.add(u);
            }
            json.add("items", items);
        } else if (path.equals("/v1/layer/token")) {
            json.addProperty("token", q.getOrDefault("nonce", "") + ":" + userId);
        } else if (path.equals("/v1/usage")) {
            events.add(q.getOrDefault("event", ""));
            json.addProperty("success", true);
        } else if (path.startsWith("/image/")) {
            body = PNG;
        } else {
            json = null;
        }
        if (body == null && json != null) {
            body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            x.sendResponseHeaders(404, -1);
        } else {
            x.getResponseHeaders().set("Content-Type", body == PNG ? "image/png" : "application/json");
            x.sendResponseHeaders(200, body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
        }
        x.close();
    }

    public static void main(String[] args) {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "1001");
        System.out.println("Flipboard API stand-in on http://localhost:" + s.start() + " (signed in as "
                + s.userId + ")");
    }
}
