// Backend stand-in: a member's vouchers (list, link, validate, apply) and voucher programme details.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

final class VoucherRoutes {
    /** The shop's offer end as BrowseVoucherAdapter and BuyVoucherDetailFragment parse it. */
    private static final DateTimeFormatter SHOP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private final Store store;

    VoucherRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("getmembervouchers", this::memberVouchers);
        r.put("linkvoucher", this::link);
        r.put("validatevoucher", this::validate);
        r.put("listofredeemablevoucher", this::redeemable);
        r.put("redeemmembervoucher", this::redeem);
        r.put("getvoucherdetail", this::detail);
        r.put("getvouchermetadata", this::metadata);
        r.put("searchvoucher", this::search);
        r.put("reservepurchasevoucher", this::reservePurchase);
        r.put("purchasedvoucherpdf", this::purchaseReceipt);
    }

    // ---- voucher shop ----

    private List<JsonObject> catalogue(List<String> programmes) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.voucherCatalogue) {
            JsonObject c = e.getAsJsonObject();
            if (programmes.isEmpty() || programmes.contains(Store.str(c, "programmeCode"))) out.add(c);
        }
        return out;
    }

    private JsonObject programme(String code) {
        for (JsonObject c : catalogue(List.of())) if (Store.str(c, "programmeCode").equals(code)) return c;
        throw new BackendServer.ApiError(404, 6005, "Voucher programme not found");
    }

    private JsonElement metadata(BackendServer.Req req) {
        java.util.Set<String> categories = new java.util.LinkedHashSet<>(), cities = new java.util.LinkedHashSet<>(), countries = new java.util.LinkedHashSet<>();
        java.util.Set<String> props = new java.util.LinkedHashSet<>();
        for (JsonObject c : catalogue(Store.strings(req.body, "voucherProgrammeCode"))) {
            categories.add(Store.str(c, "category"));
            props.addAll(Store.strings(c, "properties"));
        }
        JsonArray countryList = new JsonArray(), propertyList = new JsonArray();
        for (String code : props) {
            JsonObject p = store.property(code);
            cities.add(Store.str(p, "cityName"));
            if (countries.add(Store.str(p, "countryCode"))) countryList.add(Store.obj("countryCode", Store.str(p, "countryCode"), "countryName", Store.str(p, "countryName")));
            propertyList.add(Store.obj("propertyCode", code, "propertyName", Store.str(p, "propertyName")));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "categories", new java.util.ArrayList<>(categories),
                "countries", countryList, "properties", propertyList, "cities", new java.util.ArrayList<>(cities));
    }

    private JsonObject shopJson(JsonObject c, String pref, int sequence) {
        String currency = Store.str(c, "currency");
        BigDecimal price = Store.dec(Store.num(c, "price"));
        List<String> countries = new java.util.ArrayList<>();
        for (String code : Store.strings(c, "properties")) countries.add(Store.str(store.property(code), "countryCode"));
        String image = "/content/dam/vouchers/" + Store.str(c, "category") + ".jpg";
        return Store.obj("language", "en", "voucherUrl", "", "description", Store.str(c, "description"), "imageThumbnail", image,
                "altThumbnail", Store.str(c, "title"), "urgencyTrigger", Store.intOf(c, "inventory", 0) < 10 ? 1 : 0,
                "expiryDate", Store.today().plusDays(Store.intOf(c, "validityDays", 365)).atStartOfDay().format(SHOP_DATE), "voucherTitle", Store.str(c, "title"),
                "voucherEnTitle", Store.str(c, "title"), "category", Store.str(c, "category"), "propertyCode", c.get("properties"),
                "country", countries, "userCountryCode", countries, "voucherProgrammeCode", Store.str(c, "programmeCode"), "featured", "true",
                "private", false, "sequence", sequence, "inventory", Store.intOf(c, "inventory", 0), "applicableLevel", "property",
                "basePrice", price.doubleValue(), "preferredCurrencyBasePrice", Pricing.convert(store, price, currency, pref).doubleValue(),
                "promoPrice", price.doubleValue(), "preferredCurrencyPromoPrice", Store.round(Pricing.convert(store, price, currency, pref), pref).doubleValue(),
                "voucherCap", Store.intOf(c, "perMemberCap", 5), "purchaseStartDate", Store.today().minusDays(30).toString(),
                "purchaseEndDate", Store.today().plusDays(90).toString(), "paymentChannel", "CC", "purchaseCode", Store.str(c, "programmeCode"),
                "complimentary", "false", "currency", currency);
    }

    private JsonElement search(BackendServer.Req req) {
        String name = req.str("voucherName"), country = req.str("countryCode"), city = req.str("city");
        List<String> cats = Store.strings(req.body, "voucherCategory"), props = Store.strings(req.body, "propertyCode");
        String pref = req.str("currency").isEmpty() ? "USD" : req.str("currency");
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject c : catalogue(Store.strings(req.body, "voucherProgrammeCode"))) {
            if (!name.isEmpty() && !Store.contains(Store.str(c, "title"), name)) continue;
            if (!cats.isEmpty() && !cats.contains(Store.str(c, "category"))) continue;
            boolean inCountry = country.isEmpty(), inCity = city.isEmpty(), inProps = props.isEmpty();
            for (String code : Store.strings(c, "properties")) {
                JsonObject p = store.property(code);
                inCountry |= Store.str(p, "countryCode").equalsIgnoreCase(country);
                inCity |= Store.str(p, "cityName").equalsIgnoreCase(city) || Store.str(p, "city").equalsIgnoreCase(city);
                inProps |= props.contains(code);
            }
            if (inCountry && inCity && inProps && Store.intOf(c, "inventory", 0) > 0) found.add(c);
        }
        if ("price".equalsIgnoreCase(req.str("sortBy"))) {
            found.sort(java.util.Comparator.comparingDouble(c -> Pricing.convert(store, Store.dec(Store.num(c, "price")), Store.str(c, "currency"), "USD").doubleValue()));
        }
        int from = Math.max(1, Store.intOf(req.body, "startNumber", 1)), to = Math.min(found.size(), Store.intOf(req.body, "endNumber", found.size()));
        JsonArray out = new JsonArray();
        for (int i = from - 1; i < to; i++) out.add(shopJson(found.get(i), pref, i + 1));
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "voucher", out,
                "totalNumber", found.size(), "startNumber", from, "endNumber", to);
    }

    private JsonElement reservePurchase(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonArray lines = req.body.has("vouchers") ? req.body.getAsJsonArray("vouchers") : new JsonArray();
        if (lines.size() == 0) throw new BackendServer.ApiError(400, 6101, "No vouchers selected");
        String currency = null;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject c = programme(Store.str(line, "voucherProgrammeCode"));
            int qty = Store.intOf(line, "quantity", 0);
            if (qty < 1 || qty > Store.intOf(c, "perMemberCap", 5)) throw new BackendServer.ApiError(400, 6102, "Quantity not allowed for " + Store.str(c, "title"));
            if (qty > Store.intOf(c, "inventory", 0)) throw new BackendServer.ApiError(409, 6103, Store.str(c, "title") + " is sold out");
            if (currency != null && !currency.equals(Store.str(c, "currency"))) throw new BackendServer.ApiError(400, 6104, "Buy vouchers of one currency at a time");
            currency = Store.str(c, "currency");
            total = total.add(Store.dec(Store.num(c, "price")).multiply(BigDecimal.valueOf(qty)));
        }
        JsonObject tx = store.openTransaction("vouchers", Store.str(m, "memberId"), total, currency, "");
        tx.add("lines", lines.deepCopy());
        tx.addProperty("orderId", req.str("orderId"));
        return Store.obj("errorCode", "", "errorMessage", "", "transactionId", Store.str(tx, "transactionId"), "orderId", req.str("orderId"),
                "messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "paymentURL", Store.str(tx, "paymentUrl"));
    }

    /** Issues the bought vouchers once their payment is in: to the buyer, a member recipient, or unlinked for a non-member. */
    void issue(JsonObject tx) {
        JsonObject buyer = store.member(Store.str(tx, "memberId"));
        JsonArray issued = new JsonArray();
        for (JsonElement e : tx.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject c = programme(Store.str(line, "voucherProgrammeCode"));
            String receiver = Store.str(line, "receiverEmail");
            JsonObject owner = receiver.isEmpty() ? buyer : store.memberByEmail(receiver);
            for (int i = 0; i < Store.intOf(line, "quantity", 0); i++) {
                String code = Store.str(c, "programmeCode") + store.newToken().substring(0, 8).toUpperCase().replaceAll("[^A-Z0-9]", "X");
                JsonObject v = Store.obj("voucherCode", code, "memberId", owner == null ? "" : Store.str(owner, "memberId"),
                        "category", Store.str(c, "category"), "title", Store.str(c, "title"), "currency", Store.str(c, "currency"),
                        "value", Store.num(c, "value"), "minSpend", 0, "status", owner == null ? "Unlinked" : "Active",
                        "issueDate", Store.today().toString(), "expiryDate", Store.today().plusDays(Store.intOf(c, "validityDays", 365)).toString(),
                        "programmeCode", Store.str(c, "programmeCode"), "properties", c.get("properties"), "description", Store.str(c, "description"),
                        "terms", "Valid for " + Store.intOf(c, "validityDays", 365) + " days from purchase.", "giftTo", receiver);
                store.vouchers.add(v);
                issued.add(code);
            }
            c.addProperty("inventory", Store.intOf(c, "inventory", 0) - Store.intOf(line, "quantity", 0));
        }
        tx.add("issued", issued);
    }

    private JsonElement purchaseReceipt(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject tx = null;
        for (JsonObject t : store.transactions.values()) {
            if ("vouchers".equals(Store.str(t, "purpose")) && Store.str(t, "orderId").equals(req.str("orderId"))
                    && Store.str(t, "memberId").equals(Store.str(m, "memberId"))) tx = t;
        }
        if (tx == null || !tx.has("issued")) throw new BackendServer.ApiError(404, 5304, "No paid purchase for this order");
        StringBuilder text = new StringBuilder("Voucher receipt\nOrder " + Store.str(tx, "orderId") + "\nAmount " + Store.str(tx, "currency") + " " + Store.str(tx, "amount"));
        for (JsonElement code : tx.getAsJsonArray("issued")) text.append("\nVoucher ").append(code.getAsString());
        return Store.obj("errorCode", "", "errorMessage", "", "messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"),
                "base64pdf", java.util.Base64.getEncoder().encodeToString(Pdf.of(text.toString())));
    }

    private String status(JsonObject v) {
        String s = Store.str(v, "status");
        if (s.equals("Active") && LocalDate.parse(Store.str(v, "expiryDate")).isBefore(Store.today())) return "Expired";
        return s;
    }

    private JsonObject find(String code) {
        for (JsonObject v : store.vouchers) if (Store.str(v, "voucherCode").equalsIgnoreCase(code.trim())) return v;
        throw new BackendServer.ApiError(404, 6001, "Voucher not found");
    }

    private JsonArray participating(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.properties.values()) {
            List<String> codes = Store.strings(v, "properties");
            if (!codes.isEmpty() && !codes.contains(Store.str(p, "propertyCode"))) continue;
            out.add(Store.obj("property_name", Store.str(p, "propertyName"), "property_code", Store.str(p, "propertyCode"),
                    "region_name", Store.str(p, "regionName"), "country_name", Store.str(p, "countryName"), "city_name", Store.str(p, "cityName")));
        }
        return out;
    }

    /** A voucher in the app's VoucherModal / RedeemVoucher shape. */
    private JsonObject json(JsonObject v) {
        String category = Store.str(v, "category");
        boolean discount = category.startsWith("discount"), cash = category.equals("cash");
        List<String> codes = Store.strings(v, "properties");
        JsonArray propertyCodes = new JsonArray();
        for (JsonElement p : participating(v)) propertyCodes.add(Store.str(p.getAsJsonObject(), "property_code"));
        return Store.obj("voucherCode", Store.str(v, "voucherCode"), "voucherTitle", Store.str(v, "title"), "voucherEnTitle", Store.str(v, "title"),
                "voucherProgrammeCode", Store.str(v, "programmeCode"), "voucherType", category, "category", category,
                "description", Store.str(v, "description"), "termsAndConditions", Store.str(v, "terms"), "tncURL", "",
                "status", status(v).toLowerCase(), "statusText", status(v),
                // Issue and expiry dates as the app parses them (AsrConfig.dateConversion).
                "issuedDate", Store.date(Store.str(v, "issueDate")).atStartOfDay().format(Store.DATE_TIME),
                "expiryDate", Store.date(Store.str(v, "expiryDate")).atStartOfDay().format(Store.DATE_TIME),
                "redemptionDate", Store.str(v, "redeemedDate"), "bookFrom", Store.str(v, "issueDate"), "bookTo", Store.str(v, "expiryDate"),
                "stayFrom", Store.str(v, "issueDate"), "stayTo", Store.str(v, "expiryDate"), "transferable", "false", "complimentary", "false",
                "promoCode", "", "imageUrl", "/content/dam/vouchers/" + category + ".jpg",
                "voucherAmount", cash ? Store.num(v, "value") : 0, "discountPercentage", discount ? Store.num(v, "value") : 0,
                "maxDiscountedAmount", 0, "minSpent", Store.num(v, "minSpend"), "minNight", category.equals("free-stay") ? 2 : 0,
                "fixedNight", 0, "freeNight", category.equals("free-stay") ? (int) Store.num(v, "value") : 0, "noOfPax", 0,
                "propertyCode", codes.isEmpty() ? propertyCodes : Store.json(codes), "listParticipatingProperties", participating(v),
                "displayVoucher", true, "minimumPaymentAmount", "0");
    }

    private JsonElement memberVouchers(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonArray out = new JsonArray();
        for (JsonObject v : store.vouchers) {
            if (Store.str(v, "memberId").equals(Store.str(m, "memberId"))
                    && (req.str("voucherCode").isEmpty() || Store.str(v, "voucherCode").equalsIgnoreCase(req.str("voucherCode")))) out.add(json(v));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "voucher", out,
                "isRWDEnabled", store.config.getAsJsonObject("launch").get("isRWDEnabled").getAsBoolean());
    }

    /** Checks a voucher against a stay or bill: ownership, status, property, minimum spend; fills the amounts after it applies. */
    private JsonObject evaluate(JsonObject v, JsonObject m, BackendServer.Req req) {
        JsonObject o = json(v);
        String error = "";
        if (!Store.str(v, "memberId").equals(Store.str(m, "memberId"))) error = "This voucher is not in your account";
        else if (!"Active".equals(status(v))) error = "This voucher is " + status(v).toLowerCase();
        String code = req.str("propertyCode");
        if (error.isEmpty() && !code.isEmpty() && !Store.strings(v, "properties").isEmpty() && !Store.strings(v, "properties").contains(code)) {
            error = "This voucher cannot be used at this property";
        }
        double amount = Store.num(req.body, "amountDue") > 0 ? Store.num(req.body, "amountDue") : Store.num(req.body, "totalReservationAmount");
        if (error.isEmpty() && amount < Store.num(v, "minSpend")) error = "Minimum spend not met";
        String currency = req.str("currency").isEmpty() ? Store.str(v, "currency") : req.str("currency");
        BigDecimal discount = BigDecimal.ZERO;
        if (error.isEmpty() && !currency.isEmpty()) {
            String category = Store.str(v, "category");
            if (category.equals("cash")) discount = Pricing.convert(store, Store.dec(Store.num(v, "value")), Store.str(v, "currency"), currency);
            else if (category.startsWith("discount")) discount = Store.dec(amount * Store.num(v, "value") / 100);
            discount = Store.round(discount.min(Store.dec(amount)), currency);
        }
        BigDecimal after = Store.dec(amount).subtract(discount);
        String pref = req.str("prefCurrency").isEmpty() ? currency : req.str("prefCurrency");
        o.addProperty("isEligible", error.isEmpty());
        o.addProperty("isVocherError", !error.isEmpty());
        o.addProperty("vocherErrorMsg", error);
        o.addProperty("discountedAmount", currency.isEmpty() ? "0" : Store.money(discount, currency));
        o.addProperty("amountAfterVoucherApplied", after.doubleValue());
        o.addProperty("amountAfterVoucherAppliedPrefCurrency", currency.isEmpty() ? after.doubleValue()
                : Pricing.convert(store, after, currency, pref).doubleValue());
        o.addProperty("exchangeRate", currency.isEmpty() ? 1 : Pricing.convert(store, BigDecimal.ONE, currency, pref).doubleValue());
        o.addProperty("totalRedeemablePoints", Math.min(m.get("points").getAsLong(), currency.isEmpty() ? 0 : Pricing.pointsFor(store, after, currency)));
        o.addProperty("messageId", req.str("messageId"));
        o.addProperty("memberId", Store.str(m, "memberId"));
        o.addProperty("errorCode", error.isEmpty() ? "" : "6002");
        o.addProperty("errorMessage", error);
        return o;
    }

    private JsonElement link(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject v = find(req.str("voucherCode"));
        if (Store.str(v, "memberId").isEmpty()) {
            if (!"Unlinked".equals(Store.str(v, "status"))) throw new BackendServer.ApiError(400, 6003, "This voucher cannot be linked");
            v.addProperty("memberId", Store.str(m, "memberId"));
            v.addProperty("status", "Active");
        } else if (!Store.str(v, "memberId").equals(Store.str(m, "memberId"))) {
            throw new BackendServer.ApiError(409, 6004, "This voucher belongs to another member");
        }
        JsonObject o = evaluate(v, m, req);
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "success",
                "voucher", List.of(o), "errorCode", Store.str(o, "errorCode"), "errorMessage", Store.str(o, "errorMessage"),
                "voucherCode", Store.str(o, "voucherCode"), "discountedAmount", o.get("discountedAmount"),
                "amountAfterVoucherApplied", o.get("amountAfterVoucherApplied"), "isEligible", o.get("isEligible"));
    }

    private JsonElement validate(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject o = evaluate(find(req.str("voucherCode")), m, req);
        if (!Store.bool(o, "isEligible")) throw new BackendServer.ApiError(400, 6002, Store.str(o, "vocherErrorMsg"));
        return o;
    }

    private JsonElement redeemable(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonArray out = new JsonArray();
        for (JsonObject v : store.vouchers) {
            if (!Store.str(v, "memberId").equals(Store.str(m, "memberId")) || !"Active".equals(status(v))) continue;
            out.add(evaluate(v, m, req));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "voucher", out);
    }

    private JsonElement redeem(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject v = find(req.str("voucherCode"));
        JsonObject o = evaluate(v, m, req);
        if (!Store.bool(o, "isEligible")) throw new BackendServer.ApiError(400, 6002, Store.str(o, "vocherErrorMsg"));
        v.addProperty("status", "Redeemed");
        v.addProperty("redeemedDate", Store.today().toString());
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "isSuccess", true,
                "responseMessage", "success", "voucherCode", Store.str(v, "voucherCode"),
                "VoucherResourceText", Store.str(v, "title") + " (" + Store.str(v, "voucherCode") + ") redeemed on " + Store.str(v, "redeemedDate"));
    }

    private JsonElement detail(BackendServer.Req req) {
        String programme = req.str("voucherProgrammeCode");
        JsonObject source = null;
        for (JsonObject v : store.vouchers) if (Store.str(v, "programmeCode").equals(programme)) source = v;
        for (JsonElement e : store.voucherCatalogue) if (Store.str(e.getAsJsonObject(), "programmeCode").equals(programme)) source = e.getAsJsonObject();
        if (source == null) throw new BackendServer.ApiError(404, 6005, "Voucher programme not found");
        JsonArray terms = new JsonArray();
        String text = Store.str(source, "terms").isEmpty() ? "Terms apply." : Store.str(source, "terms");
        for (String t : text.split("\\. ")) terms.add(Store.obj("termAndCondition", t.endsWith(".") ? t : t + ".", "mandatory", true, "isMandatory", true));
        String image = "/content/dam/vouchers/" + Store.str(source, "category") + ".jpg";
        JsonObject content = Store.obj("voucherSetup", Store.obj("language", req.str("language"), "voucherProgrammeID", programme,
                        "description", Store.str(source, "description"), "imageThumbnail", image, "altThumbnail", Store.str(source, "title"),
                        "imageGallery", List.of(Store.obj("source", image, "alt", Store.str(source, "title"))), "imageIcon", image, "urgencyTrigger", 0),
                "termsAndConditions", Store.obj("list", terms),
                "voucherTabs", List.of(Store.obj("title", "Description", "description", Store.str(source, "description"), "tabID", "1"),
                        Store.obj("title", "How to redeem", "description", "Apply the voucher when you book or pay for a stay at a participating property.", "tabID", "2"),
                        Store.obj("title", "Terms and conditions", "description", text, "tabID", "4")),
                "participatingProperties", participating(source));
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "message", "success", "content", content);
    }
}
