// Backend stand-in: app launch config, member account, loyalty, offers and device routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    private final Store store;
    private final StayRoutes stays;
    private final VoucherRoutes vouchers;

    AccountRoutes(Store store, StayRoutes stays, VoucherRoutes vouchers) {
        this.store = store;
        this.stays = stays;
        this.vouchers = vouchers;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("getapplaunchconfig", this::launchConfig);
        r.put("getmemberdashboard", this::dashboard);
        r.put("getofferdetails", this::offers);
        r.put("getmarketingconsent", this::marketingConsent);
        r.put("registerdevice", this::registerDevice);
        r.put("copywrites", this::copywrites);
        r.put("getplannedmessages", this::plannedMessages);
        r.put("updatememberprofile", this::updateProfile);
        r.put("uploadmemberphoto", this::uploadPhoto);
        r.put("deactivatememberaccount", this::deactivate);
        r.put("updatememberpreferences", this::updatePreferences);
        r.put("getmemberpreferences", this::memberPreferences);
        r.put("getlistofinterests", this::interests);
        r.put("milesprogramme", this::milesProgrammes);
        r.put("milestnc", this::milesTerms);
        r.put("getaccountactivity", this::activity);
        r.put("generateEmail", this::appFeedback);
        r.put("processtransaction", this::processTransaction);
        r.put("getpointspurchase", this::pointsPackages);
        r.put("verifypointspurchase", this::verifyPointsPurchase);
        r.put("purchasepoints", this::purchase);
        r.put("purchasedpointspdf", this::receipt);
        r.put("getpurchasepointdetails", this::purchaseHistory);
        r.put("maintainupgradetierinfo", this::tierOptions);
        r.put("getmembercard", this::cards);
        r.put("generatetokenizationurl", this::tokenizationUrl);
        r.put("addmembercard", this::addCard);
        r.put("updatemembercard", this::updateCard);
        r.put("removemembercard", this::removeCard);
        r.put("{lang}/member/user-profile/jcr:content/content/asr-booking-page-user-panel-control.json", this::pointsTerms);
        r.put("member/user-profile/jcr:content/content/asr-booking-page-user-panel-control.json", this::pointsTerms);
        r.put("v1/open", this::linkSession);
        r.put("v1/install", this::linkSession);
    }

    /** The Branch SDK's session start (open, or install on a first launch): the data of the link the app was opened from, as a JSON string. */
    private JsonElement linkSession(BackendServer.Req req) {
        String url = req.str("android_app_link_url");
        JsonObject data = new JsonObject();
        for (JsonElement e : store.links) if (!url.isEmpty() && Store.str(e.getAsJsonObject(), "url").equalsIgnoreCase(url)) data = e.getAsJsonObject().getAsJsonObject("data").deepCopy();
        data.addProperty("+clicked_branch_link", data.size() > 0);
        data.addProperty("+is_first_session", req.path.endsWith("install"));
        if (Store.bool(data, "+clicked_branch_link")) data.addProperty("~referring_link", url);
        String device = req.str("randomized_device_token").isEmpty() ? store.newToken() : req.str("randomized_device_token");
        String bundle = req.str("randomized_bundle_token").isEmpty() ? store.newToken() : req.str("randomized_bundle_token");
        return Store.obj("session_id", store.newId(""), "randomized_device_token", device, "randomized_bundle_token", bundle,
                "link", "https://asr.app.link?%24randomized_bundle_token=" + bundle, "data", data.toString());
    }

    private JsonElement copywrites(BackendServer.Req req) {
        JsonObject all = store.config.getAsJsonObject("copywritesByLanguage");
        List<String> languages = Store.strings(req.body, "language");
        String language = languages.isEmpty() ? "en" : languages.get(0).toLowerCase();
        JsonObject texts = all.has(language) ? all.getAsJsonObject(language) : all.getAsJsonObject("en");
        JsonObject out = Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"),
                "copyWriteVersion", Store.str(store.config.getAsJsonObject("launch"), "copyWriteVersion"));
        List<String> categories = Store.strings(req.body, "category");
        for (Map.Entry<String, JsonElement> e : texts.entrySet()) {
            if (categories.isEmpty() || categories.contains(e.getKey())) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private JsonElement plannedMessages(BackendServer.Req req) {
        LocalDateTime now = LocalDateTime.now();
        List<String> properties = new java.util.ArrayList<>();
        for (JsonElement e : req.body.has("reservations") ? req.body.getAsJsonArray("reservations") : new JsonArray()) {
            if (e.isJsonObject()) properties.add(Store.str(e.getAsJsonObject(), "propertyCode"));
        }
        for (JsonElement e : store.config.getAsJsonArray("plannedMessages")) {
            JsonObject x = e.getAsJsonObject();
            LocalDateTime start = now.plusHours(Store.intOf(x, "startInHours", 0)), end = now.plusHours(Store.intOf(x, "endInHours", 0));
            String scope = Store.str(x, "propertyCode");
            if (now.isBefore(start) || now.isAfter(end) || (!scope.isEmpty() && !properties.contains(scope))) continue;
            return Store.obj("id", Store.str(x, "id"), "title", Store.str(x, "title"), "description", Store.str(x, "description"),
                    "shortDescription", Store.str(x, "shortDescription"), "startDate", start.format(Store.DATE_TIME),
                    "endDate", end.format(Store.DATE_TIME), "url", Store.str(x, "url"), "messageType", Store.str(x, "messageType"),
                    "impactType", Store.str(x, "impactType"), "displayStartDate", start.toLocalDate().toString(),
                    "displayEndDate", end.toLocalDate().toString(), "status", true, "isDismissed", false, "canShowMessage", true);
        }
        return Store.obj("id", "", "title", "", "description", "", "shortDescription", "", "startDate", "", "endDate", "", "url", "",
                "messageType", "None", "impactType", "", "displayStartDate", "", "displayEndDate", "", "status", false,
                "isDismissed", false, "canShowMessage", false);
    }

    // ---- profile and preferences ----

    private JsonElement updateProfile(BackendServer.Req req) {
        JsonObject m = store.requireMember(Store.str(req.body, "memberID").isEmpty() ? req : withMember(req, req.str("memberID")));
        JsonObject p = m.getAsJsonObject("profile");
        String[][] map = {{"title", "salutation"}, {"firstName", "firstName"}, {"lastName", "lastName"}, {"dateOfBirth", "dob"},
                {"mobileNumber", "mobileNumber"}, {"companyName", "companyName"}, {"countryOfResidence", "countryOfResidence"},
                {"nationality", "nationality"}, {"companyEmailAddress", "companyEmailAddress"}, {"euResident", "euResident"}};
        for (String[] f : map) {
            if (!req.body.has(f[0]) || req.body.get(f[0]).isJsonNull()) continue;
            String v = req.str(f[0]).trim();
            if ((f[1].equals("firstName") || f[1].equals("lastName")) && v.isEmpty()) throw new BackendServer.ApiError(400, 5101, "Name cannot be empty");
            if (f[1].equals("mobileNumber") && !v.isEmpty()) {
                for (JsonObject other : store.members) {
                    if (other != m && Store.str(other.getAsJsonObject("profile"), "mobileNumber").replaceAll("\\D", "").equals(v.replaceAll("\\D", ""))) {
                        throw new BackendServer.ApiError(409, 1513, "Mobile number already registered");
                    }
                }
            }
            if (f[1].equals("companyEmailAddress") && !v.equals(Store.str(p, "companyEmailAddress"))) p.addProperty("companyEmailStatus", v.isEmpty() ? "" : "Pending");
            p.addProperty(f[1], v);
        }
        return Store.obj("messageId", req.str("uniqueId"), "memberId", Store.str(m, "memberId"), "status", "success", "profile", store.profile(m));
    }

    private BackendServer.Req withMember(BackendServer.Req req, String memberId) {
        JsonObject b = req.body.deepCopy();
        b.addProperty("memberId", memberId);
        return new BackendServer.Req(req.path, req.method, req.query, b, req.jwt, req.authorization);
    }

    private JsonElement uploadPhoto(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        String image = req.str("base64Image");
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(image.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new BackendServer.ApiError(400, 5102, "Photo is not valid Base64");
        }
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) throw new BackendServer.ApiError(400, 5103, "Photo must be a JPEG or PNG image");
        if (bytes.length > store.config.get("maxPhotoBytes").getAsInt()) throw new BackendServer.ApiError(400, 5104, "Photo is too large");
        m.addProperty("profilePhoto", "data:image/" + (jpeg ? "jpeg" : "png") + ";base64," + java.util.Base64.getEncoder().encodeToString(bytes));
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "success",
                "profilePhoto", Store.str(m, "profilePhoto"));
    }

    private JsonElement deactivate(BackendServer.Req req) {
        // The app warns about stays ahead and then asks anyway, so deactivation goes through with them.
        JsonObject m = store.requireMember(req);
        m.addProperty("status", "deactivated");
        store.sessions.values().removeIf(s -> Store.str(s, "memberId").equals(Store.str(m, "memberId")));
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "success");
    }

    private JsonElement updatePreferences(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject pref = m.getAsJsonObject("preference");
        if (req.body.has("programmeCode") && req.body.has("membershipNo")) return addMiles(req, m);
        String currency = req.str("currencyCode");
        if (!currency.isEmpty() && !store.config.getAsJsonObject("usdPerUnit").has(currency)) {
            throw new BackendServer.ApiError(400, 3020, "Unsupported currency " + currency);
        }
        if (!req.str("language").isEmpty()) pref.addProperty("language", req.str("language"));
        if (!currency.isEmpty()) pref.addProperty("currency", currency);
        for (String k : new String[]{"eventsAndActivities", "offers", "roomPreferences"}) if (req.body.has(k)) pref.add(k, req.body.get(k));
        if (req.body.has("bedType")) pref.addProperty("bedType", req.str("bedType"));
        if (req.body.has("unsubscribe")) pref.addProperty("unsubscribe", Store.bool(req.body, "unsubscribe"));
        if (req.body.has("appNotification")) pref.addProperty("appNotification", Store.bool(req.body, "appNotification"));
        if (Store.bool(pref, "unsubscribe")) pref.add("offers", new JsonArray());
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "success",
                "errorCode", "", "errorDetail", "", "errorDescription", "");
    }

    private JsonArray milesOf(JsonObject m) {
        if (!m.has("milesProgrammes")) m.add("milesProgrammes", new JsonArray());
        return m.getAsJsonArray("milesProgrammes");
    }

    private JsonObject milesProgramme(String code) {
        for (JsonElement e : store.config.getAsJsonArray("milesProgrammes")) {
            if (Store.str(e.getAsJsonObject(), "programmeCode").equals(code)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, 5601, "Unknown miles programme " + code);
    }

    private JsonObject milesResponse(BackendServer.Req req, JsonObject m) {
        JsonObject pref = m.getAsJsonObject("preference");
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "success",
                "preference", List.of(Store.obj("unsubscribe", Store.bool(pref, "unsubscribe"), "appNotification", Store.bool(pref, "appNotification"),
                        "language", Store.str(pref, "language"), "currency", Store.str(pref, "currency"), "bedType", Store.str(pref, "bedType"))),
                "milesProgrammeInfo", milesOf(m), "errorCode", "", "errorMessage", "", "errorDetail", "", "content", "");
    }

    /** Links a frequent-flyer account: the number must fit the programme and the names must be the member's. */
    private JsonElement addMiles(BackendServer.Req req, JsonObject m) {
        JsonObject programme = milesProgramme(req.str("programmeCode"));
        String number = req.str("membershipNo").trim();
        if (!number.matches(Store.str(programme, "numberPattern"))) throw new BackendServer.ApiError(400, 5602, "Membership number is not valid");
        JsonObject prof = m.getAsJsonObject("profile");
        if (!req.str("milesProgrammeFirstName").trim().equalsIgnoreCase(Store.str(prof, "firstName"))
                || !req.str("milesProgrammeLastName").trim().equalsIgnoreCase(Store.str(prof, "lastName"))) {
            throw new BackendServer.ApiError(400, 5603, "Names must match your membership profile");
        }
        JsonArray list = milesOf(m);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (Store.str(list.get(i).getAsJsonObject(), "programmeCode").equals(req.str("programmeCode"))) list.remove(i);
        }
        for (JsonElement e : list) e.getAsJsonObject().addProperty("isDefault", false);
        list.add(Store.obj("programmeCode", req.str("programmeCode"), "membershipNo", number,
                "milesProgrammeFirstName", req.str("milesProgrammeFirstName").trim(), "milesProgrammeLastName", req.str("milesProgrammeLastName").trim(),
                "programmeName", Store.str(programme, "programmeName"), "isDefault", true));
        return milesResponse(req, m);
    }

    private JsonElement memberPreferences(BackendServer.Req req) {
        return milesResponse(req, store.requireMember(req));
    }

    private JsonElement milesProgrammes(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        String linked = "";
        for (JsonElement e : milesOf(m)) if (Store.bool(e.getAsJsonObject(), "isDefault")) linked = Store.str(e.getAsJsonObject(), "programmeCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.config.getAsJsonArray("milesProgrammes")) {
            JsonObject p = e.getAsJsonObject();
            out.add(Store.obj("programmeName", Store.str(p, "programmeName"), "programmeCode", Store.str(p, "programmeCode"),
                    "isSelected", Store.str(p, "programmeCode").equals(linked)));
        }
        return Store.obj("milesProgramme", out, "messageId", req.str("messageId"),
                "earnMilesAvailable", store.config.getAsJsonObject("launch").get("earnMilesAvailable").getAsBoolean(), "memberId", Store.str(m, "memberId"));
    }

    private JsonElement milesTerms(BackendServer.Req req) {
        JsonObject programme = milesProgramme(req.str("programmeCode"));
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "content", Store.str(programme, "terms"));
    }

    private JsonElement interests(BackendServer.Req req) {
        JsonObject m = store.member(req.str("memberId"));
        List<String> chosen = m == null ? List.of() : Store.strings(m.getAsJsonObject("preference"), "eventsAndActivities");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.config.getAsJsonArray("interests")) {
            String code = Store.str(e.getAsJsonObject(), "code");
            list.add(Store.obj("code", code, "description", Store.str(e.getAsJsonObject(), "description"), "selected", chosen.contains(code)));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "interestLists", list);
    }

    private JsonElement activity(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        String filter = req.str("filter").toLowerCase();
        List<JsonObject> items = new java.util.ArrayList<>();
        JsonArray all = m.getAsJsonArray("activity");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            String type = Store.str(a, "activityType").toLowerCase();
            if (filter.equals("earned") && !type.equals("earned") || filter.equals("redeemed") && !type.equals("redeemed")) continue;
            items.add(a);
        }
        // Bounds are 1-based and inclusive (the app asks 0-10, then 11-20...); 0 reads as 1.
        int from = Math.max(0, Store.intOf(req.body, "startPage", 0) - 1), to = Math.min(items.size(), Store.intOf(req.body, "endPage", 10));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(items.get(i));
        return Store.obj("messageId", req.str("messageId"), "isSuccess", true, "message", "", "pointsHistory", page);
    }

    private JsonElement appFeedback(BackendServer.Req req) {
        int rating = Store.intOf(req.body, "rating", 0);
        if (rating < 1 || rating > 5) throw new BackendServer.ApiError(400, 5201, "Rating must be 1 to 5");
        if (req.str("comments").length() > store.config.get("feedbackMaxLength").getAsInt()) throw new BackendServer.ApiError(400, 5202, "Comment is too long");
        JsonObject f = req.body.deepCopy();
        f.addProperty("receivedAt", LocalDateTime.now().format(Store.DATE_TIME));
        store.feedback.add(f);
        return f;
    }

    // ---- billing: transactions, points, tiers, cards ----

    private JsonElement processTransaction(BackendServer.Req req) {
        JsonObject tx = store.transaction(req.str("transaction_id"));
        boolean paid = "paid".equals(Store.str(tx, "status"));
        if (paid && !Store.bool(tx, "applied")) {
            tx.addProperty("applied", true);
            switch (Store.str(tx, "purpose")) {
                case "stay": stays.applyStayPayment(tx); break;
                case "points": creditPoints(tx); break;
                case "tier": applyTier(tx); break;
                case "vouchers": vouchers.issue(tx); break;
                case "modify": {
                    JsonObject r = store.reservation(Store.str(tx, "reference"));
                    JsonObject next = tx.getAsJsonObject("pending");
                    for (String k : next.keySet()) r.add(k, next.get(k));
                    r.addProperty("amountPaid", Store.num(r, "amountPaid") + Store.num(tx, "amount"));
                    break;
                }
                default: break;
            }
        }
        String last4 = Store.str(tx, "cardNumber").isEmpty() ? "" : Store.str(tx, "cardNumber").substring(Store.str(tx, "cardNumber").length() - 4);
        return Store.obj("messageId", req.str("messageId"), "member_id", Store.str(tx, "memberId"), "response_code", paid ? "0" : "1",
                "transaction_id", Store.str(tx, "transactionId"), "acquirer_transaction_id", paid ? "ACQ" + Store.str(tx, "transactionId") : "",
                "response_msg", paid ? "Payment successful" : "Payment not completed", "merchantId", store.config.get("merchantId").getAsString(),
                "exp_date", "", "ccType", Store.str(tx, "cardType"), "request_amount", Store.str(tx, "amount"), "request_ccy", Store.str(tx, "currency"),
                "authorized_amount", paid ? Store.str(tx, "amount") : "0", "authorized_ccy", Store.str(tx, "currency"),
                "payer_name", Store.str(tx, "payerName"), "paymentMode", "CC", "first_6_CreditCard", "", "last_4_CreditCard", last4,
                "URL_Generated", Store.str(tx, "paymentUrl"), "errorCode", paid ? "" : "4002",
                "errorMessage", paid ? "" : "Payment not completed", "order_id", Store.str(tx, "orderId"));
    }

    private JsonArray packages(String currency) {
        JsonArray out = new JsonArray();
        int seq = 0;
        for (JsonElement e : store.config.getAsJsonArray("pointPackages")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal usd = Store.dec(Store.num(p, "priceUSD"));
            out.add(Store.obj("points", Store.str(p, "points"), "amount", Store.money(usd, "USD"), "bonus", Store.str(p, "bonus"),
                    "sequence", Integer.toString(++seq), "localAmount", Store.money(Pricing.convert(store, usd, "USD", currency), currency),
                    "programmeCode", store.config.get("pointsProgrammeCode").getAsString()));
        }
        return out;
    }

    private JsonElement pointsPackages(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        String currency = req.str("currency").isEmpty() ? "USD" : req.str("currency");
        JsonArray channels = new JsonArray();
        JsonObject names = store.config.getAsJsonObject("cardNames");
        for (Map.Entry<String, JsonElement> e : names.entrySet()) {
            channels.add(Store.obj("title", e.getValue().getAsString(), "cardsList", java.util.List.of(Store.obj("src", "", "alt", e.getKey()))));
        }
        boolean blocked = store.config.getAsJsonObject("launch").get("buyPointsBlocked").getAsBoolean()
                || Store.num(m, "pointsPurchased") >= store.config.get("pointsPurchaseYearlyCap").getAsDouble();
        return Store.obj("messageId", req.str("messageId"), "title", "Buy points", "description",
                "Top up your points balance or send points as a gift.", "programmeCode", store.config.get("pointsProgrammeCode").getAsString(),
                "pointspurchase", blocked ? new JsonArray() : packages(currency), "paymentChannels", channels,
                "errorCode", blocked ? "5301" : "", "errorMessage", blocked ? "Points purchase limit reached" : "");
    }

    private JsonElement verifyPointsPurchase(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        double cap = store.config.get("pointsPurchaseYearlyCap").getAsDouble();
        double left = Math.max(0, cap - Store.num(m, "pointsPurchased"));
        if (left <= 0) throw new BackendServer.ApiError(400, 326, "Maximum points purchase reached");
        // What the remaining yearly allowance costs at the smallest package's price per point.
        JsonObject base = store.config.getAsJsonArray("pointPackages").get(0).getAsJsonObject();
        BigDecimal usd = Store.dec(left * Store.num(base, "priceUSD") / Store.num(base, "points"));
        String currency = req.str("currency").isEmpty() ? "USD" : req.str("currency");
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "success",
                "pointsPurchased", Store.num(m, "pointsPurchased"), "remainingPurchaseLimit", left,
                "availablePurchaseAmountSGD", Store.money(Pricing.convert(store, usd, "USD", "SGD"), "SGD"),
                "preferredCurrencyAmount", Store.money(Pricing.convert(store, usd, "USD", currency), currency),
                "errorCode", "", "errorMessage", "", "purchaserEmail", Store.str(m, "email"));
    }

    private JsonObject openCardPayment(JsonObject tx, JsonObject m, BackendServer.Req req) {
        tx.addProperty("orderId", req.str("orderId"));
        String payer = req.str("payerId");
        for (JsonElement c : m.getAsJsonArray("cards")) {
            JsonObject card = c.getAsJsonObject();
            if (!payer.isEmpty() && payer.equals(Store.str(card, "opgToken"))) {
                tx.addProperty("cardType", Store.str(card, "ccType"));
                tx.addProperty("cardNumber", Store.str(card, "ccNumber"));
                tx.addProperty("payerName", Store.str(card, "ccHolderName"));
            }
        }
        return Store.obj("errorCode", "", "errorMessage", "", "transactionId", Store.str(tx, "transactionId"), "orderId", req.str("orderId"),
                "messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "paymentURL", Store.str(tx, "paymentUrl"));
    }

    private JsonElement purchase(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        String type = req.str("purchaseType");
        if (type.equals("tier")) {
            JsonObject options = tierOptionsOf(m, "USD");
            JsonObject chosen = null;
            for (JsonElement e : options.getAsJsonArray("tierInfo")) {
                if (Math.abs(Store.num(e.getAsJsonObject(), "amount") - Store.num(req.body, "amount")) < 0.01) chosen = e.getAsJsonObject();
            }
            if (chosen == null) throw new BackendServer.ApiError(400, 5401, "No tier offer for this amount");
            JsonObject tx = store.openTransaction("tier", Store.str(m, "memberId"), Store.dec(Store.num(chosen, "amount")), "USD", Store.str(chosen, "tierCode"));
            tx.addProperty("tierType", Store.str(chosen, "type"));
            return openCardPayment(tx, m, req);
        }
        if (store.config.getAsJsonObject("launch").get("buyPointsBlocked").getAsBoolean()) throw new BackendServer.ApiError(400, 5301, "Points purchase is not available");
        String currency = req.str("currency").isEmpty() ? Store.str(m.getAsJsonObject("preference"), "currency") : req.str("currency");
        JsonObject pack = null;
        for (JsonElement e : packages(currency)) {
            if (Math.abs(Store.num(e.getAsJsonObject(), "localAmount") - Store.num(req.body, "amount")) < 0.01
                    || Math.abs(Store.num(e.getAsJsonObject(), "amount") - Store.num(req.body, "amount")) < 0.01) pack = e.getAsJsonObject();
        }
        if (pack == null) throw new BackendServer.ApiError(400, 5302, "No points package for this amount");
        double points = Store.num(pack, "points") + Store.num(pack, "bonus");
        if (Store.num(m, "pointsPurchased") + Store.num(pack, "points") > store.config.get("pointsPurchaseYearlyCap").getAsDouble()) {
            throw new BackendServer.ApiError(400, 5301, "Points purchase limit reached");
        }
        String receiver = req.str("receiverEmail").isEmpty() ? Store.str(m, "email") : req.str("receiverEmail");
        JsonObject target = store.memberByEmail(receiver);
        if (target == null) throw new BackendServer.ApiError(404, 5303, "The recipient is not a member");
        BigDecimal amount = Store.dec(Store.num(pack, "localAmount"));
        JsonObject tx = store.openTransaction("points", Store.str(m, "memberId"), amount, Store.str(pack, "localAmount").isEmpty() ? "USD" : currency,
                Store.str(target, "memberId"));
        tx.addProperty("points", Store.num(pack, "points"));
        tx.addProperty("bonus", Store.num(pack, "bonus"));
        tx.addProperty("totalPoints", points);
        tx.addProperty("gift", !target.equals(m));
        return openCardPayment(tx, m, req);
    }

    private void creditPoints(JsonObject tx) {
        JsonObject buyer = store.member(Store.str(tx, "memberId")), target = store.member(Store.str(tx, "reference"));
        long points = Math.round(Store.num(tx, "points")), bonus = Math.round(Store.num(tx, "bonus"));
        store.movePoints(target, points + bonus, Store.bool(tx, "gift") ? "gift" : "purchase",
                (Store.bool(tx, "gift") ? "Points received from " + Store.str(buyer, "email") : "Points purchased"), "");
        buyer.addProperty("pointsPurchased", Store.num(buyer, "pointsPurchased") + points);
        if (!buyer.has("purchases")) buyer.add("purchases", new JsonArray());
        buyer.getAsJsonArray("purchases").add(Store.obj("date", OffsetDateTime.now(ZoneOffset.ofHours(8)).format(Store.EXPIRY), "pointsType",
                Store.bool(tx, "gift") ? "pointsgifting" : "pointspurchase", "pointsEarned", points + bonus,
                "pointsPurchasedAmount", Store.num(tx, "amount"), "transactionId", Store.str(tx, "transactionId"), "orderId", Store.str(tx, "orderId")));
    }

    private JsonElement receipt(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject tx = null;
        for (JsonObject t : store.transactions.values()) {
            if (Store.str(t, "orderId").equals(req.str("orderId")) && Store.str(t, "memberId").equals(Store.str(m, "memberId"))) tx = t;
        }
        if (tx == null || !"paid".equals(Store.str(tx, "status"))) throw new BackendServer.ApiError(404, 5304, "No paid purchase for this order");
        String text = "Receipt\nOrder " + Store.str(tx, "orderId") + "\nTransaction " + Store.str(tx, "transactionId")
                + "\nPoints " + Math.round(Store.num(tx, "points")) + " + bonus " + Math.round(Store.num(tx, "bonus"))
                + "\nAmount " + Store.str(tx, "currency") + " " + Store.str(tx, "amount") + "\nPurchaser " + Store.str(m, "email");
        return Store.obj("errorCode", "", "errorMessage", "", "messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"),
                "base64pdf", java.util.Base64.getEncoder().encodeToString(Pdf.of(text)));
    }

    private JsonElement purchaseHistory(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonArray all = m.has("purchases") ? m.getAsJsonArray("purchases") : new JsonArray();
        int from = Math.max(1, Store.intOf(req.body, "startNumber", 1)), to = Math.min(all.size(), Store.intOf(req.body, "endNumber", all.size()));
        JsonArray page = new JsonArray();
        for (int i = all.size() - from; i >= all.size() - to && i >= 0; i--) {
            JsonObject x = all.get(i).getAsJsonObject().deepCopy();
            x.addProperty("sequence", all.size() - i);
            x.addProperty("expiry", OffsetDateTime.parse(Store.str(x, "date"), Store.EXPIRY).plusYears(3).format(Store.EXPIRY));
            x.addProperty("tierName", Store.str(m, "tierCode"));
            x.addProperty("totalNumber", all.size());
            x.addProperty("startNumber", from);
            x.addProperty("endNumber", to);
            page.add(x);
        }
        return Store.obj("memberId", Store.str(m, "memberId"), "pointsPurchaseBalance", Long.toString(Math.round(Store.num(m, "pointsPurchased"))),
                "transactionDetails", page);
    }

    private JsonObject tierOptionsOf(JsonObject m, String currency) {
        JsonObject tier = store.tier(Store.str(m, "tierCode"));
        double spend = Store.num(m, "currentSpend"), rate = store.config.get("tierPurchasePricePerUSD").getAsDouble();
        JsonArray info = new JsonArray();
        double maintainGap = Store.num(tier, "maintainAmount") - spend;
        if (maintainGap > 0) info.add(tierOption("Maintain", tier, maintainGap * rate, currency));
        for (int i = 0; i < store.tiers.size() - 1; i++) {
            if (store.tiers.get(i).getAsJsonObject() == tier) {
                JsonObject next = store.tiers.get(i + 1).getAsJsonObject();
                info.add(tierOption("Upgrade", next, (Store.num(next, "beginAmount") - spend) * rate, currency));
            }
        }
        return Store.obj("currentSpend", spend, "currentSpendPrefCurrency", Pricing.convert(store, Store.dec(spend), "USD", currency).doubleValue(),
                "currentTierCode", Store.str(m, "tierCode"), "tierExpiryDate", dashboardDate(Store.str(m, "tierExpiryDate")),
                "programmeCode", store.config.get("tierProgrammeCode").getAsString(), "tierInfo", info, "errorCode", "", "errorMessage", "");
    }

    private JsonObject tierOption(String type, JsonObject tier, double usd, String currency) {
        BigDecimal amount = Store.round(Store.dec(usd), "USD");
        return Store.obj("type", type, "pointsToPurchase", Math.ceil(usd / store.config.get("usdPerPoint").getAsDouble()),
                "amount", amount.doubleValue(), "amountPrefCurrency", Store.round(Pricing.convert(store, amount, "USD", currency), currency).doubleValue(),
                "bonus", (int) Math.round(usd * store.config.get("pointsPerUSD").getAsDouble()), "tierCode", Store.str(tier, "tierCode"),
                "tierBenefit", tier.has("benefits") ? tier.get("benefits") : new JsonArray());
    }

    private JsonElement tierOptions(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject out = tierOptionsOf(m, req.str("currency").isEmpty() ? "USD" : req.str("currency"));
        out.addProperty("messageId", req.str("messageId"));
        out.addProperty("memberId", Store.str(m, "memberId"));
        return out;
    }

    private void applyTier(JsonObject tx) {
        JsonObject m = store.member(Store.str(tx, "memberId"));
        JsonObject tier = store.tier(Store.str(tx, "reference"));
        double target = Store.str(tx, "tierType").equals("Maintain") ? Store.num(tier, "maintainAmount") : Store.num(tier, "beginAmount");
        m.addProperty("currentSpend", Math.max(Store.num(m, "currentSpend"), target));
        m.addProperty("tierCode", Store.str(tier, "tierCode"));
        m.addProperty("tierExpiryDate", LocalDate.of(Store.today().getYear() + 1, 12, 31).toString());
        store.movePoints(m, Math.round(Store.num(tx, "amount") * store.config.get("pointsPerUSD").getAsDouble()), "tier",
                "Tier " + Store.str(tx, "tierType") + ": " + Store.str(tier, "tierCode"), "");
    }

    private JsonArray cardList(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            String num = Store.str(c, "ccNumber");
            out.add(Store.obj("ccID", Store.str(c, "cardId"), "merchantId", store.config.get("merchantId").getAsString(), "ccNumber", num,
                    "ccHolderName", Store.str(c, "ccHolderName"), "ccExpiryDate", Store.str(c, "ccExpiryDate"), "isDefault", Store.bool(c, "isDefault"),
                    "ccType", Store.str(c, "ccType"), "opgToken", Store.str(c, "opgToken"),
                    "creditCardDisplayName", Store.str(store.config.getAsJsonObject("cardNames"), Store.str(c, "ccType")) + " " + num.substring(Math.max(0, num.length() - 4)),
                    "enabled", true, "errorMesage", ""));
        }
        return out;
    }

    private JsonElement cards(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "creditCards", cardList(m));
    }

    private JsonElement tokenizationUrl(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        if (m.getAsJsonArray("cards").size() >= store.config.get("maxSavedCards").getAsInt()) throw new BackendServer.ApiError(400, 5501, "Too many saved cards");
        JsonObject tx = store.openTransaction("tokenize", Store.str(m, "memberId"), BigDecimal.ZERO, "USD", "");
        tx.addProperty("orderId", req.str("order_id"));
        return Store.obj("message_id", req.str("messageId"), "member_id", Store.str(m, "memberId"), "order_id", req.str("order_id"),
                "payment_url", Store.str(tx, "paymentUrl"));
    }

    private JsonElement addCard(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject tx = null;
        for (JsonObject t : store.transactions.values()) {
            boolean same = Store.str(t, "transactionId").equals(req.str("transaction_id"))
                    || (!req.str("order_id").isEmpty() && Store.str(t, "orderId").equals(req.str("order_id")));
            if (same && "tokenize".equals(Store.str(t, "purpose")) && Store.str(t, "memberId").equals(Store.str(m, "memberId"))) tx = t;
        }
        if (tx == null) throw new BackendServer.ApiError(404, 4001, "Unknown card request");
        if (!tx.has("card")) throw new BackendServer.ApiError(400, 5502, "Card details were not entered");
        if (!Store.bool(tx, "applied")) {
            tx.addProperty("applied", true);
            JsonObject c = tx.getAsJsonObject("card");
            String number = Store.str(c, "number");
            boolean first = m.getAsJsonArray("cards").size() == 0;
            m.getAsJsonArray("cards").add(Store.obj("cardId", store.newId("CARD"), "ccType", Store.str(c, "type"),
                    "ccNumber", "XXXXXXXXXXXX" + number.substring(number.length() - 4), "ccExpiryDate", Store.str(c, "expiry"),
                    "ccHolderName", Store.str(c, "holder"), "opgToken", "tok_" + store.newToken(), "isDefault", first));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "creditCards", cardList(m));
    }

    private JsonObject card(JsonObject m, String id) {
        for (JsonElement e : m.getAsJsonArray("cards")) if (Store.str(e.getAsJsonObject(), "cardId").equals(id)) return e.getAsJsonObject();
        throw new BackendServer.ApiError(404, 5503, "Card not found");
    }

    private JsonElement updateCard(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject c = card(m, req.str("ccId"));
        if (Store.bool(req.body, "isDefault")) {
            for (JsonElement e : m.getAsJsonArray("cards")) e.getAsJsonObject().addProperty("isDefault", false);
            c.addProperty("isDefault", true);
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "creditCards", cardList(m));
    }

    private JsonElement removeCard(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject c = card(m, req.str("ccId"));
        JsonArray cards = m.getAsJsonArray("cards");
        cards.remove(c);
        if (Store.bool(c, "isDefault") && cards.size() > 0) cards.get(0).getAsJsonObject().addProperty("isDefault", true);
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "creditCards", cardList(m));
    }

    private JsonElement pointsTerms(BackendServer.Req req) {
        JsonObject terms = store.config.getAsJsonObject("pointsPurchaseTermsByLanguage");
        String lang = req.params.getOrDefault("lang", "zh");
        return Store.obj("purchasePointTermAndCondition", (terms.has(lang) ? terms.get(lang) : terms.get("en")).getAsString());
    }

    private String language(BackendServer.Req req) {
        String l = req.str("language");
        return l.isEmpty() ? "en" : l.toLowerCase();
    }

    private JsonElement localized(JsonObject byLanguage, String language) {
        return byLanguage.has(language) ? byLanguage.get(language) : byLanguage.get("en");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Store.intOf(Store.obj("v", x[i].replaceAll("\\D", "")), "v", 0) : 0;
            int q = i < y.length ? Store.intOf(Store.obj("v", y[i].replaceAll("\\D", "")), "v", 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonElement launchConfig(BackendServer.Req req) {
        JsonObject launch = store.config.getAsJsonObject("launch");
        String language = language(req);
        String os = req.str("appOS").isEmpty() ? "android" : req.str("appOS").toLowerCase();
        String appVersion = req.str("appVersion");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : launch.entrySet()) {
            if (!e.getKey().endsWith("ByLanguage") && !e.getKey().equals("forceUpdate") && !e.getKey().equals("latestVersion")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        out.addProperty("messageId", req.str("messageId"));
        out.addProperty("language", language);
        out.addProperty("location", req.str("location"));
        out.addProperty("appOS", os);
        out.addProperty("appVersion", Store.str(launch.getAsJsonObject("latestVersion"), os));
        out.add("appTncContent", localized(launch.getAsJsonObject("appTncContentByLanguage"), language));
        out.add("tncConfig", localized(launch.getAsJsonObject("tncConfigByLanguage"), language));
        out.add("marketingConsent", localized(store.config.getAsJsonObject("marketingConsentByLanguage"), language));
        boolean force = false;
        for (String list : new String[]{"androidForceUpdate", "iOSForceUpdate"}) {
            JsonArray entries = new JsonArray();
            for (JsonElement e : launch.getAsJsonObject("forceUpdate").getAsJsonArray(list)) {
                JsonObject f = e.getAsJsonObject();
                boolean update = !appVersion.isEmpty() && compareVersions(appVersion, Store.str(f, "minVersion")) < 0;
                entries.add(Store.obj("storeid", f.get("storeid"), "version", Store.str(f, "minVersion"), "update", update));
                if (update && list.toLowerCase().startsWith(os)) force = true;
            }
            out.add(list, entries);
        }
        out.addProperty("forceUpdateApp", force);
        return out;
    }

    JsonObject dashboardOf(JsonObject m, String messageId) {
        JsonObject tier = store.tier(Store.str(m, "tierCode"));
        JsonObject next = null;
        for (int i = 0; i < store.tiers.size() - 1; i++) {
            if (store.tiers.get(i).getAsJsonObject() == tier) next = store.tiers.get(i + 1).getAsJsonObject();
        }
        double spend = Store.num(m, "currentSpend"), begin = Store.num(tier, "beginAmount");
        double pct = next == null ? 100 : Math.min(100, Math.max(0, (spend - begin) * 100 / (Store.num(next, "beginAmount") - begin)));
        String expiry = Store.str(m, "tierExpiryDate");
        if (expiry.isEmpty()) expiry = LocalDate.of(Store.today().getYear() + 1, 12, 31).toString();
        JsonObject points = Store.obj("maintainTierAmount", Store.num(tier, "maintainAmount"), "tierExpiryDate", dashboardDate(expiry),
                "tierCode", Store.str(m, "tierCode"), "points", Store.num(m, "points"), "currentSpend", spend,
                "beginAmount", begin, "percentageCompletion", Math.round(pct * 100) / 100.0,
                "nextTierAmount", next == null ? 0 : Store.num(next, "beginAmount"),
                "spendToNextTier", next == null ? 0 : Math.max(0, Store.num(next, "beginAmount") - spend));
        JsonArray expiring = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("expiringPoints")) {
            JsonObject x = e.getAsJsonObject();
            if (!LocalDate.parse(Store.str(x, "expiringDate")).isBefore(Store.today())) {
                expiring.add(Store.obj("points", Store.num(x, "points"), "expiringDate", dashboardDate(Store.str(x, "expiringDate"))));
            }
        }
        JsonArray prefs = new JsonArray();
        prefs.add(m.getAsJsonObject("preference").deepCopy());
        double purchased = Store.num(m, "pointsPurchased");
        JsonObject dashboard = Store.obj("profilePhoto", Store.str(m, "profilePhoto"), "memberPointsandTier", java.util.List.of(points),
                "expiringPoints", expiring, "preference", prefs,
                "purchasePointsDetails", Store.obj("pointsPurchasedBalance", purchased,
                        "displayStatus", purchased < store.config.get("pointsPurchaseYearlyCap").getAsDouble()));
        return Store.obj("messageId", messageId, "memberId", Store.str(m, "memberId"), "memberDashboard", dashboard);
    }

    private JsonElement dashboard(BackendServer.Req req) {
        return dashboardOf(store.requireMember(req), req.str("messageId"));
    }

    private JsonElement offers(BackendServer.Req req) {
        JsonObject member = store.member(req.str("memberId"));
        LocalDate today = Store.today();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.offers) {
            JsonObject o = e.getAsJsonObject();
            if (LocalDate.parse(Store.str(o, "archive_date").substring(0, 10)).isBefore(today)) continue;
            if (Store.bool(o, "memberOnly") && member == null) continue;
            JsonObject copy = o.deepCopy();
            copy.remove("memberOnly");
            copy.remove("discountPercent");
            JsonObject byLanguage = copy.has("titleByLanguage") ? copy.remove("titleByLanguage").getAsJsonObject() : null;
            if (byLanguage != null && byLanguage.has(language(req))) copy.add("title", byLanguage.get(language(req)));
            out.add(copy);
        }
        return out;
    }

    private JsonElement marketingConsent(BackendServer.Req req) {
        JsonElement content = localized(store.config.getAsJsonObject("marketingConsentByLanguage"), language(req));
        JsonObject m = store.member(req.str("memberId"));
        JsonObject out = Store.obj("messageId", req.str("messageId"), "errorCode", "", "message", "success", "content", content);
        if (m != null) out.addProperty("consentGiven", Store.strings(m.getAsJsonObject("preference"), "offers").contains("M"));
        return out;
    }

    private JsonElement registerDevice(BackendServer.Req req) {
        JsonObject m = store.member(req.str("memberId"));
        if (m == null) throw new BackendServer.ApiError(404, 1530, "Unknown member");
        boolean logout = false;
        String token = "";
        for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (v.equalsIgnoreCase("logout")) logout = true;
            if (e.getKey().toLowerCase().contains("token") || e.getKey().equalsIgnoreCase("id")
                    || e.getKey().equalsIgnoreCase("deviceId") || e.getKey().equalsIgnoreCase("registrationId")) token = v;
        }
        JsonArray devices = m.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (Store.str(devices.get(i).getAsJsonObject(), "token").equals(token)) devices.remove(i);
        }
        if (!logout && !token.isEmpty()) {
            JsonObject d = req.body.deepCopy();
            d.addProperty("token", token);
            devices.add(d);
        }
        return Store.obj("messageId", req.str("messageId"), "status", "success");
    }

    /** The dashboard's dates as the app parses them: "yyyy-MM-dd HH:mm:ss.SSSXXX", end of that day. */
    static String dashboardDate(String day) {
        return day.isEmpty() ? day : day + " 23:59:59.000+08:00";
    }
}
