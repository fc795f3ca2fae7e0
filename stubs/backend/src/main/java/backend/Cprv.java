// Backend stand-in: the CPRV gateway; the action and its fields travel encrypted in the `t` query value.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.OffsetDateTime;

final class Cprv {
    private static final int MAX_FAILED_LOGINS = 5;
    private final Store store;

    Cprv(Store store) {
        this.store = store;
    }

    JsonElement handle(BackendServer.Req req) {
        JsonObject claims = Jwt.claims(req.jwt);
        if (claims == null || !Store.str(claims, "hash").equals(Jwt.sha256Hex(req.query.get("t")))) {
            throw new BackendServer.ApiError(401, 1502, "Request signature is not valid");
        }
        String plain = CprvCipher.decode(req.query.get("t"));
        JsonObject in;
        try {
            in = JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(400, 1502, "Invalid request token");
        }
        String action = Store.str(in, "action");
        switch (action) {
            case "login": return login(in);
            case "register": return register(in);
            case "checkUserExist": return checkUserExist(in);
            case "forgotPassword": return forgotPassword(in);
            case "changePassword": return changePassword(in);
            case "logout": return logout(in);
            case "refreshToken": return refresh(in);
            default: throw new BackendServer.ApiError(400, 1501, "Unknown action " + action);
        }
    }

    private JsonElement login(JsonObject in) {
        JsonObject m = store.memberByEmail(Store.str(in, "email"));
        if (m == null) throw new BackendServer.ApiError(400, 1500, "Invalid email or password");
        String status = Store.str(m, "status");
        if ("deactivated".equals(status)) throw new BackendServer.ApiError(400, 1506, "Account deactivated");
        if ("locked".equals(status)) throw new BackendServer.ApiError(400, 1505, "Account locked");
        if (!Store.str(m, "password").equals(Store.str(in, "password"))) {
            int failed = Store.intOf(m, "failedLogins", 0) + 1;
            m.addProperty("failedLogins", failed);
            if (failed >= MAX_FAILED_LOGINS) {
                m.addProperty("status", "locked");
                throw new BackendServer.ApiError(400, 1505, "Account locked");
            }
            throw new BackendServer.ApiError(400, 1500, "Invalid email or password");
        }
        if ("pending".equals(status)) throw new BackendServer.ApiError(400, 1504, "Account not activated");
        m.addProperty("failedLogins", 0);
        return store.openSession(m);
    }

    JsonElement register(JsonObject in) {
        String email = Store.str(in, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.ApiError(400, 1510, "Invalid email");
        if (store.memberByEmail(email) != null) throw new BackendServer.ApiError(409, 1511, "Email already registered");
        String password = Store.str(in, "password");
        if (password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            throw new BackendServer.ApiError(400, 1512, "Password does not meet the rules");
        }
        String mobile = Store.str(in, "mobileNumber");
        if (!mobile.isEmpty() && memberByMobile(mobile) != null) throw new BackendServer.ApiError(409, 1513, "Mobile number already registered");
        boolean auto = store.config.get("autoActivateNewMembers").getAsBoolean();
        JsonObject profile = Store.obj("salutation", Store.str(in, "salutation"), "firstName", Store.str(in, "firstName"),
                "lastName", Store.str(in, "lastName"), "mobileNumber", mobile, "contactNumber", Store.str(in, "phoneNumber"),
                "countryOfResidence", Store.str(in, "countryOfResidence"), "nationality", Store.str(in, "nationality"),
                "euResident", Store.str(in, "euResident"), "accountType", "Personal", "joinDate", Store.today().toString(),
                "genderCode", "", "dob", "", "companyName", "", "companyEmailAddress", "", "companyEmailStatus", "",
                "isCompanyRepresentative", false);
        String referral = Store.str(in, "referralCode");
        JsonObject m = Store.obj("memberId", nextMemberId(), "email", email, "password", password,
                "status", auto ? "active" : "pending", "profile", profile, "tierCode", "classic", "points", 0,
                "currentSpend", 0, "expiringPoints", new com.google.gson.JsonArray(), "pointsPurchased", 0,
                "registrationType", Store.str(in, "registrationType"), "referralCode", referral,
                "preference", Store.obj("language", "en", "currency", "SGD", "eventsAndActivities", new com.google.gson.JsonArray(),
                        "bedType", "", "roomPreferences", new com.google.gson.JsonArray(), "offers", in.has("offers") ? in.get("offers") : new com.google.gson.JsonArray(),
                        "unsubscribe", false, "appNotification", true),
                "cards", new com.google.gson.JsonArray(), "activity", new com.google.gson.JsonArray(), "devices", new com.google.gson.JsonArray());
        store.members.add(m);
        if (!referral.isEmpty()) {
            for (JsonObject r : store.members) {
                if (referral.equalsIgnoreCase(Store.str(r, "myReferralCode"))) {
                    store.movePoints(r, store.config.get("referralBonusPoints").getAsLong(), "referral", "Friend joined: " + email, Store.str(m, "memberId"));
                }
            }
        }
        return Store.obj("memberId", Store.str(m, "memberId"),
                "profile", Store.obj("auto-activated", auto ? "yes" : "no", "status", Store.str(m, "status")));
    }

    private JsonObject memberByMobile(String mobile) {
        String digits = mobile.replaceAll("\\D", "");
        for (JsonObject m : store.members) {
            String other = Store.str(m.getAsJsonObject("profile"), "mobileNumber").replaceAll("\\D", "");
            if (!digits.isEmpty() && digits.equals(other)) return m;
        }
        return null;
    }

    private String nextMemberId() {
        long max = 0;
        for (JsonObject m : store.members) max = Math.max(max, Long.parseLong(Store.str(m, "memberId")));
        return Long.toString(max + 1);
    }

    private JsonElement checkUserExist(JsonObject in) {
        JsonObject m = in.has("email") ? store.memberByEmail(Store.str(in, "email")) : memberByMobile(Store.str(in, "mobileNumber"));
        if (m == null) return Store.obj("tierCode", 0, "activated", false, "memberId", "", "exist", false);
        int tierIndex = 0;
        for (int i = 0; i < store.tiers.size(); i++) {
            if (Store.str(store.tiers.get(i).getAsJsonObject(), "tierCode").equals(Store.str(m, "tierCode"))) tierIndex = i;
        }
        return Store.obj("tierCode", tierIndex, "activated", "active".equals(Store.str(m, "status")),
                "memberId", Store.str(m, "memberId"), "exist", true);
    }

    private JsonElement forgotPassword(JsonObject in) {
        JsonObject m = store.memberByEmail(Store.str(in, "email"));
        if (m == null) throw new BackendServer.ApiError(404, 1520, "No account for this email");
        String resetToken = store.newToken();
        m.addProperty("passwordResetToken", resetToken);
        return Store.obj("status", "success", "message", "Password reset email sent", "email", Store.str(m, "email"));
    }

    private JsonElement changePassword(JsonObject in) {
        JsonObject session = store.sessions.get(Store.str(in, "token"));
        JsonObject m = store.memberByEmail(Store.str(in, "email"));
        if (session == null || m == null || !Store.str(session, "memberId").equals(Store.str(m, "memberId"))) {
            throw new BackendServer.ApiError(401, 1502, "Session is not valid");
        }
        if (!Store.str(m, "password").equals(Store.str(in, "oldPassword"))) throw new BackendServer.ApiError(400, 1521, "Current password is wrong");
        String next = Store.str(in, "newPassword");
        if (next.length() < 8 || !next.matches(".*\\d.*") || !next.matches(".*[A-Za-z].*")) {
            throw new BackendServer.ApiError(400, 1512, "Password does not meet the rules");
        }
        m.addProperty("password", next);
        return Store.obj("status", "success", "message", "Password changed");
    }

    private JsonElement logout(JsonObject in) {
        JsonObject s = store.sessions.remove(Store.str(in, "token"));
        if (s == null) throw new BackendServer.ApiError(401, 1502, "Session is not valid");
        return Store.obj("status", "success", "memberId", Store.str(s, "memberId"));
    }

    private JsonElement refresh(JsonObject in) {
        JsonObject s = store.sessions.get(Store.str(in, "token"));
        if (s == null || !Store.str(s, "refreshToken").equals(Store.str(in, "refreshToken"))) {
            throw new BackendServer.ApiError(401, 1502, "Refresh token is not valid");
        }
        if (OffsetDateTime.parse(Store.str(s, "expiry"), Store.EXPIRY)
                .plusMinutes(store.config.get("refreshGraceMinutes").getAsInt()).isBefore(OffsetDateTime.now())) {
            store.sessions.remove(Store.str(in, "token"));
            throw new BackendServer.ApiError(401, 1501, "Session expired");
        }
        store.sessions.remove(Store.str(in, "token"));
        return store.openSession(store.member(Store.str(s, "memberId")));
    }
}
