/*
 * Runs a JSON HTTP server on a free loopback port, filled from catalogue.json by start() and ended
 * by stop(); url() gives the port that was actually bound. Each request has its leading slash
 * stripped and its query decoded into an ordered map. A few paths are answered straight away:
 * subtitles, apk, screens, device and login. All other paths go to answer(), which serves the
 * catalogue-wide routes first and then looks up the item named by the id parameter; any answer
 * that carries an error key, and any JSON lookup that fails, is sent with status 404. page() takes
 * page, route and q out of the query, treats every remaining parameter as an exact field match,
 * and slices pages starting at 1, so a pageSize of 10 with page 2 returns matches 10 to 19. Links,
 * images and the apk are returned as paths joined onto url().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/*
 * Stand-in for the app's backend, which cannot be had: one small HTTP server on this machine that
 * answers from the catalogue in catalogue.json beside this file. It lists the sections, pages,
 * filters and searches the items, gives details, links, episodes, trailers, subtitles, the latest
 * version with its apk and the app settings, and keeps the screen records it is sent. The device
 * check and the code login are a licence check: it refuses both, always.
 */
public class BackendServer {
    private final HttpServer http;
    private final JSONObject catalogue;
    private final List<String> screenRecords = Collections.synchronizedList(new ArrayList<String>());

    private BackendServer(JSONObject catalogue) throws IOException {
        this.catalogue = catalogue;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of this machine, serving stubs/server/catalogue.json. */
    public static BackendServer start() throws IOException, JSONException {
        byte[] data = Files.readAllBytes(Paths.get("stubs", "server", "catalogue.json"));
        return new BackendServer(new JSONObject(new String(data, StandardCharsets.UTF_8)));
    }

    /** The base address the app is to use, ending in "/". */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** The screens recorded so far, in order. */
    public List<String> screenRecords() {
        return new ArrayList<>(screenRecords);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("subtitles/")) {
                String id = path.substring("subtitles/".length()).replace(".srt", "");
                send(exchange, 200, catalogue.getJSONObject("subtitles").getString(id).getBytes(StandardCharsets.UTF_8), "text/plain");
            } else if (path.equals("apk")) {
                send(exchange, 200, apk(), "application/vnd.android.package-archive");
            } else if (path.equals("screens")) {
                screenRecords.add(new JSONObject(read(exchange.getRequestBody())).getString("screen"));
                json(exchange, 200, new JSONObject().put("recorded", screenRecords.size()));
            } else if (path.equals("device")) {
                json(exchange, 403, error("This device's mac address " + query.get("mac") + " is not registered"));
            } else if (path.equals("login")) {
                json(exchange, 200, new JSONObject().put("code", 404).put("message", "The code " + query.get("code") + " is invalid"));
            } else {
                JSONObject answer = answer(path, query);
                json(exchange, answer.has("error") ? 404 : 200, answer);
            }
        } catch (JSONException e) {
            json(exchange, 404, error("Not found: " + e.getMessage()));
        }
    }

    private JSONObject answer(String path, Map<String, String> query) throws JSONException {
        switch (path) {
            case "sections":
                return new JSONObject().put("sections", catalogue.getJSONArray("sections"));
            case "settings":
                return catalogue.getJSONObject("settings");
            case "version":
                return new JSONObject().put("version", catalogue.getInt("version")).put("apk", url() + "apk");
            case "movies":
                return page(query);
            case "trailer":
                return new JSONObject().put("link", url() + catalogue.getJSONObject("trailers").getString(query.get("code")));
        }
        JSONObject item = item(query.get("id"));
        if (item == null) return error("No item with id " + query.get("id"));
        switch (path) {
            case "movie":
                JSONObject details = new JSONObject().put("description", item.optString("description"));
                if (catalogue.getJSONObject("subtitles").has(item.getString("id"))) {
                    details.put("subtitle", url() + "subtitles/" + item.getString("id") + ".srt");
                }
                return details.putOpt("trailer", item.optString("trailer", null));
            case "movie/links":
                JSONArray links = new JSONArray();
                for (int i = 0; i < item.getJSONArray("links").length(); i++) links.put(url() + item.getJSONArray("links").getString(i));
                return new JSONObject().put("links", links);
            case "serie":
                JSONArray seasons = new JSONArray(item.getJSONArray("seasons").toString());
                for (int i = 0; i < seasons.length(); i++) {
                    JSONArray episodes = seasons.getJSONObject(i).getJSONArray("episodes");
                    for (int j = 0; j < episodes.length(); j++) {
                        JSONObject episode = episodes.getJSONObject(j);
                        episode.put("link", url() + "media/" + item.getString("id") + "-" + seasons.getJSONObject(i).getString("id")
                                + "-" + episode.getString("id") + ".mp4");
                    }
                }
                return new JSONObject().put("seasons", seasons);
        }
        return error("Unknown request " + path);
    }

    /** The route's items matching every filter, or the search, a page at a time. */
    private JSONObject page(Map<String, String> query) throws JSONException {
        int pageSize = catalogue.getInt("pageSize");
        int page = Integer.parseInt(query.remove("page"));
        String route = query.remove("route");
        String search = query.remove("q");
        List<JSONObject> matching = new ArrayList<>();
        JSONArray items = catalogue.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            boolean matches = item.getString("route").equals(route)
                    && (search == null || item.getString("name").toLowerCase().contains(search.toLowerCase()));
            for (Map.Entry<String, String> filter : query.entrySet()) {
                matches &= filter.getValue().equals(item.optString(filter.getKey()));
            }
            if (matches) matching.add(item);
        }
        JSONArray movies = new JSONArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(page * pageSize, matching.size()); i++) {
            JSONObject item = matching.get(i);
            movies.put(new JSONObject().put("id", item.getString("id")).put("name", item.getString("name"))
                    .put("year", item.getInt("year")).put("rating", item.getDouble("rating"))
                    .put("description", item.getString("description")).put("movie", item.getBoolean("movie"))
                    .put("image", url() + "images/" + item.getString("id") + ".png"));
        }
        return new JSONObject().put("page", page).put("movies", movies);
    }

    private JSONObject item(String id) throws JSONException {
        JSONArray items = catalogue.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("id").equals(id)) return items.getJSONObject(i);
        }
        return null;
    }

    /** The latest version's apk: a zip that names its version. */
    private byte[] apk() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(String.valueOf(catalogue.getInt("version")).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static JSONObject error(String message) {
        return new JSONObject(Collections.singletonMap("error", message));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toString("UTF-8");
    }

    private static void json(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
