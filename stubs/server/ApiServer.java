/*
 * Stand-in for the app's own API server, which cannot be reached here. It serves the API the app's
 * clients call (api.ContentApi, api.VideoApi), the pages its scrap configs name (network.PageClient)
 * and the posters, all computed from data.json and the PNGs beside it. A string in an answer that
 * starts with "/" is a path on this server: it goes out as an absolute URL on the address the
 * request came in on.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiServer {
    /** Posts per page for a category's posts and for search. */
    static final int PAGE_SIZE = 10;
    static final int DEFAULT_PORT = 8765;
    static final String[] FEATURED_FIELDS = {"id", "type", "title", "poster", "status", "runtime", "premiered", "rating", "age", "score", "genres", "share"};

    private final Path dir;
    private final JsonObject data;
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();

    ApiServer(Path dir) throws IOException {
        this.dir = dir;
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement post : data.getAsJsonArray("posts")) {
            posts.put(post.getAsJsonObject().get("id").getAsInt(), post.getAsJsonObject());
        }
    }

    /** Starts the server on the port (0: a free one); its folder is the setting api.server.dir. */
    public static HttpServer start(int port) throws IOException {
        ApiServer api = new ApiServer(Paths.get(System.getProperty("api.server.dir", "stubs/server")));
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", api::handle);
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", DEFAULT_PORT);
        HttpServer http = start(port);
        System.out.println("API server at http://localhost:" + http.getAddress().getPort() + "/");
    }

    private static final class NotFound extends RuntimeException {
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String origin = "http://" + ex.getRequestHeaders().getFirst("Host");
            String[] path = ex.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            switch (path[0]) {
                case "api":
                    send(ex, 200, "application/json", new Gson().toJson(absolute(api(ex, path, query), origin)));
                    break;
                case "pages":
                    if (ex.getRequestHeaders().getFirst("Referer") == null) {
                        send(ex, 403, "text/plain", "no referer");
                    } else {
                        send(ex, 200, "text/html", page(path, origin));
                    }
                    break;
                case "posters":
                    Path file = dir.resolve("posters").resolve(path[1]);
                    if (!Files.isRegularFile(file)) throw new NotFound();
                    send(ex, 200, "image/png", Files.readAllBytes(file));
                    break;
                default:
                    throw new NotFound();
            }
        } catch (NotFound | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            send(ex, 404, "application/json", "{\"error\":\"not found\"}");
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonElement api(HttpExchange ex, String[] path, Map<String, String> query) throws IOException {
        JsonObject answer = new JsonObject();
        switch (path[1] + "/" + path.length) {
            case "home/2":
                answer.add("featured", pick(post(data.get("featured").getAsInt()), FEATURED_FIELDS));
                JsonArray sections = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("sections")) {
                    JsonObject section = new JsonObject();
                    section.add("name", s.getAsJsonObject().get("name"));
                    section.add("posts", summaries(s.getAsJsonObject().getAsJsonArray("posts")));
                    sections.add(section);
                }
                answer.add("sections", sections);
                return answer;
            case "config/2":
                answer.add("messages", data.get("messages"));
                return answer;
            case "categories/2":
                answer.add("categories", data.get("categories"));
                return answer;
            case "categories/4": // categories/{id}/posts: the posts whose genres name the category
                String name = null;
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == Integer.parseInt(path[2])) name = c.getAsJsonObject().get("name").getAsString();
                }
                if (name == null) throw new NotFound();
                List<JsonObject> inCategory = new ArrayList<>();
                for (JsonObject post : posts.values()) {
                    if (Arrays.asList(post.get("genres").getAsString().split(", ")).contains(name)) inCategory.add(post);
                }
                return paged(inCategory, query);
            case "favorites/2":
                answer.add("posts", summaries(data.getAsJsonArray("favorites")));
                return answer;
            case "search/2":
                String q = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject post : posts.values()) {
                    if (post.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)) found.add(post);
                }
                return paged(found, query);
            case "posts/2": // posts?ids=3,1: those posts in that order, unknown ids left out
                JsonArray list = new JsonArray();
                for (String id : query.getOrDefault("ids", "").split(",")) {
                    if (!id.isBlank() && posts.containsKey(Integer.parseInt(id.trim()))) list.add(summary(posts.get(Integer.parseInt(id.trim()))));
                }
                answer.add("posts", list);
                return answer;
            case "posts/3":
                return details(post(Integer.parseInt(path[2])));
            case "video/2":
                return video(ex);
            default:
                throw new NotFound();
        }
    }

    private JsonObject details(JsonObject post) {
        JsonObject answer = post.deepCopy();
        answer.remove("episodes");
        JsonArray seasons = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("seasons")) {
            seasons.add(pick(post(id.getAsInt()), "id", "title", "poster"));
        }
        answer.add("seasons", seasons);
        answer.add("related", summaries(post.getAsJsonArray("related")));
        answer.add("similar", summaries(post.getAsJsonArray("similar")));
        JsonObject scrap = data.getAsJsonObject("scrap").deepCopy();
        JsonObject episodes = scrap.getAsJsonObject("episodes");
        episodes.addProperty("url", episodes.get("url").getAsString().replace("%postID%", post.get("id").getAsString()));
        scrap.add("season", post.getAsJsonObject("scrapConfig").get("season"));
        scrap.add("mediaId", post.getAsJsonObject("scrapConfig").get("mediaId"));
        answer.add("scrapConfig", scrap);
        if (!answer.has("isDemo")) answer.addProperty("isDemo", false);
        return answer;
    }

    /** The video of the server an embed names, for the request's media, season and episode. */
    private JsonObject video(HttpExchange ex) throws IOException {
        JsonObject request;
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            request = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String embed = request.get("embed").getAsString();
        String serverId = embed.substring(embed.lastIndexOf('/') + 1);
        String lang = server(serverId)[1];
        JsonObject answer = data.getAsJsonObject("player").deepCopy();
        answer.addProperty("data", "/stream/" + request.get("mediaId").getAsString() + "/" + request.get("id").getAsInt()
                + "/" + request.get("episode").getAsString() + "/" + serverId + "." + lang + ".m3u8");
        return answer;
    }

    /** The scrap pages: episodes of a post, servers of an episode, the embed of a server. */
    private String page(String[] path, String origin) {
        StringBuilder html = new StringBuilder("<html><body>\n");
        switch (path[1]) {
            case "episodes":
                JsonObject post = post(Integer.parseInt(path[2]));
                html.append("<h1>").append(post.get("title").getAsString()).append("</h1>\n<ul>\n");
                for (int n = 1; n <= post.getAsJsonArray("episodes").size(); n++) {
                    html.append("<li data-ep=\"").append(post.get("id").getAsInt()).append('-').append(n).append("\">Episode ").append(n).append("</li>\n");
                }
                html.append("</ul>\n");
                break;
            case "servers":
                JsonArray names = episode(path[2]);
                html.append("<ul>\n");
                for (int k = 1; k <= names.size(); k++) {
                    String[] server = server(path[2] + "-" + k);
                    html.append("<li data-server=\"").append(path[2]).append('-').append(k).append("\" data-lang=\"").append(server[1]).append("\">").append(server[0]).append("</li>\n");
                }
                html.append("</ul>\n");
                break;
            case "server":
                server(path[2]);
                html.append("<iframe src=\"").append(origin).append("/embed/").append(path[2]).append("\"></iframe>\n");
                break;
            default:
                throw new NotFound();
        }
        return html.append("</body></html>\n").toString();
    }

    /** The server names of episode "post-n". */
    private JsonArray episode(String id) {
        String[] parts = id.split("-");
        if (parts.length != 2) throw new NotFound();
        JsonArray episodes = post(Integer.parseInt(parts[0])).getAsJsonArray("episodes");
        int n = Integer.parseInt(parts[1]);
        if (n < 1 || n > episodes.size()) throw new NotFound();
        return episodes.get(n - 1).getAsJsonArray();
    }

    /** Name and lang of server "post-n-k". */
    private String[] server(String id) {
        int cut = id.lastIndexOf('-');
        if (cut < 0) throw new NotFound();
        JsonArray names = episode(id.substring(0, cut));
        int k = Integer.parseInt(id.substring(cut + 1));
        if (k < 1 || k > names.size()) throw new NotFound();
        String name = names.get(k - 1).getAsString();
        return new String[] {name, data.getAsJsonObject("langs").get(name).getAsString()};
    }

    private JsonObject post(int id) {
        JsonObject post = posts.get(id);
        if (post == null) throw new NotFound();
        return post;
    }

    private JsonObject summary(JsonObject post) {
        return pick(post, "id", "poster", "age");
    }

    private JsonArray summaries(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(summary(post(id.getAsInt())));
        return list;
    }

    /** Page `page` (1-based, default 1) of the list; a page past the end is empty. */
    private JsonObject paged(List<JsonObject> list, Map<String, String> query) {
        int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i >= 0 && i < list.size() && i < from + PAGE_SIZE; i++) page.add(summary(list.get(i)));
        JsonObject answer = new JsonObject();
        answer.add("posts", page);
        return answer;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) out.add(field, from.get(field));
        }
        return out;
    }

    /** A copy of the answer with every string that starts with "/" made absolute on origin. */
    private static JsonElement absolute(JsonElement e, String origin) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(absolute(item, origin));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) out.add(entry.getKey(), absolute(entry.getValue(), origin));
            return out;
        }
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
