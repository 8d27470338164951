// Stand-in for the app's backend (which cannot be had): a small working replacement built on the
// JDK HTTP server and Gson. It implements every endpoint of com.tech.moodnote.api.ApiService, keeps
// users and their data (saved as JSON in its data folder), stores uploads and serves them back,
// and answers the content files (category.json, pencil.json, covers.json, moods.json, ...) and
// images the app names, from stubserver/catalogue.json and generated placeholder PNGs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    // ------------------------------------------------------------------ start / stop

    /** Starts on port (0: a free port) with a fresh, empty data folder. */
    public static StubServer start(int port) throws IOException {
        return start(port, Files.createTempDirectory("moodnote-server").toFile());
    }

    /** Starts on port (0: a free port), keeping users, their data and uploads in dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** Alone: java stubserver.StubServer [port, default 18080] [data folder]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dir = args.length > 1 ? new File(args[1])
                : new File(System.getProperty("java.io.tmpdir"), "moodnote-server-data");
        StubServer server = start(port, dir);
        System.out.println("moodnote stub server on " + server.url() + " (data: " + dir.getAbsolutePath() + ")");
        System.out.println("point the app at it with -Dmoodnote.server=" + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------ state

    static final class State {
        int nextId = 1000;
        List<User> users = new ArrayList<>();
    }

    static final class User {
        int id;
        String account;
        List<String> tokens = new ArrayList<>();
        String created_at;
        int vip_days;
        Set<String> orders = new LinkedHashSet<>();
        List<Book> books = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        List<Tpl> templates = new ArrayList<>();   // "我的": saved from the editor
        List<Tpl> takenBgs = new ArrayList<>();    // backgrounds taken from the market
        List<StickerSet> stickerSets = new ArrayList<>();
        List<StickerSet> aiSets = new ArrayList<>();
        List<Kind> kinds = new ArrayList<>();      // brushes and tapes taken from the market
        List<Mood> moods = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Book {
        int id;
        String created_at;
        int user_id;
        int kind;
        String cover_url;
        String title;
        @SerializedName("private") boolean isPrivate;
        int note_count;
    }

    static final class Note {
        int id;
        String created_at;
        int book_id;
        int user_id;
        String title;
        String date;
        String weather_icon;
        String body;
    }

    static final class Tpl {
        int id;
        String created_at;
        int category_id;
        int source_id;
        String name;
        String body;
        String image_url;
        boolean is_vip;
    }

    static final class StickerSet {
        int id;
        String created_at;
        String name;
        int parent_id;
        boolean is_vip;
        List<String> images = new ArrayList<>();
    }

    static final class Kind {
        int id;
        int oss_id;
        int square_kind;
        String kind;
        int count;
        int is_reward;
    }

    static final class Mood {
        int id;
        int user_id;
        String emotion;
        String date;
        String created_at;
        String body;
    }

    /** A refusal: HTTP 200 with success false, or an HTTP error with the error body. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String reason) {
            super(reason);
            this.status = status;
            this.code = code;
        }

        static ApiError refused(String reason) {
            return new ApiError(200, -1, reason);
        }
    }

    /** My templates show as category 1; a market background category taken, as 700 + its market id. */
    static final int MY_TEMPLATES = 1;
    static final int TAKEN_BACKGROUNDS = 7;

    private final Gson gson = new GsonBuilder().create();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final File dataDir;
    private final File uploadsDir;
    private final File stateFile;
    private final JsonObject catalogue;
    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.uploadsDir = new File(dataDir, "uploads");
        this.stateFile = new File(dataDir, "state.json");
        if (!uploadsDir.isDirectory() && !uploadsDir.mkdirs()) throw new IOException("cannot create " + uploadsDir);
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/catalogue.json")) {
            if (in == null) throw new IOException("stubserver/catalogue.json is not on the class path");
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        state = stateFile.isFile()
                ? gson.fromJson(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8), State.class)
                : new State();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    private synchronized void save() {
        try {
            File tmp = new File(dataDir, "state.json.tmp");
            Files.write(tmp.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("stub server: cannot save state: " + e);
        }
    }

    // ------------------------------------------------------------------ routing

    /** One request: path groups, query and form fields, the caller (null for a guest). */
    static final class Req {
        String method;
        String path;
        Matcher m;
        Map<String, String> q = new HashMap<>();
        Map<String, String> f = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        User user;
        String host;

        int pathInt(int group) {
            return toInt(m.group(group), "id");
        }

        String field(String name) {
            String v = f.get(name);
            if (v == null) v = q.get(name);
            return v;
        }

        String need(String name) {
            String v = field(name);
            if (v == null || v.isEmpty()) throw ApiError.refused("缺少参数 " + name);
            return v;
        }

        int needInt(String name) {
            return toInt(need(name), name);
        }

        boolean bool(String name) {
            String v = field(name);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String regex, boolean needsUser, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private void on(String method, String regex, boolean needsUser, Handler handler) {
        routes.add(new Route(method, regex, needsUser, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring("/uploads/".length()));
                return;
            }
            if (method.equals("GET") && path.matches("(?i).*\\.(png|jpe?g|webp|gif)$")) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            Route route = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(method)) {
                        route = r;
                        matcher = m;
                        break;
                    }
                }
            }
            if (route == null) {
                sendError(ex, pathKnown ? 405 : 404, pathKnown ? 405 : 404, pathKnown ? "Method Not Allowed" : "Not Found");
                return;
            }
            Req req = new Req();
            req.method = method;
            req.path = path;
            req.m = matcher;
            req.host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), req.q);
            readBody(ex, req);
            Object data;
            synchronized (this) {
                String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
                if (token != null) {
                    req.user = userByToken(token);
                    if (req.user == null) {
                        sendError(ex, 401, 40001, "登录已过期，请重新登录");
                        return;
                    }
                }
                if (route.needsUser && req.user == null) {
                    sendError(ex, 401, 40001, "请先登录");
                    return;
                }
                data = route.handler.handle(req);
                if (!method.equals("GET")) save();
            }
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.addProperty("message", "");
            body.add("data", gson.toJsonTree(data));
            sendJson(ex, 200, body);
        } catch (ApiError e) {
            if (e.status == 200) {
                JsonObject body = new JsonObject();
                body.addProperty("success", false);
                body.addProperty("message", e.getMessage());
                sendJson(ex, 200, body);
            } else {
                sendError(ex, e.status, e.code, e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendError(ex, 500, 500, "服务器错误: " + e);
        } finally {
            ex.close();
        }
    }

    private void sendError(HttpExchange ex, int status, int code, String reason) throws IOException {
        JsonObject meta = new JsonObject();
        meta.addProperty("REASON", reason);
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("metadata", meta);
        sendJson(ex, status, body);
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String t = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        return t.isEmpty() ? null : t;
    }

    private User userByToken(String token) {
        for (User u : state.users) if (u.tokens.contains(token)) return u;
        return null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.f);
        } else if (type.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) parseMultipart(body, b.group(1), req);
        }
    }

    /** multipart/form-data: text parts go to the fields, file parts to files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    req.files.put(name.group(1), content);
                    req.fileNames.put(name.group(1), fileName.group(1));
                } else {
                    req.f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static int toInt(String s, String name) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            throw ApiError.refused("参数 " + name + " 无效");
        }
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, 404, what + "不存在");
    }

    private int newId() {
        return state.nextId++;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // ---- user ----
        on("POST", "/api/login/wechat", false, r -> {
            String code = r.need("code");
            // The account is the code's part before a dot, so a sign-in stand-in can keep one
            // account across logins ("alice.<nonce>"); a plain code is its own account.
            String account = code.contains(".") ? code.substring(0, code.indexOf('.')) : code;
            User user = null;
            for (User u : state.users) if (u.account.equals(account)) user = u;
            if (user == null) {
                user = new User();
                user.id = newId();
                user.account = account;
                user.created_at = now();
                state.users.add(user);
            }
            byte[] bytes = new byte[24];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) token.append(String.format("%02x", b));
            user.tokens.add(token.toString());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("access_token", token.toString());
            out.put("expired_at", false);
            out.put("device_id", user.account);
            out.put("vip_days", user.vip_days);
            return out;
        });
        on("GET", "/api/user", true, r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("device_id", r.user.account);
            out.put("vip_days", r.user.vip_days);
            out.put("vip_expired_at", r.user.vip_days > 0
                    ? Instant.now().plus(r.user.vip_days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString()
                    : r.user.created_at);
            return out;
        });
        // A paid VIP order: 1000 days or more is lifetime (10000); an order id counts once.
        on("POST", "/api/user/vip", true, r -> {
            int days = r.needInt("days");
            if (r.user.orders.add(r.need("order_id")) && r.user.vip_days != 10000) {
                r.user.vip_days = days >= 1000 ? 10000 : r.user.vip_days + days;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("device_id", r.user.account);
            out.put("vip_days", r.user.vip_days);
            out.put("vip_expired_at", Instant.now().plus(r.user.vip_days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString());
            return out;
        });
        on("DELETE", "/api/user", true, r -> {
            state.users.remove(r.user);
            return "deleted";
        });

        // ---- books ----
        on("GET", "/api/books", true, r -> {
            for (Book b : r.user.books) b.note_count = noteCount(r.user, b.id);
            return r.user.books;
        });
        on("POST", "/api/books", true, r -> {
            Book b = new Book();
            b.id = newId();
            b.created_at = now();
            b.user_id = r.user.id;
            fillBook(b, r);
            r.user.books.add(b);
            return b;
        });
        on("PUT", "/api/books/(\\d+)", true, r -> {
            Book b = book(r.user, r.pathInt(1));
            fillBook(b, r);
            b.note_count = noteCount(r.user, b.id);
            return b;
        });
        on("DELETE", "/api/books/(\\d+)", true, r -> {
            Book b = book(r.user, r.pathInt(1));
            r.user.books.remove(b);
            r.user.notes.removeIf(n -> n.book_id == b.id);
            b.note_count = 0;
            return b;
        });

        // ---- notes ----
        on("GET", "/api/books/(\\d+)/notes", true, r -> {
            Book b = book(r.user, r.pathInt(1));
            List<Note> all = new ArrayList<>();
            for (int i = r.user.notes.size() - 1; i >= 0; i--) {
                if (r.user.notes.get(i).book_id == b.id) all.add(r.user.notes.get(i));
            }
            int page = Math.max(1, r.q.containsKey("page") ? toInt(r.q.get("page"), "page") : 1);
            int size = Math.max(1, r.q.containsKey("page_size") ? toInt(r.q.get("page_size"), "page_size") : 30);
            int from = Math.min(all.size(), (page - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        });
        on("DELETE", "/api/books/(\\d+)/notes", true, r -> {
            Book b = book(r.user, r.pathInt(1));
            List<String> removed = new ArrayList<>();
            for (String s : r.need("ids").split(",")) {
                if (s.trim().isEmpty()) continue;
                int id = toInt(s, "ids");
                if (r.user.notes.removeIf(n -> n.id == id && n.book_id == b.id)) removed.add(String.valueOf(id));
            }
            if (removed.isEmpty()) throw notFound("笔记");
            return String.join(",", removed);
        });
        on("POST", "/api/notes", true, r -> {
            Book b = book(r.user, r.needInt("book_id"));
            Note n = new Note();
            n.id = newId();
            n.created_at = now();
            n.user_id = r.user.id;
            n.book_id = b.id;
            fillNote(n, r);
            r.user.notes.add(n);
            return n;
        });
        on("PUT", "/api/notes/(\\d+)", true, r -> {
            int id = r.pathInt(1);
            Note n = null;
            for (Note x : r.user.notes) if (x.id == id) n = x;
            if (n == null) throw notFound("笔记");
            if (r.field("book_id") != null) n.book_id = book(r.user, r.needInt("book_id")).id;
            fillNote(n, r);
            return n;
        });

        // ---- the sticker panel: built-in categories and the sets the user took ----
        on("GET", "/api/stickers/categories", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("stickers")) {
                JsonObject c = e.getAsJsonObject();
                out.add(stickerCategory(c.get("id").getAsInt(), c.get("name").getAsString(), strings(c.getAsJsonArray("images")),
                        c.get("is_vip").getAsBoolean(), 0, "2024-01-01T00:00:00.000Z"));
            }
            if (r.user != null) {
                for (StickerSet s : r.user.stickerSets) {
                    out.add(stickerCategory(s.id, s.name, s.images, s.is_vip, s.parent_id, s.created_at));
                }
            }
            return out;
        });
        on("GET", "/api/stickers/categories/(\\d+)/stickers", false, r -> {
            int id = r.pathInt(1);
            for (JsonElement e : catalogue.getAsJsonArray("stickers")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsInt() == id) {
                    return stickers(id, strings(c.getAsJsonArray("images")), c.get("is_vip").getAsBoolean(), "2024-01-01T00:00:00.000Z");
                }
            }
            if (r.user != null) {
                for (StickerSet s : r.user.stickerSets) if (s.id == id) return stickers(s.id, s.images, s.is_vip, s.created_at);
            }
            throw notFound("贴纸分类");
        });
        on("POST", "/api/stickers/categories", true, r -> {
            int parent = toInt(r.need("parent_id"), "parent_id");
            StickerSet set = null;
            for (StickerSet s : r.user.stickerSets) if (s.parent_id == parent) set = s;
            if (set == null) {
                set = new StickerSet();
                set.id = newId();
                set.created_at = now();
                set.name = r.need("name");
                set.parent_id = parent;
                set.is_vip = r.bool("is_vip");
                for (String s : r.need("images").split(",")) if (!s.trim().isEmpty()) set.images.add(s.trim());
                r.user.stickerSets.add(set);
            }
            return stickers(set.id, set.images, set.is_vip, set.created_at).get(0);
        });

        // ---- sticker market ----
        on("GET", "/api/market/stickers/categories", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("stickerMarket")) {
                JsonObject top = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", top.get("id").getAsInt());
                c.addProperty("created_at", "2024-01-01T00:00:00.000Z");
                c.addProperty("name", top.get("name").getAsString());
                c.add("categories", shopSets(top, r.user));
                out.add(c);
            }
            return out;
        });
        on("GET", "/api/market/stickers/categories/(\\d+)/sets", false, r -> {
            JsonObject top = byId(catalogue.getAsJsonArray("stickerMarket"), r.pathInt(1), "贴纸分类");
            JsonArray all = shopSets(top, r.user);
            int page = Math.max(1, r.q.containsKey("page") ? toInt(r.q.get("page"), "page") : 1);
            int size = Math.max(1, r.q.containsKey("page_size") ? toInt(r.q.get("page_size"), "page_size") : 50);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
            return out;
        });
        on("GET", "/api/market/stickers/sets/(\\d+)", false, r -> {
            int id = r.pathInt(1);
            for (JsonElement e : catalogue.getAsJsonArray("stickerMarket")) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sets")) {
                    JsonObject set = s.getAsJsonObject();
                    if (set.get("id").getAsInt() != id) continue;
                    JsonArray out = new JsonArray();
                    List<String> imgs = strings(set.getAsJsonArray("images"));
                    for (int i = 0; i < imgs.size(); i++) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", id * 100 + i + 1);
                        o.addProperty("name", set.get("name").getAsString());
                        o.addProperty("image_url", imgs.get(i));
                        o.addProperty("is_vip", set.get("is_vip").getAsBoolean());
                        o.addProperty("reward", set.get("is_allow_reward").getAsBoolean());
                        o.addProperty("count", 1);
                        out.add(o);
                    }
                    return out;
                }
            }
            throw notFound("贴纸套装");
        });

        // ---- market items taken (brushes and tapes) ----
        on("POST", "/api/market/kinds", true, r -> {
            int ossId = toInt(r.need("id"), "id");
            int square = toInt(r.need("square_kind"), "square_kind");
            String kind = r.need("kind");
            for (Kind k : r.user.kinds) {
                if (k.oss_id == ossId && k.square_kind == square && k.kind.equals(kind)) return "ok";
            }
            Kind k = new Kind();
            k.id = newId();
            k.oss_id = ossId;
            k.square_kind = square;
            k.kind = kind;
            String count = r.field("count");
            k.count = count == null || count.equals("null") ? 1 : toInt(count, "count");
            String reward = r.field("is_reward");
            k.is_reward = reward == null ? 0 : toInt(reward, "is_reward");
            r.user.kinds.add(k);
            return "ok";
        });
        on("GET", "/api/market/kinds", true, r -> {
            int square = r.q.containsKey("square_kind") ? toInt(r.q.get("square_kind"), "square_kind") : 0;
            Map<String, List<Kind>> byKind = new LinkedHashMap<>();
            for (Kind k : r.user.kinds) {
                if (square == 0 || k.square_kind == square) byKind.computeIfAbsent(k.kind, x -> new ArrayList<>()).add(k);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Kind>> e : byKind.entrySet()) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("kind", e.getKey());
                o.put("rewards", e.getValue());
                out.add(o);
            }
            return out;
        });

        // ---- templates and backgrounds ----
        on("GET", "/api/templates/categories", false, r -> {
            JsonArray out = new JsonArray();
            if (r.user != null) out.add(templateCategory(MY_TEMPLATES, "我的", r.user.templates.size(), false, false, 0));
            for (JsonElement e : catalogue.getAsJsonArray("backgrounds")) {
                JsonObject c = e.getAsJsonObject();
                out.add(templateCategory(c.get("id").getAsInt(), c.get("name").getAsString(), c.getAsJsonArray("templates").size(),
                        c.get("is_vip").getAsBoolean(), c.get("is_fill").getAsBoolean(), 0));
            }
            if (r.user != null) {
                for (JsonElement e : catalogue.getAsJsonArray("bgMarket")) {
                    JsonObject c = e.getAsJsonObject();
                    int cid = TAKEN_BACKGROUNDS * 100 + c.get("id").getAsInt(), n = 0;
                    for (Tpl t : r.user.takenBgs) if (t.category_id == cid) n++;
                    if (n > 0) out.add(templateCategory(cid, c.get("name").getAsString(), n, c.get("is_vip").getAsBoolean(), true, 1));
                }
            }
            return out;
        });
        on("GET", "/api/templates/categories/(\\d+)/templates", false, r -> {
            int id = r.pathInt(1);
            JsonArray out = new JsonArray();
            if (id == MY_TEMPLATES || id / 100 == TAKEN_BACKGROUNDS) {
                if (r.user == null) throw new ApiError(401, 40001, "请先登录");
                for (Tpl t : id == MY_TEMPLATES ? r.user.templates : r.user.takenBgs) if (t.category_id == id) out.add(template(t));
                return out;
            }
            JsonObject c = byId(catalogue.getAsJsonArray("backgrounds"), id, "模板分类");
            for (JsonElement e : c.getAsJsonArray("templates")) out.add(catalogueTemplate(e.getAsJsonObject(), id, 0));
            return out;
        });
        on("POST", "/api/templates", true, r -> {
            Tpl t = new Tpl();
            t.id = newId();
            t.created_at = now();
            t.category_id = MY_TEMPLATES;
            t.name = r.need("name");
            t.body = r.need("body");
            t.image_url = r.need("image_url");
            r.user.templates.add(t);
            return myTemplate(t);
        });
        on("PUT", "/api/templates/(\\d+)", true, r -> {
            Tpl t = tpl(r.user.templates, r.pathInt(1));
            t.name = r.need("name");
            String body = r.field("body");
            if (body != null && !body.isEmpty()) t.body = body;
            String image = r.field("image_url");
            if (image != null && !image.isEmpty()) t.image_url = image;
            return myTemplate(t);
        });
        on("DELETE", "/api/templates/categories/(\\d+)/templates/(\\d+)", true, r -> {
            List<Tpl> list = r.pathInt(1) / 100 == TAKEN_BACKGROUNDS ? r.user.takenBgs : r.user.templates;
            Tpl t = tpl(list, r.pathInt(2));
            list.remove(t);
            return myTemplate(t);
        });
        on("GET", "/api/market/backgrounds/categories", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("bgMarket")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsInt());
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("reward", c.get("reward").getAsBoolean());
                o.addProperty("is_vip", c.get("is_vip").getAsBoolean());
                o.addProperty("count", c.getAsJsonArray("items").size());
                out.add(o);
            }
            return out;
        });
        on("GET", "/api/market/backgrounds/categories/(\\d+)/templates", false, r -> {
            int id = r.pathInt(1);
            JsonArray out = new JsonArray();
            for (JsonElement e : byId(catalogue.getAsJsonArray("bgMarket"), id, "背景分类").getAsJsonArray("items")) {
                JsonObject t = catalogueTemplate(e.getAsJsonObject(), id, 1);
                t.addProperty("isGain", r.user != null && takenBg(r.user, t.get("id").getAsInt()) != null);
                out.add(t);
            }
            return out;
        });
        // Takes a market background category: its items are copied into a template category of the same name.
        on("POST", "/api/market/backgrounds", true, r -> {
            int id = r.needInt("id");
            Tpl first = null;
            for (JsonElement e : byId(catalogue.getAsJsonArray("bgMarket"), id, "背景分类").getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                Tpl t = takenBg(r.user, item.get("id").getAsInt());
                if (t == null) {
                    t = new Tpl();
                    t.id = newId();
                    t.created_at = now();
                    t.category_id = TAKEN_BACKGROUNDS * 100 + id;
                    t.source_id = item.get("id").getAsInt();
                    t.name = item.get("name").getAsString();
                    t.body = "";
                    t.image_url = item.get("image_url").getAsString();
                    t.is_vip = item.get("is_vip").getAsBoolean();
                    r.user.takenBgs.add(t);
                }
                if (first == null) first = t;
            }
            if (first == null) throw notFound("背景");
            JsonObject out = template(first);
            out.addProperty("isGain", true);
            return out;
        });

        // ---- template market ----
        on("GET", "/api/market/templates", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("templateMarket")) out.add(marketTemplate(e.getAsJsonObject(), r.user));
            return out;
        });
        on("POST", "/api/market/templates/(\\d+)/like", true, r -> {
            JsonObject t = byId(catalogue.getAsJsonArray("templateMarket"), r.pathInt(1), "模板");
            if (r.bool("like")) r.user.likes.add(r.pathInt(1));
            else r.user.likes.remove(r.pathInt(1));
            return marketTemplate(t, r.user);
        });

        // ---- diary moods ----
        on("GET", "/api/moods", true, r -> {
            int[] month = ymd(r.need("month"));
            List<Mood> out = new ArrayList<>();
            for (Mood m : r.user.moods) {
                int[] d = ymd(m.date);
                if (d.length >= 2 && month.length >= 2 && d[0] == month[0] && d[1] == month[1]) out.add(m);
            }
            out.sort((a, b) -> {
                int[] x = ymd(a.date), y = ymd(b.date);
                for (int i = 0; i < Math.min(x.length, y.length); i++) if (x[i] != y[i]) return Integer.compare(x[i], y[i]);
                return Integer.compare(a.id, b.id);
            });
            return out;
        });
        on("POST", "/api/moods", true, r -> {
            Mood m = new Mood();
            m.id = newId();
            m.user_id = r.user.id;
            m.created_at = now();
            fillMood(m, r);
            r.user.moods.add(m);
            return m;
        });
        on("PUT", "/api/moods/(\\d+)", true, r -> {
            Mood m = mood(r.user, r.pathInt(1));
            fillMood(m, r);
            return m;
        });
        on("DELETE", "/api/moods/(\\d+)", true, r -> {
            Mood m = mood(r.user, r.pathInt(1));
            r.user.moods.remove(m);
            return m;
        });

        // ---- AI sticker sets ----
        on("GET", "/api/ai-stickers", true, r -> {
            JsonArray out = new JsonArray();
            for (StickerSet s : r.user.aiSets) out.add(stickerCategory(s.id, s.name, s.images, false, 0, s.created_at));
            return out;
        });
        on("GET", "/api/ai-stickers/(\\d+)", true, r -> {
            StickerSet s = aiSet(r.user, r.pathInt(1));
            return stickers(s.id, s.images, false, s.created_at);
        });
        on("POST", "/api/ai-stickers", true, r -> {
            StickerSet s = new StickerSet();
            s.id = newId();
            s.created_at = now();
            s.name = r.need("name");
            for (String i : r.need("images").split(",")) if (!i.trim().isEmpty()) s.images.add(i.trim());
            if (s.images.isEmpty()) throw ApiError.refused("请选择贴纸");
            r.user.aiSets.add(s);
            return stickerCategory(s.id, s.name, s.images, false, 0, s.created_at);
        });
        on("PUT", "/api/ai-stickers/(\\d+)", true, r -> {
            StickerSet s = aiSet(r.user, r.pathInt(1));
            s.name = r.need("name");
            return stickerCategory(s.id, s.name, s.images, false, 0, s.created_at);
        });
        on("DELETE", "/api/ai-stickers/(\\d+)", true, r -> {
            StickerSet s = aiSet(r.user, r.pathInt(1));
            r.user.aiSets.remove(s);
            return stickerCategory(s.id, s.name, s.images, false, 0, s.created_at);
        });
        // The AI cut-out: the photo's foreground pieces, each one's bounds and cut-out image URL.
        on("POST", "/api/ai/cutout", true, r -> {
            byte[] photo = r.files.get("file");
            if (photo == null) throw ApiError.refused("没有文件");
            List<List<String>> bounds = new ArrayList<>();
            List<String> images = new ArrayList<>();
            File dir = new File(uploadsDir, "ai/" + r.user.id);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String host = r.host == null ? "127.0.0.1:" + port() : r.host;
            List<AiCutout.Piece> pieces;
            try {
                pieces = AiCutout.cut(photo);
            } catch (IOException e) {
                throw ApiError.refused("无法识别的图片");
            }
            for (AiCutout.Piece piece : pieces) {
                String name = newId() + ".png";
                Files.write(new File(dir, name).toPath(), piece.png);
                bounds.add(piece.bounds());
                images.add("http://" + host + "/uploads/ai/" + r.user.id + "/" + name);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bounds", bounds);
            out.put("images", images);
            return out;
        });

        // ---- uploads ----
        on("POST", "/api/upload", false, r -> {
            byte[] file = r.files.get("file");
            if (file == null) throw ApiError.refused("没有文件");
            String rel = cleanPath(r.field("path") == null ? "" : r.field("path"));
            String name = cleanPath(r.fileNames.getOrDefault("file", "file"));
            if (name.isEmpty()) name = "file";
            File dir = new File(uploadsDir, rel);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            Files.write(new File(dir, name).toPath(), file);
            String host = r.host == null ? "127.0.0.1:" + port() : r.host;
            return "http://" + host + "/uploads/" + (rel.isEmpty() ? "" : rel + "/") + name;
        });

        // ---- content files (the app names them by full URL on its content hosts) ----
        on("GET", "/app/square/pencil/category.json", false, r -> names("brushes"));
        on("GET", "/app/square/pencil/([^/]+)/pencil.json", false, r -> pencils("brushes", r));
        on("GET", "/moodnote/square/pencil/category.json", false, r -> names("tapes"));
        on("GET", "/moodnote/square/pencil/([^/]+)/pencil.json", false, r -> pencils("tapes", r));
        on("GET", "/moodnote/cover/covers.json", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("covers")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("created_at", "2024-01-01T00:00:00.000Z");
                out.add(c);
            }
            return out;
        });
        on("GET", "/moodnote/moods/moods.json", false, r -> catalogue.getAsJsonArray("moods"));
        on("GET", "/moodnote/stickers/stickers.json", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("stickers")) {
                JsonObject c = e.getAsJsonObject();
                out.add(stickerCategory(c.get("id").getAsInt(), c.get("name").getAsString(), strings(c.getAsJsonArray("images")),
                        c.get("is_vip").getAsBoolean(), 0, "2024-01-01T00:00:00.000Z"));
            }
            return out;
        });
        on("GET", "/moodnote/backgrounds/backgrounds.json", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonArray("backgrounds")) {
                JsonObject c = e.getAsJsonObject();
                out.add(templateCategory(c.get("id").getAsInt(), c.get("name").getAsString(), c.getAsJsonArray("templates").size(),
                        c.get("is_vip").getAsBoolean(), c.get("is_fill").getAsBoolean(), 0));
            }
            return out;
        });
    }

    // ------------------------------------------------------------------ helpers for the endpoints

    private static void fillBook(Book b, Req r) {
        String title = r.need("title").trim();
        if (title.isEmpty()) throw ApiError.refused("请输入手帐本名称");
        b.title = title;
        b.isPrivate = r.bool("private");
        b.cover_url = r.need("cover_url");
    }

    private static void fillNote(Note n, Req r) {
        if (r.field("title") != null) n.title = r.field("title");
        if (r.field("date") != null) n.date = r.field("date");
        if (r.field("weather_icon") != null) n.weather_icon = r.field("weather_icon");
        if (r.field("body") != null) n.body = r.field("body");
    }

    private static void fillMood(Mood m, Req r) {
        m.emotion = r.need("emotion");
        m.date = r.need("date");
        if (ymd(m.date).length < 3) throw ApiError.refused("日期无效");
        m.body = r.field("body") == null ? "" : r.field("body");
    }

    private static int[] ymd(String s) {
        String[] parts = s.trim().split("[-/ T]");
        List<Integer> out = new ArrayList<>();
        for (String p : parts) {
            if (out.size() == 3) break;
            try {
                out.add(Integer.parseInt(p));
            } catch (NumberFormatException e) {
                break;
            }
        }
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    private static int noteCount(User u, int bookId) {
        int n = 0;
        for (Note note : u.notes) if (note.book_id == bookId) n++;
        return n;
    }

    private static Book book(User u, int id) {
        for (Book b : u.books) if (b.id == id) return b;
        throw notFound("手帐本");
    }

    private static Mood mood(User u, int id) {
        for (Mood m : u.moods) if (m.id == id) return m;
        throw notFound("日记");
    }

    private static StickerSet aiSet(User u, int id) {
        for (StickerSet s : u.aiSets) if (s.id == id) return s;
        throw notFound("AI贴纸");
    }

    private static Tpl tpl(List<Tpl> list, int id) {
        for (Tpl t : list) if (t.id == id) return t;
        throw notFound("模板");
    }

    private static Tpl takenBg(User u, int sourceId) {
        for (Tpl t : u.takenBgs) if (t.source_id == sourceId) return t;
        return null;
    }

    private static JsonObject byId(JsonArray list, int id, String what) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw notFound(what);
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static JsonObject stickerCategory(int id, String name, List<String> images, boolean vip, int parent, String created) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("created_at", created);
        o.addProperty("cover", images.isEmpty() ? "" : images.get(0));
        JsonArray urls = new JsonArray();
        images.forEach(urls::add);
        o.add("image_url", urls);
        o.addProperty("count", images.size());
        o.addProperty("is_vip", vip);
        o.addProperty("parent_id", parent);
        return o;
    }

    private static JsonArray stickers(int categoryId, List<String> images, boolean vip, String created) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", categoryId * 100 + i + 1);
            o.addProperty("created_at", created);
            o.addProperty("category_id", categoryId);
            o.addProperty("image_url", images.get(i));
            o.addProperty("is_vip", vip);
            out.add(o);
        }
        return out;
    }

    private static JsonArray shopSets(JsonObject top, User user) {
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonElement e : top.getAsJsonArray("sets")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("created_at", "2024-01-01T00:00:00.000Z");
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("sort", ++sort);
            o.addProperty("is_allow_reward", s.get("is_allow_reward").getAsBoolean());
            o.addProperty("count", s.getAsJsonArray("images").size());
            o.addProperty("parent_id", top.get("id").getAsInt());
            o.addProperty("like", s.get("like").getAsInt());
            o.addProperty("cover", s.getAsJsonArray("images").get(0).getAsString());
            o.add("image_urls", s.getAsJsonArray("images").deepCopy());
            o.addProperty("is_vip", s.get("is_vip").getAsBoolean());
            boolean gained = false;
            if (user != null) for (StickerSet set : user.stickerSets) if (set.parent_id == s.get("id").getAsInt()) gained = true;
            o.addProperty("isGain", gained);
            out.add(o);
        }
        return out;
    }

    private static JsonObject templateCategory(int id, String name, int count, boolean vip, boolean fill, int squareKind) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("created_at", "2024-01-01T00:00:00.000Z");
        o.addProperty("is_fill", fill);
        o.addProperty("count", count);
        o.addProperty("squareKind", squareKind);
        o.addProperty("is_vip", vip);
        return o;
    }

    private static JsonObject catalogueTemplate(JsonObject t, int categoryId, int squareKind) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsInt());
        o.addProperty("created_at", "2024-01-01T00:00:00.000Z");
        o.addProperty("category_id", categoryId);
        o.addProperty("image_url", t.get("image_url").getAsString());
        o.addProperty("thumbnail", t.get("image_url").getAsString());
        o.addProperty("body", "");
        o.addProperty("is_vip", t.get("is_vip").getAsBoolean());
        o.addProperty("name", t.get("name").getAsString());
        o.addProperty("squareKind", squareKind);
        return o;
    }

    private static JsonObject template(Tpl t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("created_at", t.created_at);
        o.addProperty("category_id", t.category_id);
        o.addProperty("image_url", t.image_url);
        o.addProperty("thumbnail", t.image_url);
        o.addProperty("body", t.body == null ? "" : t.body);
        o.addProperty("is_vip", t.is_vip);
        o.addProperty("name", t.name);
        return o;
    }

    private static JsonObject myTemplate(Tpl t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("created_at", t.created_at);
        o.addProperty("category_id", t.category_id);
        o.addProperty("name", t.name);
        o.addProperty("body", t.body);
        o.addProperty("image_url", t.image_url);
        return o;
    }

    private JsonObject marketTemplate(JsonObject t, User user) {
        int id = t.get("id").getAsInt();
        int likes = t.get("like").getAsInt();
        for (User u : state.users) if (u.likes.contains(id)) likes++;
        JsonObject o = catalogueTemplate(t, 0, 0);
        o.addProperty("like", likes);
        o.addProperty("isLike", user != null && user.likes.contains(id));
        o.addProperty("public", true);
        return o;
    }

    private JsonArray names(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray(key)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            out.add(o);
        }
        return out;
    }

    /** A brush or tape kind's items; those the caller took are marked isGain. */
    private JsonArray pencils(String key, Req r) {
        String name = r.m.group(1);
        for (JsonElement e : catalogue.getAsJsonArray(key)) {
            JsonObject kind = e.getAsJsonObject();
            if (!kind.get("name").getAsString().equals(name)) continue;
            JsonArray out = new JsonArray();
            for (JsonElement i : kind.getAsJsonArray("items")) {
                JsonObject o = i.getAsJsonObject().deepCopy();
                boolean gained = false;
                if (r.user != null) {
                    for (Kind k : r.user.kinds) if (k.kind.equals(name) && k.oss_id == o.get("id").getAsInt()) gained = true;
                }
                o.addProperty("isGain", gained);
                out.add(o);
            }
            return out;
        }
        throw notFound(name);
    }

    // ------------------------------------------------------------------ files and images

    private static String cleanPath(String p) {
        List<String> parts = new ArrayList<>();
        for (String s : p.replace('\\', '/').split("/")) {
            String c = s.replaceAll("[^A-Za-z0-9._-]", "_");
            if (c.isEmpty() || c.equals(".") || c.equals("..")) continue;
            parts.add(c);
        }
        return String.join("/", parts);
    }

    private void serveUpload(HttpExchange ex, String rel) throws IOException {
        File f = new File(uploadsDir, cleanPath(rel));
        if (!f.isFile()) {
            sendError(ex, 404, 404, "Not Found");
            return;
        }
        String n = f.getName().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    /**
     * A plain placeholder image for any image path: backgrounds, covers and templates a pastel
     * page; AI tutorial photos a light page with two coloured shapes; anything else a coloured
     * disc. The colour follows the path.
     */
    private byte[] placeholder(String path) {
        return images.computeIfAbsent(path, p -> {
            String l = p.toLowerCase();
            int h = p.hashCode();
            int r = 90 + Math.floorMod(h, 120), g = 90 + Math.floorMod(h >> 8, 120), b = 90 + Math.floorMod(h >> 16, 120);
            if (l.contains("/ai/tutorial/")) {
                int w = 240, ht = 320;
                int[] px = new int[w * ht];
                for (int y = 0; y < ht; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = 0xFFF4F1EA;
                        if ((x - 80) * (x - 80) + (y - 110) * (y - 110) <= 45 * 45) c = 0xFF000000 | r << 16 | g << 8 | b;
                        if (x >= 130 && x < 210 && y >= 190 && y < 280) c = 0xFF000000 | b << 16 | r << 8 | g;
                        px[y * w + x] = c;
                    }
                }
                return png(w, ht, px);
            }
            if (l.contains("background") || l.contains("cover") || l.contains("template") || l.contains("/bg")) {
                int w = 180, ht = 320;
                int[] px = new int[w * ht];
                int c = 0xFF000000 | (r + 255) / 2 << 16 | (g + 255) / 2 << 8 | (b + 255) / 2;
                java.util.Arrays.fill(px, c);
                return png(w, ht, px);
            }
            int s = 96;
            int[] px = new int[s * s];
            for (int y = 0; y < s; y++) {
                for (int x = 0; x < s; x++) {
                    double dx = x - (s - 1) / 2.0, dy = y - (s - 1) / 2.0;
                    px[y * s + x] = dx * dx + dy * dy <= (s / 2.0) * (s / 2.0) ? 0xFF000000 | r << 16 | g << 8 | b : 0;
                }
            }
            return png(s, s, px);
        });
    }

    /** Encodes ARGB pixels as an RGBA PNG. */
    static byte[] png(int w, int h, int[] argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
                raw.write(c >>> 24);
            }
        }
        Deflater deflater = new Deflater(9);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.writeBytes(new byte[]{8, 6, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }
}
