// Stand-in for the company server, which can't be had here: the HTTP side (JDK HttpServer on
// 127.0.0.1), sign-in with an RSA key pair made at start, token checks, uploads and the files it
// serves. Store keeps the state and builds the answers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class CompanyServer {

    /** Paths answered without a token. */
    private static final Set<String> PUBLIC = Set.of("/uaa/public-key", "/uaa/oauth/token", "/upm/app/version",
            "/infrastructure/v1/share/open");
    private static final String TOKEN_TYPE = "bearer ";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final KeyPair keys;
    private final Store store;
    /** Access token to user id. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Path under /api/files/ to its bytes: the seed's files and every upload. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final AtomicInteger uploads = new AtomicInteger();
    private final AtomicInteger inFlight = new AtomicInteger();
    /** Each call's path and JSON body, oldest first. */
    private final List<Map.Entry<String, JsonElement>> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private CompanyServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        JsonObject seed = JsonParser.parseString(readSeed().replace("${origin}", url())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        store = new Store(seed, url());
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    public static CompanyServer start(int port) {
        try {
            CompanyServer server = new CompanyServer(port);
            String update = System.getenv("PMS_OFFER_UPDATE");
            if (update != null && !update.isEmpty()) server.publishVersion(update, 1);
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in could not start", e);
        }
    }

    public static void main(String[] args) {
        CompanyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Requests being answered right now (the start command waits for none). */
    public int inFlight() {
        return inFlight.get();
    }

    /** The JSON bodies the app sent to that path, oldest first. */
    public List<JsonObject> bodies(String path) {
        List<JsonObject> bodies = new ArrayList<>();
        for (Map.Entry<String, JsonElement> call : received) {
            if (call.getKey().equals(path) && call.getValue() != null && call.getValue().isJsonObject()) {
                bodies.add(call.getValue().getAsJsonObject());
            }
        }
        return bodies;
    }

    /** Publishes an app version: status 1 offers the update, 2 forces it, 0 means up to date. */
    public void publishVersion(String currentVersion, int status) {
        store.publishVersion(currentVersion, status);
    }

    /** Sends a user (by id) an unread message of the app's service, as the company's other services do. */
    public void sendMessage(String to, String from, String msgCode, String flag, String title) {
        store.sendMessage(to, from, msgCode, flag, title);
    }

    /** Adds an OC like the one with id likeId, under another id and name. */
    public void addOc(String likeId, String id, String name) {
        store.addOc(likeId, id, name);
    }

    /** Makes users (by id) participants of a demand. */
    public void addParticipants(String demandId, String... userIds) {
        store.addParticipants(demandId, userIds);
    }

    /** Sends a demand back to its creator, as its handler does on the web. */
    public void sendBack(String demandId) {
        store.sendBack(demandId);
    }

    /** Answers the next request to that path with a server error, as a failing service does. */
    public void failNext(String path) {
        failing.add(path);
    }

    /** Forgets every token handed out, so each later call but sign-in answers 401. */
    public void revokeTokens() {
        tokens.clear();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = CompanyServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.equals("/api") || path.startsWith("/api/")) path = path.substring(4);
            byte[] body = ex.getRequestBody().readAllBytes();
            String lang = ex.getRequestHeaders().getFirst("Accept-Language");
            boolean zh = lang == null || lang.toLowerCase().startsWith("zh");
            if (failing.remove(path)) {
                send(ex, 500, Store.fail(500, "Service unavailable"));
                return;
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/docconverter/doc/pdf/preview_by_origin_code/")) {
                serveFile(ex, store.fileByCode(path.substring("/docconverter/doc/pdf/preview_by_origin_code/".length())));
                return;
            }
            if (path.equals("/uaa/public-key")) {
                send(ex, 200, Store.ok(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
                return;
            }
            if (path.equals("/uaa/oauth/token")) {
                JsonObject reply = login(form(ex, body), zh);
                send(ex, reply.get("code").getAsInt() == 0 ? 200 : 400, reply);
                return;
            }
            Store.Call call = new Store.Call();
            call.me = tokens.get(token(ex.getRequestHeaders().getFirst("Authorization")));
            if (call.me == null && !PUBLIC.contains(path)) {
                // The app reads an expired sign-in from the body's code (BasePresenter.handleResultCode).
                send(ex, 200, Store.fail(401, zh ? "登录已失效，请重新登录" : "Please sign in again"));
                return;
            }
            if (path.equals("/common/file/uploadR") || path.equals("/zuul/common/file/batch_upload")) {
                send(ex, 200, upload(path.endsWith("uploadR"), ex, body));
                return;
            }
            call.method = ex.getRequestMethod();
            call.path = path;
            call.query = query(ex.getRequestURI().getRawQuery());
            call.zh = zh;
            try {
                call.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                call.json = null;
            }
            received.add(new java.util.AbstractMap.SimpleEntry<>(path, call.json));
            JsonObject reply = store.handle(call);
            if (reply == null) {
                send(ex, 404, Store.fail(404, "no such path: " + path));
            } else {
                send(ex, 200, reply);
            }
        } catch (Exception e) {
            send(ex, 500, Store.fail(500, String.valueOf(e)));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---------------------------------------------------------------- sign-in

    /** The token in an Authorization header of token type + access token. */
    private static String token(String header) {
        if (header == null) return "";
        header = header.trim();
        return header.toLowerCase().startsWith(TOKEN_TYPE) ? header.substring(TOKEN_TYPE.length()).trim() : header;
    }

    private JsonObject login(Map<String, String> form, boolean zh) {
        if (!"password".equals(form.get("grant_type"))) return Store.fail(400, "unsupported grant_type");
        String password = decrypt(form.getOrDefault("password", ""));
        JsonObject user = password == null ? null : store.account(form.getOrDefault("username", ""), password);
        if (user == null) return Store.fail(400, zh ? "用户名或密码错误" : "Wrong user name or password");
        String token = new BigInteger(160, random).toString(16);
        tokens.put(token, Store.s(user, "id"));
        return Store.ok(Store.obj("access_token", token, "token_type", TOKEN_TYPE, "userInfo", Store.obj("id", Store.s(user, "id"),
                "username", Store.s(user, "account"), "phoneNumber", Store.s(user, "phoneNumber"), "email", Store.s(user, "email"))));
    }

    /** Undoes the app's encryption: Base64 of RSA/ECB/PKCS1Padding blocks, 128 bytes each for a 1024-bit key. */
    private String decrypt(String base64) {
        try {
            byte[] in = Base64.getMimeDecoder().decode(base64);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 128) out.write(cipher.doFinal(in, i, Math.min(128, in.length - i)));
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Form fields sent as multipart/form-data (as the app does) or url-encoded. */
    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.toLowerCase().startsWith("multipart/")) return query(new String(body, StandardCharsets.UTF_8));
        Map<String, String> out = new HashMap<>();
        for (Part p : multipart(type, body)) out.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        return out;
    }

    // ---------------------------------------------------------------- uploads and files

    private JsonObject upload(boolean single, HttpExchange ex, byte[] body) {
        List<JsonObject> saved = new ArrayList<>();
        for (Part p : multipart(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), body)) {
            if (p.filename == null) continue;
            String name = p.filename.substring(Math.max(p.filename.lastIndexOf('/'), p.filename.lastIndexOf('\\')) + 1);
            String id = "u" + uploads.incrementAndGet();
            files.put(id + "/" + name, p.data);
            String encoded = URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
            // A path under the API, as the seed's attachments are: the file viewer puts the host and /api before it.
            saved.add(Store.obj("fileName", name, "fileUrl", "/files/" + id + "/" + encoded));
        }
        if (saved.isEmpty()) return Store.fail(400, "no file in the request");
        return Store.ok(single ? saved.get(0) : saved);
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] bytes = files.get(key);
        if (bytes == null) {
            send(ex, 404, Store.fail(404, "no such file: " + key));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        if (key.endsWith(".apk")) type = "application/vnd.android.package-archive";
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    /** One part of a multipart/form-data body. */
    private static class Part {
        String name, filename;
        byte[] data;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Splits a multipart body at the boundary named in its Content-Type. */
    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return parts;
        byte[] delimiter = ("--" + m.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            Part p = new Part();
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            p.name = name.find() ? name.group(1) : "";
            p.filename = filename.find() ? filename.group(1) : null;
            p.data = Arrays.copyOfRange(body, headersEnd + blank.length, Math.max(end, headersEnd + blank.length));
            parts.add(p);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
