// Backend stand-in: the in-memory store, seeded from seed.json, with the shared lookups and money/date helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);
    private static final Set<String> WHOLE_CURRENCIES = Set.of("IDR", "JPY", "KRW", "VND");

    final JsonObject config;
    final JsonArray tiers;
    final List<JsonObject> members = new ArrayList<>();
    final Map<String, JsonObject> properties = new LinkedHashMap<>();
    final List<JsonObject> reservations = new ArrayList<>();
    final List<JsonObject> vouchers = new ArrayList<>();
    final JsonArray offers;
    final JsonArray cities;
    final JsonArray flashSales;
    final JsonArray voucherCatalogue;
    final JsonArray links;
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    final Map<String, JsonObject> carts = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, JsonObject> lyfSessions = new HashMap<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final List<JsonObject> posts = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long sequence = 1000;

    private Store(JsonObject seed) {
        config = seed.getAsJsonObject("config");
        tiers = seed.getAsJsonArray("tiers");
        offers = seed.getAsJsonArray("offers");
        cities = seed.getAsJsonArray("cities");
        flashSales = seed.getAsJsonArray("flashSales");
        voucherCatalogue = seed.getAsJsonArray("voucherCatalogue");
        links = seed.getAsJsonArray("links");
        for (JsonElement e : seed.getAsJsonArray("members")) members.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("properties")) {
            JsonObject p = e.getAsJsonObject();
            String currency = str(p, "currency");
            BigDecimal scale = dec(num(p, "priceScale"));
            p.add("ratePlans", seed.getAsJsonArray("ratePlans").deepCopy());
            JsonArray addOns = seed.getAsJsonArray("addOns").deepCopy();
            for (JsonElement a : addOns) {
                for (String k : new String[]{"adultPrice", "childPrice"}) {
                    a.getAsJsonObject().addProperty(k, round(dec(num(a.getAsJsonObject(), k)).multiply(scale), currency));
                }
            }
            p.add("addOns", addOns);
            for (String kind : new String[]{"services", "defects"}) {
                JsonArray list = seed.getAsJsonArray(kind).deepCopy();
                for (JsonElement x : list) {
                    scaleAmount(x.getAsJsonObject(), scale, currency);
                    if (x.getAsJsonObject().has("items")) for (JsonElement i : x.getAsJsonObject().getAsJsonArray("items")) scaleAmount(i.getAsJsonObject(), scale, currency);
                }
                p.add(kind, list);
            }
            properties.put(str(p, "propertyCode"), p);
        }
        for (JsonElement e : seed.getAsJsonArray("vouchers")) vouchers.add(e.getAsJsonObject());
        LocalDate today = today();
        for (JsonElement e : seed.getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject();
            LocalDate in = today.plusDays(r.remove("checkinInDays").getAsInt());
            r.addProperty("checkinDate", in.toString());
            r.addProperty("checkoutDate", in.plusDays(r.remove("nights").getAsInt()).toString());
            reservations.add(r);
        }
        for (JsonObject r : reservations) {
            if (!r.has("total")) price(r, member(str(r, "memberId")));
            BigDecimal addOns = BigDecimal.ZERO;
            for (JsonElement a : r.has("addOns") ? r.getAsJsonArray("addOns") : new JsonArray()) addOns = addOns.add(dec(num(a.getAsJsonObject(), "amountBeforeTax") + num(a.getAsJsonObject(), "tax")));
            if (addOns.signum() > 0 && !r.has("addOnTotal")) {
                r.addProperty("addOnTotal", money(addOns, str(r, "currency")));
                r.addProperty("total", money(dec(num(r, "total")).add(addOns), str(r, "currency")));
            }
        }
        for (JsonObject m : members) {
            for (JsonElement e : m.getAsJsonArray("expiringPoints")) days(e.getAsJsonObject(), "inDays", "expiringDate");
            for (JsonElement e : m.getAsJsonArray("activity")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("inDays")) a.addProperty("date", today.plusDays(a.remove("inDays").getAsInt()).atStartOfDay(ZoneOffset.UTC).format(EXPIRY));
            }
            days(m, "tierExpiryInDays", "tierExpiryDate");
            if (str(m, "tierExpiryDate").isEmpty()) m.addProperty("tierExpiryDate", LocalDate.of(today.getYear() + 1, 12, 31).toString());
        }
        for (JsonElement e : offers) {
            JsonObject o = e.getAsJsonObject();
            days(o, "startInDays", "event_start_date");
            days(o, "endInDays", "event_end_date");
            o.addProperty("archive_date", str(o, "event_end_date") + " 11:59 PM");
        }
        for (JsonObject v : vouchers) {
            days(v, "issuedInDays", "issueDate");
            days(v, "expiresInDays", "expiryDate");
        }
        for (JsonObject r : reservations) days(r, "createdInDays", "createdDate");
    }

    private static void scaleAmount(JsonObject o, BigDecimal scale, String currency) {
        o.addProperty("amount", money(dec(num(o, "amount")).multiply(scale), currency));
    }

    /** Replaces a day offset from today with the date it names. */
    private static void days(JsonObject o, String offsetKey, String dateKey) {
        if (o.has(offsetKey)) o.addProperty(dateKey, today().plusDays(o.remove(offsetKey).getAsInt()).toString());
    }

    /** Prices a stored reservation's room from its property, room type, rate plan, dates and guests. */
    void price(JsonObject r, JsonObject m) {
        JsonObject p = property(str(r, "propertyCode"));
        JsonObject q = Pricing.quote(this, p, Pricing.apartment(p, str(r, "apartmentType")), Pricing.ratePlan(p, str(r, "ratePlanCode")),
                date(str(r, "checkinDate")), date(str(r, "checkoutDate")), intOf(r, "adults", 1), intOf(r, "children", 0), m,
                num(r, "discountPercent"), str(p, "currency"));
        for (String k : new String[]{"currency", "totalBeforeTax", "totalTax", "total", "nightlyRate"}) r.add(k, q.get(k));
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** A yyyy-MM-dd date as the app's dashboard dates come: midnight UTC in the token-expiry pattern. */
    static String stamp(String date) {
        return LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).format(EXPIRY);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    String newId(String prefix) {
        return prefix + (++sequence);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    JsonObject member(String memberId) {
        if (memberId == null) return null;
        for (JsonObject m : members) if (memberId.equals(str(m, "memberId"))) return m;
        return null;
    }

    JsonObject memberByEmail(String email) {
        if (email == null) return null;
        for (JsonObject m : members) if (email.trim().equalsIgnoreCase(str(m, "email"))) return m;
        return null;
    }

    /** The live session named by the jwt header's token claim, or null when the call carries none. */
    JsonObject session(BackendServer.Req req) {
        JsonObject claims = Jwt.claims(req.jwt);
        String token = claims == null ? "" : str(claims, "token");
        if (token.isEmpty()) return null;
        JsonObject s = sessions.get(token);
        if (s == null) throw new BackendServer.ApiError(401, 1502, "Token is not valid");
        if (OffsetDateTime.parse(str(s, "expiry"), EXPIRY).isBefore(OffsetDateTime.now())) {
            throw new BackendServer.ApiError(401, 1501, "Token expired");
        }
        return s;
    }

    /** The signed-in member named by the body; 401 unless the jwt carries that member's live session. */
    JsonObject requireMember(BackendServer.Req req) {
        JsonObject s = session(req);
        JsonObject m = member(req.str("memberId"));
        if (s == null || m == null || !str(s, "memberId").equals(str(m, "memberId")) || !"active".equals(str(m, "status"))) {
            throw new BackendServer.ApiError(401, 1502, "Member session is not valid");
        }
        return m;
    }

    /** The signed-in member when there is one, else null (guest calls). */
    JsonObject optionalMember(BackendServer.Req req) {
        JsonObject s = session(req);
        return s == null ? null : member(str(s, "memberId"));
    }

    JsonObject property(String code) {
        JsonObject p = code == null ? null : properties.get(code);
        for (JsonObject x : properties.values()) if (p == null && str(x, "synxisCode").equals(code)) p = x;
        if (p == null) throw new BackendServer.ApiError(404, 3001, "Unknown property " + code);
        return p;
    }

    JsonObject reservation(String confirmationNumber) {
        for (JsonObject r : reservations) {
            if (confirmationNumber != null && (confirmationNumber.equals(str(r, "confirmationNumber"))
                    || confirmationNumber.equals(str(r, "pmsResId")))) return r;
        }
        return null;
    }

    JsonObject tier(String code) {
        for (JsonElement t : tiers) if (str(t.getAsJsonObject(), "tierCode").equalsIgnoreCase(code)) return t.getAsJsonObject();
        return tiers.get(0).getAsJsonObject();
    }

    /** Starts a session for a member: token, refresh token and expiry, as the UserInfo JSON. */
    JsonObject openSession(JsonObject m) {
        String token = newToken(), refresh = newToken();
        OffsetDateTime expiry = OffsetDateTime.now().plusMinutes(config.get("sessionMinutes").getAsInt());
        JsonObject s = new JsonObject();
        s.addProperty("memberId", str(m, "memberId"));
        s.addProperty("token", token);
        s.addProperty("refreshToken", refresh);
        s.addProperty("expiry", expiry.format(EXPIRY));
        sessions.put(token, s);
        JsonObject info = new JsonObject();
        info.add("profile", profile(m));
        info.addProperty("tokenExpiry", expiry.format(EXPIRY));
        info.addProperty("token", token);
        info.addProperty("refreshToken", refresh);
        info.addProperty("emailAddress", str(m, "email"));
        return info;
    }

    JsonObject profile(JsonObject m) {
        JsonObject p = m.getAsJsonObject("profile").deepCopy();
        p.addProperty("memberId", str(m, "memberId"));
        p.addProperty("email", str(m, "email"));
        String display = (str(p, "firstName") + " " + str(p, "lastName")).trim();
        p.addProperty("displayName", display);
        return p;
    }

    /** Records a points movement on the member and as an entry of their account activity. */
    void movePoints(JsonObject m, long points, String pointsType, String title, String reference) {
        m.addProperty("points", m.get("points").getAsLong() + points);
        JsonObject r = reservation(reference);
        JsonObject a = new JsonObject();
        a.addProperty("activityType", points >= 0 ? "Earned" : "Redeemed");
        a.addProperty("points", Math.abs(points));
        a.addProperty("bonusPoints", 0);
        a.addProperty("pointsType", pointsType);
        a.addProperty("title", title);
        a.addProperty("activityDescription", title);
        a.addProperty("description", "");
        a.addProperty("date", OffsetDateTime.now().format(EXPIRY));
        a.addProperty("tier", str(m, "tierCode"));
        a.addProperty("confirmationNumber", r == null ? "" : str(r, "confirmationNumber"));
        a.addProperty("pmsResId", r == null ? "" : str(r, "pmsResId"));
        a.addProperty("pmsId", r == null ? "" : str(property(str(r, "propertyCode")), "pmsName"));
        a.addProperty("propertyName", r == null ? "" : str(property(str(r, "propertyCode")), "propertyName"));
        a.addProperty("multiplier", num(tier(str(m, "tierCode")), "earnMultiplier"));
        a.addProperty("sequence", m.getAsJsonArray("activity").size() + 1);
        m.getAsJsonArray("activity").add(a);
    }

    /** Opens a billing transaction; it stays unpaid until markPaid. */
    JsonObject openTransaction(String purpose, String memberId, BigDecimal amount, String currency, String reference) {
        JsonObject t = new JsonObject();
        String id = newId("PAY");
        t.addProperty("transactionId", id);
        t.addProperty("purpose", purpose);
        t.addProperty("memberId", memberId);
        t.addProperty("amount", money(amount, currency));
        t.addProperty("currency", currency);
        t.addProperty("reference", reference);
        t.addProperty("status", "unpaid");
        t.addProperty("paymentUrl", config.get("paymentPageBase").getAsString() + id);
        transactions.put(id, t);
        return t;
    }

    boolean markPaid(String transactionId) {
        JsonObject t = transactions.get(transactionId);
        if (t == null) return false;
        t.addProperty("status", "paid");
        return true;
    }

    JsonObject transaction(String id) {
        JsonObject t = id == null ? null : transactions.get(id);
        if (t == null) throw new BackendServer.ApiError(404, 4001, "Unknown transaction " + id);
        return t;
    }

    // ---- JSON and value helpers ----

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key).replace(",", "");
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int intOf(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes");
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static boolean whole(String currency) {
        return WHOLE_CURRENCIES.contains(currency);
    }

    static BigDecimal round(BigDecimal v, String currency) {
        return v.setScale(whole(currency) ? 0 : 2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal v, String currency) {
        return round(v, currency).toPlainString();
    }

    static BigDecimal dec(double v) {
        return BigDecimal.valueOf(v);
    }

    static boolean contains(String haystack, String needle) {
        return haystack != null && haystack.toLowerCase().contains(needle.toLowerCase());
    }

    static LocalDate date(String s) {
        if (s == null || s.isEmpty()) return null;
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    /** A stored 24-hour time ("15:00") in the form the app parses and shows: h:mm a ("3:00 PM"). */
    static String clock(String s) {
        return LocalTime.parse(s).format(CLOCK);
    }
}
