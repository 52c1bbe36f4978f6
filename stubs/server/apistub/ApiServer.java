/*
 * Replacement of the photo-feed web API server, which cannot be reached from here. It serves HTTPS
 * on localhost with the certificate that the build makes (the key store that the JVM's
 * javax.net.ssl.trustStore names), keeps its data in memory, loaded from stubs/server/api-data.json,
 * and does the real work: "self" is the user of the access token, lists are paged with next_url,
 * likes, comments and follows change later answers, places are searched by distance, and unknown
 * ids get error answers in the meta shape. It also serves the image and video files that the posts
 * point at, and a plain sign-in page whose form redirects with a token.
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Requests flow from handle, which merges the URL query and, for POST, the form body into one
 * parameter map (body values win on equal names), into route, which runs under the same instance
 * lock that reset, signIn, answerEmpty and the follows, likes and commentCount checks take, so the
 * in-memory maps, sets and comment list change one request at a time. For /v1/ paths route first
 * resolves the viewer from access_token or client_id, so even an empty answer needs one of them,
 * then picks a case by the path segments after /v1/ and builds an Answer through helpers such as
 * ok, paged and mediaPage. Any ApiError thrown on the way becomes a meta-shaped error with its
 * code, and any other exception becomes a 500. Follows and likes are kept as joined key strings,
 * so every lookup tests a prefix, a suffix or the whole key.
 */
public final class ApiServer {

    /** Small enough that every list the app pages has a second page. */
    static final int PAGE_SIZE = 2;
    /** Places within this many kilometres of the asked position are found. */
    static final double SEARCH_RADIUS_KM = 5;

    private static ApiServer shared;

    private final HttpsServer server;
    private final String origin;
    private final String dataFile;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> locations = new LinkedHashMap<>();
    private final Map<String, JSONObject> media = new LinkedHashMap<>();
    /** "follower>followee" */
    private final Set<String> follows = new LinkedHashSet<>();
    /** "mediaId|userId", in the order the likes were made */
    private final Set<String> likes = new LinkedHashSet<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private String emptyAnswerPrefix;

    /**
     * The server of this JVM, started on first use; the app's API base URL setting points at it.
     */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            try {
                shared = new ApiServer("stubs/server/api-data.json");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("instaG.apiBaseUrl", shared.apiBaseUrl());
        }
        return shared;
    }

    public ApiServer(String dataFile) throws Exception {
        this.dataFile = dataFile;
        reset();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        origin = "https://localhost:" + server.getAddress().getPort();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", "PKCS12"));
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Back to the data file's state: no one signed in, nothing changed. */
    public synchronized void reset() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        for (Map<?, ?> map : Arrays.asList(users, locations, media, tokens)) {
            map.clear();
        }
        follows.clear();
        likes.clear();
        comments.clear();
        emptyAnswerPrefix = null;
        for (JSONObject user : objects(data.getJSONArray("users"))) {
            users.put(user.getString("id"), user);
        }
        for (JSONObject location : objects(data.getJSONArray("locations"))) {
            locations.put(location.getString("id"), location);
        }
        for (JSONObject item : objects(data.getJSONArray("media"))) {
            media.put(item.getString("id"), item);
        }
        JSONArray pairs = data.getJSONArray("follows");
        for (int i = 0; i < pairs.length(); i++) {
            follows.add(pairs.getJSONArray(i).getString(0) + ">" + pairs.getJSONArray(i).getString(1));
        }
        pairs = data.getJSONArray("likes");
        for (int i = 0; i < pairs.length(); i++) {
            likes.add(pairs.getJSONArray(i).getString(0) + "|" + pairs.getJSONArray(i).getString(1));
        }
        comments.addAll(objects(data.getJSONArray("comments")));
    }

    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    public String apiBaseUrl() {
        return origin + "/v1";
    }

    /** Signs a user in, as the sign-in page does, and returns the new access token. */
    public synchronized String signIn(String username) {
        for (JSONObject user : users.values()) {
            if (user.optString("username").equals(username)) {
                String token = user.optString("id") + "." + UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user.optString("id"));
                return token;
            }
        }
        return null;
    }

    /**
     * From now on, requests whose path starts with the prefix get a 200 answer that carries no
     * data, as a service does that is up but has nothing to give, until reset.
     */
    public synchronized void answerEmpty(String pathPrefix) {
        emptyAnswerPrefix = pathPrefix;
    }

    public synchronized boolean follows(String followerId, String followeeId) {
        return follows.contains(followerId + ">" + followeeId);
    }

    public synchronized boolean likes(String userId, String mediaId) {
        return likes.contains(mediaId + "|" + userId);
    }

    public synchronized int commentCount(String mediaId) {
        return commentsOf(mediaId).size();
    }

    /** An answer: status and body. */
    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Answer(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    /** Thrown for an error answer in the meta shape. */
    private static final class ApiError extends Exception {
        final int code;
        final String type;

        ApiError(int code, String type, String message) {
            super(message);
            this.code = code;
            this.type = type;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] form = exchange.getRequestBody().readAllBytes();
                params.putAll(parseQuery(new String(form, StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestURI().getRawQuery(), params);
            }
        } catch (ApiError e) {
            answer = error(e.code, e.type, e.getMessage());
        } catch (Exception e) {
            answer = error(500, "ServerError", String.valueOf(e));
        }
        if (answer.location != null) {
            exchange.getResponseHeaders().set("Location", answer.location);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private Answer route(String method, String path, String rawQuery, Map<String, String> params)
            throws Exception {
        if (path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        if (path.startsWith("/oauth/authorize")) {
            return authorize(params);
        }
        if (!path.startsWith("/v1/")) {
            throw new ApiError(404, "APINotFoundError", "invalid path");
        }
        String viewer = viewer(params);
        if (emptyAnswerPrefix != null && path.startsWith(emptyAnswerPrefix)) {
            return json(200, new JSONObject().put("meta", meta(200, null, null)));
        }
        String[] p = path.substring("/v1/".length()).split("/");
        String page = origin + path + "?" + withoutCursor(rawQuery);
        int cursor = Integer.parseInt(params.getOrDefault("cursor", "0"));

        if (p[0].equals("media") && p.length == 2 && p[1].equals("popular")) {
            List<JSONObject> list = mediaWhere(m -> true);
            list.sort((a, b) -> likeCount(b.optString("id")) - likeCount(a.optString("id")));
            return mediaPage(list, viewer, page, cursor);
        }
        if (p[0].equals("media") && p.length >= 2) {
            JSONObject item = media.get(p[1]);
            if (item == null) {
                throw new ApiError(400, "APINotFoundError", "invalid media id");
            }
            if (p.length == 2) {
                return ok(mediaJson(item, viewer));
            }
            if (p[2].equals("comments")) {
                if (method.equals("POST")) {
                    String text = params.get("text");
                    if (text == null || text.isEmpty()) {
                        throw new ApiError(400, "APIInvalidParametersError", "missing text");
                    }
                    JSONObject comment = new JSONObject().put("media", p[1]).put("from", signedIn(viewer))
                            .put("text", text).put("created_time", String.valueOf(System.currentTimeMillis() / 1000));
                    comments.add(comment);
                    return ok(commentJson(comment));
                }
                JSONArray list = new JSONArray();
                for (JSONObject comment : commentsOf(p[1])) {
                    list.put(commentJson(comment));
                }
                return ok(list);
            }
            if (p[2].equals("likes")) {
                String key = p[1] + "|";
                if (method.equals("POST")) {
                    likes.add(key + signedIn(viewer));
                    return ok(JSONObject.NULL);
                }
                if (method.equals("DELETE")) {
                    likes.remove(key + signedIn(viewer));
                    return ok(JSONObject.NULL);
                }
                JSONArray list = new JSONArray();
                for (String like : likes) {
                    if (like.startsWith(key)) {
                        list.put(userSummary(users.get(like.substring(key.length()))));
                    }
                }
                return ok(list);
            }
        }
        if (p[0].equals("users") && p.length == 2 && p[1].equals("search")) {
            String q = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            JSONArray list = new JSONArray();
            for (JSONObject user : users.values()) {
                if (user.optString("username").contains(q) || user.optString("full_name").toLowerCase(Locale.ROOT).contains(q)) {
                    list.put(userSummary(user));
                }
            }
            return ok(list);
        }
        if (p[0].equals("users") && p.length >= 2) {
            final String id = p[1].equals("self") ? signedIn(viewer) : p[1];
            JSONObject user = users.get(id);
            if (user == null) {
                throw new ApiError(400, "APINotFoundError", "this user does not exist");
            }
            if (p.length == 2) {
                return ok(userJson(user));
            }
            String rest = String.join("/", Arrays.copyOfRange(p, 2, p.length));
            if (rest.equals("feed")) {
                List<JSONObject> list = mediaWhere(m -> follows(id, m.optString("user")));
                return mediaPage(list, viewer, page, cursor);
            }
            if (rest.equals("media/liked")) {
                List<JSONObject> list = new ArrayList<>();
                for (String like : likes) {
                    if (like.endsWith("|" + id)) {
                        list.add(0, media.get(like.substring(0, like.indexOf('|'))));
                    }
                }
                return mediaPage(list, viewer, page, cursor);
            }
            if (rest.equals("media/recent")) {
                return mediaPage(mediaWhere(m -> m.optString("user").equals(id)), viewer, page, cursor);
            }
            if (rest.equals("follows") || rest.equals("followed-by")) {
                List<Object> list = new ArrayList<>();
                for (JSONObject other : users.values()) {
                    String otherId = other.optString("id");
                    if (rest.equals("follows") ? follows(id, otherId) : follows(otherId, id)) {
                        list.add(userSummary(other));
                    }
                }
                return paged(list, page, cursor);
            }
            if (rest.equals("relationship")) {
                String self = signedIn(viewer);
                if (method.equals("POST")) {
                    String action = params.get("action");
                    if ("follow".equals(action)) {
                        follows.add(self + ">" + id);
                    } else if ("unfollow".equals(action)) {
                        follows.remove(self + ">" + id);
                    } else {
                        throw new ApiError(400, "APIInvalidParametersError", "unknown action");
                    }
                }
                return ok(new JSONObject()
                        .put("outgoing_status", follows(self, id) ? "follows" : "none")
                        .put("incoming_status", follows(id, self) ? "followed_by" : "none"));
            }
        }
        if (p[0].equals("tags") && p.length == 2 && p[1].equals("search")) {
            String q = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject item : media.values()) {
                JSONArray tags = item.getJSONArray("tags");
                for (int i = 0; i < tags.length(); i++) {
                    if (tags.getString(i).contains(q)) {
                        counts.merge(tags.getString(i), 1, Integer::sum);
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Integer> tag : counts.entrySet()) {
                list.put(new JSONObject().put("name", tag.getKey()).put("media_count", tag.getValue()));
            }
            return ok(list);
        }
        if (p[0].equals("tags") && p.length == 4 && p[2].equals("media") && p[3].equals("recent")) {
            final String tag = p[1];
            return mediaPage(mediaWhere(m -> m.optJSONArray("tags").toString().contains("\"" + tag + "\"")), viewer, page, cursor);
        }
        if (p[0].equals("locations") && p.length == 2 && p[1].equals("search")) {
            double lat = Double.parseDouble(params.getOrDefault("lat", "x"));
            double lng = Double.parseDouble(params.getOrDefault("lng", "x"));
            JSONArray list = new JSONArray();
            for (JSONObject location : locations.values()) {
                if (distanceKm(lat, lng, location.getDouble("latitude"), location.getDouble("longitude")) <= SEARCH_RADIUS_KM) {
                    list.put(location);
                }
            }
            return ok(list);
        }
        if (p[0].equals("locations") && p.length == 4 && p[2].equals("media") && p[3].equals("recent")) {
            final String id = p[1];
            if (!locations.containsKey(id)) {
                throw new ApiError(400, "APINotFoundError", "invalid location id");
            }
            return mediaPage(mediaWhere(m -> id.equals(m.optString("location"))), viewer, page, cursor);
        }
        throw new ApiError(404, "APINotFoundError", "invalid path");
    }

    /** The user of the access token, null for a client_id request. */
    private String viewer(Map<String, String> params) throws ApiError {
        String token = params.get("access_token");
        if (token == null) {
            if (params.get("client_id") == null) {
                throw new ApiError(400, "OAuthParameterException", "Missing client_id or access_token URL parameter.");
            }
            return null;
        }
        String user = tokens.get(token);
        if (user == null) {
            throw new ApiError(400, "OAuthAccessTokenException", "The access_token provided is invalid.");
        }
        return user;
    }

    private static String signedIn(String viewer) throws ApiError {
        if (viewer == null) {
            throw new ApiError(400, "OAuthParameterException", "This request requires an access_token.");
        }
        return viewer;
    }

    private static String withoutCursor(String rawQuery) {
        List<String> kept = new ArrayList<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (!pair.startsWith("cursor=") && !pair.isEmpty()) {
                kept.add(pair);
            }
        }
        return String.join("&", kept);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Media that match, newest first. */
    private List<JSONObject> mediaWhere(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : media.values()) {
            if (filter.test(item)) {
                list.add(item);
            }
        }
        list.sort((a, b) -> Long.compare(Long.parseLong(b.optString("created_time")), Long.parseLong(a.optString("created_time"))));
        return list;
    }

    private Answer mediaPage(List<JSONObject> list, String viewer, String page, int cursor) throws JSONException {
        List<Object> items = new ArrayList<>();
        for (JSONObject item : list) {
            items.add(mediaJson(item, viewer));
        }
        return paged(items, page, cursor);
    }

    private Answer paged(List<Object> items, String page, int cursor) throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = cursor; i < Math.min(items.size(), cursor + PAGE_SIZE); i++) {
            data.put(items.get(i));
        }
        JSONObject pagination = new JSONObject();
        if (cursor + PAGE_SIZE < items.size()) {
            pagination.put("next_url", page + "&cursor=" + (cursor + PAGE_SIZE));
        }
        return json(200, new JSONObject().put("meta", meta(200, null, null)).put("data", data).put("pagination", pagination));
    }

    private int likeCount(String mediaId) {
        int count = 0;
        for (String like : likes) {
            if (like.startsWith(mediaId + "|")) {
                count++;
            }
        }
        return count;
    }

    private List<JSONObject> commentsOf(String mediaId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.optString("media").equals(mediaId)) {
                list.add(comment);
            }
        }
        return list;
    }

    private JSONObject image(String name, int size) throws JSONException {
        return new JSONObject().put("url", origin + "/files/" + name + "-" + size + ".png").put("width", size).put("height", size);
    }

    private JSONObject mediaJson(JSONObject item, String viewer) throws JSONException {
        String id = item.getString("id");
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("type", item.getString("type"))
                .put("filter", item.getString("filter"))
                .put("link", origin + "/p/" + id + "/")
                .put("created_time", item.getString("created_time"))
                .put("tags", item.getJSONArray("tags"))
                .put("comments", new JSONObject().put("count", commentsOf(id).size()))
                .put("likes", new JSONObject().put("count", likeCount(id)))
                .put("user_has_liked", viewer != null && likes(viewer, id))
                .put("images", new JSONObject()
                        .put("standard_resolution", image(id, 640))
                        .put("low_resolution", image(id, 320))
                        .put("thumbnail", image(id, 150)))
                .put("caption", item.isNull("caption") ? JSONObject.NULL
                        : new JSONObject().put("text", item.getString("caption")).put("created_time", item.getString("created_time")))
                .put("location", item.isNull("location") ? JSONObject.NULL : locations.get(item.getString("location")))
                .put("user", userSummary(users.get(item.getString("user"))));
        if (item.getString("type").equals("video")) {
            JSONObject video = new JSONObject().put("url", origin + "/files/" + id + ".mp4");
            json.put("videos", new JSONObject().put("low_resolution", video).put("standard_resolution", video));
        }
        return json;
    }

    private JSONObject userSummary(JSONObject user) throws JSONException {
        return new JSONObject()
                .put("id", user.getString("id"))
                .put("username", user.getString("username"))
                .put("full_name", user.getString("full_name"))
                .put("profile_picture", origin + "/files/user" + user.getString("id") + "-150.png");
    }

    private JSONObject userJson(JSONObject user) throws JSONException {
        String id = user.getString("id");
        int posts = mediaWhere(m -> m.optString("user").equals(id)).size();
        int following = 0;
        int followers = 0;
        for (String follow : follows) {
            following += follow.startsWith(id + ">") ? 1 : 0;
            followers += follow.endsWith(">" + id) ? 1 : 0;
        }
        return userSummary(user)
                .put("bio", user.getString("bio"))
                .put("website", user.getString("website"))
                .put("counts", new JSONObject().put("media", posts).put("follows", following).put("followed_by", followers));
    }

    private JSONObject commentJson(JSONObject comment) throws JSONException {
        return new JSONObject()
                .put("id", String.valueOf(comments.indexOf(comment) + 1))
                .put("created_time", comment.getString("created_time"))
                .put("text", comment.getString("text"))
                .put("from", userSummary(users.get(comment.getString("from"))));
    }

    private static JSONObject meta(int code, String type, String message) throws JSONException {
        JSONObject meta = new JSONObject().put("code", code);
        if (type != null) {
            meta.put("error_type", type).put("error_message", message);
        }
        return meta;
    }

    private static Answer error(int code, String type, String message) {
        try {
            return json(code, new JSONObject().put("meta", meta(code, type, message)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Answer ok(Object data) throws JSONException {
        return json(200, new JSONObject().put("meta", meta(200, null, null)).put("data", data));
    }

    private static Answer json(int status, JSONObject body) {
        return new Answer(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * The sign-in page: without a user name a form; with a known one, the redirect that carries a
     * new token in its fragment.
     */
    private Answer authorize(Map<String, String> params) throws UnsupportedEncodingException {
        String redirect = params.getOrDefault("redirect_uri", "http://callback");
        String username = params.get("username");
        if (username != null) {
            String token = signIn(username);
            if (token != null) {
                // Any known user name is signed in at once, with no password and no consent step,
                // unlike the real service's sign-in page, which asked for both; an unknown name
                // falls through to the form again.
                return new Answer(302, "text/plain", new byte[0], redirect + "#access_token=" + token);
            }
        }
        String form = "<html><body><form method=\"get\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + redirect + "\">"
                + "User name <input name=\"username\"> <input type=\"submit\" value=\"Sign in\">"
                + "</form></body></html>";
        return new Answer(200, "text/html; charset=utf-8", form.getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * A post's picture ({id}-{size}.png), a user's picture (user{id}-{size}.png) or a video post's
     * video ({id}.mp4). Pictures are one solid colour per post or user, at the given size.
     */
    private Answer file(String name) throws Exception {
        int dot = name.lastIndexOf('.');
        int dash = name.lastIndexOf('-');
        String id = name.substring(0, dash > 0 ? dash : Math.max(dot, 0));
        boolean known = media.containsKey(id) || (id.startsWith("user") && users.containsKey(id.substring(4)));
        if (!known) {
            return new Answer(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
        if (name.endsWith(".mp4") && media.get(id).getString("type").equals("video")) {
            // an MP4 that holds only its file-type box
            byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            return new Answer(200, "video/mp4", mp4, null);
        }
        if (!name.endsWith(".png") || dash < 0) {
            return new Answer(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
        // Pictures are drawn here, not served as photos: the size in the name is clamped to
        // 1..640, so user3-2000.png comes back as a 640-pixel square of one colour whatever the
        // post showed on the real service.
        int size = Math.max(1, Math.min(640, Integer.parseInt(name.substring(dash + 1, dot))));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Answer(200, "image/png", png.toByteArray(), null);
    }
}
