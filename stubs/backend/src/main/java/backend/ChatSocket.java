// Backend stand-in: the live lyf chat, a socket.io server (Engine.IO protocol 4, Socket.IO protocol 5) over HTTP long-polling.
// The app's socket.io-client starts on polling and stays there because no upgrade is offered; the JDK HTTP server
// has no WebSocket. Events: authenticate, connect_ticket, user_update_status, message, set_read_message.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class ChatSocket {
    private static final long PING_INTERVAL = 25000, PING_TIMEOUT = 20000;
    private static final String SEPARATOR = "\u001e";

    /** One Engine.IO session: the lyf member it was opened for, the ticket it joined, and the packets waiting for its next poll. */
    private static final class Session {
        final String sid;
        final String memberId;
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean connected, authenticated, closed;
        volatile String ticketId = "";
        volatile long lastSeen = System.currentTimeMillis();

        Session(String sid, String memberId) {
            this.sid = sid;
            this.memberId = memberId;
        }
    }

    private final Store store;
    private final LyfRoutes lyf;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    ChatSocket(Store store, LyfRoutes lyf) {
        this.store = store;
        this.lyf = lyf;
    }

    void exchange(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            if (!"4".equals(q.get("EIO"))) {
                status = 400;
                body = "{\"code\":5,\"message\":\"Unsupported protocol version\"}";
            } else if (!"polling".equals(q.get("transport"))) {
                status = 400;
                body = "{\"code\":0,\"message\":\"Transport unknown\"}";
            } else if (!q.containsKey("sid")) {
                body = handshake(q.getOrDefault("token", ""));
                if (body == null) {
                    status = 403;
                    body = "{\"code\":4,\"message\":\"Forbidden\"}";
                }
            } else {
                Session s = sessions.get(q.get("sid"));
                if (s == null || s.closed) {
                    status = 400;
                    body = "{\"code\":1,\"message\":\"Session ID unknown\"}";
                } else if ("POST".equals(ex.getRequestMethod())) {
                    s.lastSeen = System.currentTimeMillis();
                    String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    for (String packet : raw.split(SEPARATOR)) received(s, packet);
                    body = "ok";
                } else {
                    body = poll(s);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            status = 500;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (Boolean.getBoolean("asr.backend.trace")) System.out.println("chat socket " + ex.getRequestMethod() + " -> " + status + " " + body);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "text/plain; charset=UTF-8" : "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Opens a session for a live lyf token (as lyf/lyf-login issued it); null when the token is unknown or expired. */
    private String handshake(String token) {
        String memberId;
        synchronized (store) {
            memberId = lyf.sessionMember(token);
        }
        if (memberId == null) return null;
        expire();
        Session s = new Session(store.newToken(), memberId);
        sessions.put(s.sid, s);
        JsonObject open = Store.obj("sid", s.sid, "upgrades", new JsonArray(), "pingInterval", PING_INTERVAL,
                "pingTimeout", PING_TIMEOUT, "maxPayload", 1000000);
        return "0" + open;
    }

    /** Forgets sessions whose client stopped polling (no pong within the ping interval and timeout). */
    private void expire() {
        long limit = System.currentTimeMillis() - 2 * (PING_INTERVAL + PING_TIMEOUT);
        sessions.values().removeIf(s -> s.closed || s.lastSeen < limit);
    }

    /** A long poll: waits for packets up to the ping interval, then sends a ping. */
    private String poll(Session s) throws InterruptedException {
        s.lastSeen = System.currentTimeMillis();
        String first = s.out.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
        List<String> packets = new ArrayList<>();
        packets.add(first == null ? (s.closed ? "1" : "2") : first);
        s.out.drainTo(packets);
        s.lastSeen = System.currentTimeMillis();
        return String.join(SEPARATOR, packets);
    }

    private void received(Session s, String packet) {
        if (packet.isEmpty()) return;
        switch (packet.charAt(0)) {
            case '1': // close
                close(s);
                return;
            case '4': // message: a Socket.IO packet
                socketIo(s, packet.substring(1));
                return;
            default: // '3' pong, others ignored
        }
    }

    private void socketIo(Session s, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        String rest = packet.substring(1);
        if (rest.startsWith("/")) { // a namespace other than the main one is not served
            int comma = rest.indexOf(',');
            String nsp = comma < 0 ? rest : rest.substring(0, comma);
            if (type == '0') s.out.add("44" + nsp + "," + Store.obj("message", "Invalid namespace"));
            return;
        }
        if (type == '0') { // CONNECT
            s.connected = true;
            s.out.add("40" + Store.obj("sid", store.newToken()));
        } else if (type == '1') { // DISCONNECT: leaves the ticket; the Engine.IO session closes with its own close packet
            s.connected = false;
            s.authenticated = false;
            s.ticketId = "";
        } else if (type == '2' && s.connected) { // EVENT, optionally with an ack id before the array
            int start = rest.indexOf('[');
            if (start < 0) return;
            JsonArray args = JsonParser.parseString(rest.substring(start)).getAsJsonArray();
            if (args.size() == 0) return;
            JsonObject data = args.size() > 1 && args.get(1).isJsonObject() ? args.get(1).getAsJsonObject() : new JsonObject();
            synchronized (store) {
                event(s, args.get(0).getAsString(), data);
            }
        }
    }

    private void event(Session s, String name, JsonObject data) {
        switch (name) {
            case "authenticate":
                if (s.memberId.equals(lyf.sessionMember(Store.str(data, "token")))) {
                    s.authenticated = true;
                    emit(s, "authenticate", Store.obj("userId", s.memberId, "authenticated", true));
                } else {
                    emit(s, "error", Store.obj("message", "lyf token is not valid"));
                }
                return;
            case "connect_ticket":
                if (!s.authenticated || lyf.ticketOf(s.memberId, Store.str(data, "ticketId")) == null) return;
                s.ticketId = Store.str(data, "ticketId");
                emit(s, "connect_ticket", data);
                return;
            case "user_update_status":
                if (!s.authenticated || s.ticketId.isEmpty()) return;
                JsonObject status = Store.obj("isOnline", Store.bool(data, "isOnline"), "userId", s.memberId, "ticketId", s.ticketId);
                for (Session other : sessions.values()) if (other != s && s.ticketId.equals(other.ticketId)) emit(other, "user_update_status", status);
                return;
            case "message":
                if (!s.authenticated || !s.ticketId.equals(Store.str(data, "ticketId"))) return;
                JsonObject m = lyf.guestMessage(s.memberId, s.ticketId, Store.str(data, "body"), Store.str(data, "verifyId"), Store.str(data, "messageType"));
                if (m != null) broadcast(s.ticketId, m);
                return;
            case "set_read_message":
                if (s.authenticated && s.ticketId.equals(Store.str(data, "ticketId"))) lyf.markRead(s.memberId, s.ticketId, Store.str(data, "id"));
                return;
            default:
        }
    }

    /** Sends a stored message of a ticket to every session that joined it (the sender's own copy confirms it was sent). */
    void broadcast(String ticketId, JsonObject message) {
        for (Session s : sessions.values()) if (ticketId.equals(s.ticketId) && !s.closed) emit(s, "message", message);
    }

    private static void emit(Session s, String event, JsonElement data) {
        JsonArray a = new JsonArray();
        a.add(event);
        a.add(data);
        s.out.add("42" + a);
    }

    private void close(Session s) {
        s.closed = true;
        s.ticketId = "";
        s.out.add("1");
        sessions.remove(s.sid);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
