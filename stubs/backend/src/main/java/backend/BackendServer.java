// Backend stand-in: one local HTTP server answering the app's ODX, CPRV and site routes from an in-memory store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BackendServer {

    interface Route {
        JsonElement handle(Req req);
    }

    static final class Req {
        final String path;
        final String method;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final JsonObject body;
        final String jwt;
        final String authorization;
        long rawLength;
        String contentType = "";
        String rawHead = "";

        Req(String path, String method, Map<String, String> query, JsonObject body, String jwt, String authorization) {
            this.path = path;
            this.method = method;
            this.query = query;
            this.body = body;
            this.jwt = jwt;
            this.authorization = authorization;
        }

        String str(String key) {
            return Store.str(body, key);
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Cprv cprv;
    private final LyfRoutes lyf;
    private final ChatSocket chat;

    private BackendServer(HttpServer http, HttpsServer https, Store store) {
        this.http = http;
        this.https = https;
        this.store = store;
        this.cprv = new Cprv(store);
        StayRoutes stays = new StayRoutes(store);
        stays.register(routes);
        lyf = new LyfRoutes(store, stays);
        lyf.register(routes);
        chat = new ChatSocket(store, lyf);
        VoucherRoutes vouchers = new VoucherRoutes(store);
        vouchers.register(routes);
        new AccountRoutes(store, stays, vouchers).register(routes);
        new BookingRoutes(store, cprv, stays).register(routes);
        this.pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.createContext("/socket.io/", chat::exchange);
        https.setExecutor(pool);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::exchange);
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer server = new BackendServer(http, https, Store.load());
        http.start();
        https.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The same routes over https, for callers that take no other scheme (the Branch SDK). */
    public String secureBaseUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** The stand-in's TLS identity, a self-signed certificate for 127.0.0.1 (tls.pem): served by its https listener, trusted by its callers. */
    public static SSLContext tls() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/tls.pem")) {
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(
                    pem.substring(pem.indexOf("-----BEGIN CERTIFICATE-----"), pem.indexOf("-----BEGIN PRIVATE KEY-----")).getBytes(StandardCharsets.US_ASCII)));
            String b64 = pem.substring(pem.indexOf("-----BEGIN PRIVATE KEY-----") + 27, pem.indexOf("-----END PRIVATE KEY")).replaceAll("\\s", "");
            char[] password = "backend".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("backend", KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64))),
                    password, new Certificate[]{cert});
            keys.setCertificateEntry("trusted", cert);
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, password);
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            return context;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("tls.pem unreadable", e);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /** Marks a billing transaction paid, as a test's own call in place of the payment provider. */
    public boolean markPaid(String transactionId) {
        synchronized (store) {
            return store.markPaid(transactionId);
        }
    }

    /** Enters card details on a card-saving (tokenisation) page, as the member would in the billing service's page. */
    public boolean submitCard(String transactionId, String number, String expiry, String holder, String type) {
        synchronized (store) {
            JsonObject t = store.transactions.get(transactionId);
            if (t == null || !"tokenize".equals(Store.str(t, "purpose"))) return false;
            CardCipher.check(new String[]{number, expiry, "", holder, type});
            t.add("card", Store.obj("number", number, "expiry", expiry, "holder", holder, "type", type));
            t.addProperty("status", "paid");
            return true;
        }
    }

    /** Transaction ids the billing stand-in has issued, oldest first. */
    public List<String> transactionIds() {
        synchronized (store) {
            return new ArrayList<>(store.transactions.keySet());
        }
    }

    /** The stored member with this email as JSON (password, reset token, status...), or null. */
    public String member(String email) {
        synchronized (store) {
            JsonObject m = store.memberByEmail(email);
            return m == null ? null : m.toString();
        }
    }

    /** The stored reservation with this confirmation number or PMS id as JSON (go-green flag, invoices sent, guests, check-out...), or null. */
    public String reservation(String confirmationNumber) {
        synchronized (store) {
            JsonObject r = store.reservation(confirmationNumber);
            return r == null ? null : r.toString();
        }
    }

    /** Whether a session token is still live. */
    public boolean hasSession(String token) {
        synchronized (store) {
            return store.sessions.containsKey(token);
        }
    }

    /** Changes one copy text that `copywrites` answers, as the content team would. */
    public void setCopyText(String language, String category, String key, String text) {
        synchronized (store) {
            store.config.getAsJsonObject("copywritesByLanguage").getAsJsonObject(language).getAsJsonObject(category).addProperty(key, text);
        }
    }

    /** Sets the lowest Android app version a store id may run; older versions are told to update. */
    public void setAndroidMinVersion(int storeId, String minVersion) {
        synchronized (store) {
            for (JsonElement e : store.config.getAsJsonObject("launch").getAsJsonObject("forceUpdate").getAsJsonArray("androidForceUpdate")) {
                if (e.getAsJsonObject().get("storeid").getAsInt() == storeId) e.getAsJsonObject().addProperty("minVersion", minVersion);
            }
        }
    }

    /** The social wall's stored posts and comments (comments carry their post's id as parentId), oldest first, as a JSON array. */
    public String wallPosts() {
        synchronized (store) {
            return GSON.toJson(store.posts);
        }
    }

    /** The property's staff answer a chat ticket (the first answer picks it up), as the staff console would; false if no open ticket has this id. */
    public boolean staffReply(String ticketId, String staffName, String text) {
        synchronized (store) {
            List<JsonObject> sent = lyf.staffReply(ticketId, staffName, text);
            for (JsonObject m : sent) chat.broadcast(ticketId, m);
            return !sent.isEmpty();
        }
    }

    /** The stored messages of a chat ticket as JSON (an empty array for an unknown id). */
    public String chatMessages(String ticketId) {
        synchronized (store) {
            for (JsonObject t : store.tickets) if (Store.str(t, "ticketId").equals(ticketId)) return t.getAsJsonArray("messages").toString();
            return "[]";
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            Req req = read(ex);
            synchronized (store) {
                out = dispatch(req);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error(9999, "Internal error: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        if (Boolean.getBoolean("asr.backend.trace")) {
            System.out.println("backend " + ex.getRequestURI().getPath() + " -> " + status + (status == 200 ? "" : " " + out));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("errorMessage", message);
        e.addProperty("message", message);
        return e;
    }

    private Req read(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String raw = new String(bytes, StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (raw.startsWith("{")) {
            body = JsonParser.parseString(raw).getAsJsonObject();
        } else if (raw.startsWith("[")) {
            body.add("items", JsonParser.parseString(raw));
        }
        Map<String, String> query = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        Req req = new Req(ex.getRequestURI().getPath(), ex.getRequestMethod(), query, body,
                ex.getRequestHeaders().getFirst("jwt"), ex.getRequestHeaders().getFirst("Authorization"));
        req.rawLength = bytes.length;
        req.rawHead = new String(bytes, 0, Math.min(bytes.length, 2048), StandardCharsets.ISO_8859_1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        req.contentType = type == null ? "" : type;
        return req;
    }

    private JsonElement dispatch(Req req) {
        if (req.query.containsKey("t") && req.query.containsKey("xs_app")) {
            return cprv.handle(req);
        }
        String[] segs = req.path.replaceAll("^/+|/+$", "").split("/");
        Route best = null;
        int bestScore = 0;
        String[] bestKey = null;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] key = e.getKey().split("/");
            if (key.length > segs.length) continue;
            boolean match = true;
            int literal = 0;
            for (int i = 0; i < key.length && match; i++) {
                String s = segs[segs.length - key.length + i];
                match = key[i].startsWith("{") || key[i].equalsIgnoreCase(s);
                if (!key[i].startsWith("{")) literal++;
            }
            int score = key.length * 100 + literal;
            if (match && score > bestScore) {
                best = e.getValue();
                bestScore = score;
                bestKey = key;
            }
        }
        if (best == null) throw new ApiError(404, 404, "No route for " + req.path);
        for (int i = 0; i < bestKey.length; i++) {
            if (bestKey[i].startsWith("{")) {
                req.params.put(bestKey[i].replaceAll("[{}]", ""), segs[segs.length - bestKey.length + i]);
            }
        }
        return best.handle(req);
    }
}
