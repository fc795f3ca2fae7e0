// Backend stand-in: a member's reservations, their details, and the before/during-stay routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StayRoutes {
    private final Store store;

    StayRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("getmemberreservations", this::memberReservations);
        r.put("getpastreservations", req -> history(req, false));
        r.put("getcancelledreservations", req -> history(req, true));
        r.put("getpropertyinfo", this::propertyInfo);
        r.put("getasrcache", this::propertyCache);
        r.put("getreservationsdetailsbyresid", this::detailsByNumber);
        r.put("getreservationsdetailsbyname", this::detailsByName);
        r.put("getregistrationformv2", this::registrationForm);
        r.put("submitregistrationformv2", this::submitRegistration);
        r.put("savecheckedinstatus", this::saveCheckedIn);
        r.put("getreservationcharges", this::charges);
        r.put("generatepaymenturl", this::paymentUrl);
        r.put("getgogreenestimation", this::goGreenEstimate);
        r.put("savegogreenflag", this::saveGoGreen);
        r.put("updatereservationguest", this::updateGuests);
        r.put("emailinvoices", this::emailInvoice);
        r.put("gethealthdeclarationquestions", this::healthQuestions);
        r.put("submithealthdeclaration", this::submitHealth);
        r.put("getservicerequestinfo", req -> serviceCatalogue(req, "services"));
        r.put("getdefectsinfo", req -> serviceCatalogue(req, "defects"));
        r.put("registerrequest", this::registerRequest);
        r.put("getrequeststatusbyroom", this::requestStatus);
        r.put("getpropertyevents", this::events);
        r.put("reservationcheckout", this::checkout);
        r.put("createendpoint", this::createEndpoint);
        r.put("issuekey", this::issueKey);
        r.put("getkeystatus", this::keyStatus);
        r.put("revokekey", this::revokeKey);
    }

    // ---- lookups shared by the routes below ----

    /** The reservations a request names, by confirmation number or PMS id, alone, in a list or in ReservationIDs. */
    List<JsonObject> named(BackendServer.Req req) {
        List<String> ids = new ArrayList<>();
        for (String k : new String[]{"confirmationNumber", "pmsId", "pmsResId", "pmsResID"}) {
            JsonElement e = req.body.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray()) ids.addAll(Store.strings(req.body, k));
            else if (!e.getAsString().isEmpty()) ids.add(e.getAsString());
        }
        for (String k : new String[]{"ReservationIDs", "reservationIDs", "reservations", "reservationDetails"}) {
            JsonElement e = req.body.get(k);
            if (e == null || !e.isJsonArray()) continue;
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonObject()) continue;
                for (String f : new String[]{"confirmationNumber", "pmsId", "pmsResId"}) {
                    if (!Store.str(x.getAsJsonObject(), f).isEmpty()) ids.add(Store.str(x.getAsJsonObject(), f));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject r = store.reservation(id);
            if (r != null && !out.contains(r)) out.add(r);
        }
        if (out.isEmpty()) throw new BackendServer.ApiError(404, 4101, "Reservation not found");
        return out;
    }

    /** The named reservations, which must belong to the signed-in member. */
    List<JsonObject> own(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        List<JsonObject> rs = named(req);
        for (JsonObject r : rs) {
            if (!belongsTo(r, m) && !Store.strings(m, "retrieved").contains(Store.str(r, "confirmationNumber"))) {
                throw new BackendServer.ApiError(403, 4102, "Reservation belongs to someone else");
            }
        }
        return rs;
    }

    JsonObject guestOf(JsonObject r) {
        for (JsonElement g : r.getAsJsonArray("guests")) if (Store.bool(g.getAsJsonObject(), "isPrimary")) return g.getAsJsonObject();
        return r.getAsJsonArray("guests").get(0).getAsJsonObject();
    }

    // ---- property information ----

    private JsonElement propertyInfo(BackendServer.Req req) {
        List<String> codes = Store.strings(req.body, "propertyCode");
        JsonArray out = new JsonArray();
        java.util.Set<String> all = new java.util.LinkedHashSet<>();
        for (JsonObject p : store.properties.values()) {
            all.addAll(Store.strings(p, "cards"));
            if (!codes.isEmpty() && !codes.contains(Store.str(p, "propertyCode"))) continue;
            out.add(Store.obj("PropertyDetails", propertyDetails(p), "version", Store.intOf(p, "configVersion", 1),
                    "globalprearrivalCheckinTime", store.config.get("preArrivalCheckinTime").getAsString()));
        }
        // The group-wide configuration ("global", asked for by payments not tied to a stay) takes every card a property takes.
        if (codes.contains("global")) out.add(Store.obj("PropertyDetails", Store.obj("synxisCode", "global", "cardSupported", cards(all)),
                "version", 1, "globalprearrivalCheckinTime", store.config.get("preArrivalCheckinTime").getAsString()));
        return out;
    }

    private static JsonArray cards(java.util.Collection<String> codes) {
        JsonArray cards = new JsonArray();
        for (String c : codes) cards.add(Store.obj("cardType", c, "RMScardID", c, "isSelectedCard", false, "enabled", true, "errorMessage", ""));
        return cards;
    }

    JsonObject propertyDetails(JsonObject p) {
        JsonArray cards = cards(Store.strings(p, "cards"));
        JsonArray apartments = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("apartments")) {
            JsonObject a = e.getAsJsonObject();
            apartments.add(Store.obj("apartmentType", Store.str(a, "apartmentType"), "apartmentName", Store.str(a, "apartmentName"),
                    "apartmentHighResImageURL", Store.str(a, "bannerImageMobile"), "apartmentLowResImageURL", Store.str(a, "bannerImageMobile")));
        }
        JsonObject d = Store.obj("propertyName", Store.str(p, "propertyName"), "synxisCode", Store.str(p, "propertyCode"),
                "city", Store.str(p, "city"), "country", Store.str(p, "countryName"), "currency", Store.str(p, "currency"),
                "address", Store.str(p, "address"), "localAddress", Store.str(p, "address"), "checkInTime", Store.clock(Store.str(p, "checkInTime")),
                "checkOutTime", Store.clock(Store.str(p, "checkOutTime")), "localPhoneNumber", Store.str(p, "phone"), "cardSupported", cards,
                "PMSName", Store.str(p, "pmsName"), "PMSCode", Store.str(p, "propertyCode"), "PMSID", Store.str(p, "synxisCode"),
                "emergencyHelp", Store.str(p, "phone"), "timezone", java.time.ZoneId.of(Store.str(p, "timezone")).getRules().getOffset(java.time.Instant.now()).getId(), "brandName", Store.str(p, "brandName"),
                "regionName", Store.str(p, "regionName"), "cityName", Store.str(p, "cityName"), "tripStatus", false,
                "apartmentDetails", apartments, "checkoutEnabledTime", "6:00 AM", "housekeepingSystem", "Knowcross",
                "globalprearrivalCheckinTime", store.config.get("preArrivalCheckinTime").getAsString());
        JsonObject features = p.getAsJsonObject("features");
        for (Map.Entry<String, JsonElement> f : features.entrySet()) d.addProperty(f.getKey(), f.getValue().getAsBoolean() ? "true" : "false");
        d.addProperty("goGreeenEnabled", Store.bool(p, "goGreenEnabled") ? "true" : "false");
        return d;
    }

    private JsonElement propertyCache(BackendServer.Req req) {
        String search = "";
        for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
            if (e.getKey().toLowerCase().contains("search") || e.getKey().toLowerCase().contains("text")) search = e.getValue().getAsString();
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : store.properties.values()) {
            String text = Store.str(p, "propertyName") + " " + Store.str(p, "cityName") + " " + Store.str(p, "countryName");
            if (!search.isEmpty() && !Store.contains(text, search)) continue;
            out.add(Store.obj("Hotel_Code", Long.parseLong(Store.str(p, "synxisCode")), "City", Store.str(p, "cityName"),
                    "isActive", "true", "Country", Store.str(p, "countryName"), "search", text,
                    "Property_Name_en", Store.str(p, "propertyName"), "Property_Name_zh", Store.str(p, "propertyName"),
                    "Property_Name_ja", Store.str(p, "propertyName"), "Property_Name_ko", Store.str(p, "propertyName"),
                    "Property_Name_fr", Store.str(p, "propertyName")));
        }
        return out;
    }

    // ---- reservation details and charges ----

    /** Accommodation, other charges, tax and what has been paid, in the app's charges-summary shape. */
    JsonObject chargesOf(JsonObject r, String prefCurrency) {
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        String currency = Store.str(p, "currency");
        String pref = prefCurrency == null || prefCurrency.isEmpty() ? currency : prefCurrency;
        JsonArray accomm = new JsonArray(), other = new JsonArray();
        BigDecimal accommTotal = BigDecimal.ZERO, otherTotal = BigDecimal.ZERO, tax = Store.dec(Store.num(r, "totalTax"));
        for (JsonElement n : r.getAsJsonArray("nightlyRate")) {
            JsonObject x = n.getAsJsonObject();
            accommTotal = accommTotal.add(Store.dec(Store.num(x, "price")));
            accomm.add(Store.obj("amount", Store.str(x, "price"), "description", "Accommodation", "date", Store.str(x, "date"),
                    "accountType", "Accommodation", "chargeTo", "Client"));
        }
        JsonArray extras = new JsonArray();
        if (r.has("addOns")) extras.addAll(r.getAsJsonArray("addOns"));
        if (r.has("extraCharges")) extras.addAll(r.getAsJsonArray("extraCharges"));
        for (JsonElement e : extras) {
            JsonObject a = e.getAsJsonObject();
            BigDecimal amount = Store.dec(Store.num(a, "amountBeforeTax"));
            otherTotal = otherTotal.add(amount);
            tax = tax.add(Store.dec(Store.num(a, "tax")));
            other.add(Store.obj("amount", Store.money(amount, currency), "description", Store.str(a, "title"),
                    "date", Store.str(a, "date").isEmpty() ? Store.str(r, "checkinDate") : Store.str(a, "date"),
                    "accountType", "Extras", "chargeTo", "Client"));
        }
        BigDecimal total = accommTotal.add(otherTotal).add(tax);
        BigDecimal paid = Store.dec(Store.num(r, "amountPaid") + Store.num(r, "amountRedeemed") + Store.num(r, "voucherAmount"));
        BigDecimal due = total.subtract(paid).max(BigDecimal.ZERO);
        JsonObject totals = Store.obj("accomm", Store.obj("accommAmount", Store.money(accommTotal, currency), "accommChargeTo", "Client"),
                "otherCharges", Store.obj("otherChargesAmount", Store.money(otherTotal, currency), "otherChargesChargeTo", "Client"),
                "tax", Store.obj("taxAmount", Store.money(tax, currency), "taxChargeTo", "Client"),
                "total", Store.money(total, currency), "amountPaid", Store.money(paid, currency), "amountDue", Store.money(due, currency),
                "amountPaidPrefCurrency", Store.money(Pricing.convert(store, paid, currency, pref), pref),
                "amountDuePrefCurrency", Store.money(Pricing.convert(store, due, currency, pref), pref),
                "totalAmountPrefCurrency", Store.money(Pricing.convert(store, total, currency, pref), pref));
        JsonObject folio = Store.obj("accomm", Store.money(accommTotal, currency), "extras", Store.money(otherTotal, currency),
                "gas", "0", "pabx", "0", "electricity", "0", "water", "0");
        return Store.obj("accommodationChargeSummary", accomm, "otherChargeSummary", other, "folioSummary", folio,
                "folioBillToSummary", folio.deepCopy(), "totalCharges", totals);
    }

    /** A reservation in the app's detailed Reservation shape (GetReservationDetailsResponse.Reservation). */
    JsonObject detail(JsonObject r, JsonObject m, String prefCurrency) {
        JsonObject s = summary(r, m, false);
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        JsonObject charges = chargesOf(r, prefCurrency);
        JsonObject totals = charges.getAsJsonObject("totalCharges");
        JsonArray guests = new JsonArray();
        for (JsonElement g : r.getAsJsonArray("guests")) {
            JsonObject x = g.getAsJsonObject().deepCopy();
            x.addProperty("memberType", Store.str(x, "pmsMemberID").equals(Store.str(r, "memberId")) && !Store.str(r, "memberId").isEmpty() ? "Booker" : "Guest");
            x.addProperty("guestMemberId", Store.str(x, "pmsMemberID"));
            guests.add(x);
        }
        JsonObject g = guestOf(r);
        s.add("guests", guests);
        s.addProperty("accountId", Store.str(r, "memberId"));
        s.addProperty("roomType", Store.str(s, "apartmentName"));
        s.addProperty("roomStatus", Store.str(r, "status").equals("Arrived") ? "Occupied" : "Vacant");
        s.addProperty("cancellationNumber", Store.str(r, "cancellationNumber"));
        s.addProperty("noOfNights", Long.toString(Pricing.nights(Store.date(Store.str(r, "checkinDate")), Store.date(Store.str(r, "checkoutDate")))));
        s.add("guestCounts", Store.obj("adults", Store.str(r, "adults"), "child", Store.str(r, "children"), "infant", "0"));
        s.addProperty("lastModified", Store.str(r, "createdDate"));
        s.addProperty("rateCode", Store.str(r, "ratePlanCode"));
        s.addProperty("currency", Store.str(p, "currency"));
        s.addProperty("earnedPoints", Store.bool(r, "pointsPosted") ? Store.str(s, "estimatedPoints") : "0");
        s.addProperty("baseEarnedPoints", Store.str(s, "earnedPoints"));
        s.addProperty("bonusEarnedPoints", "0");
        s.addProperty("voucherAmount", Store.str(r, "voucherAmount"));
        s.addProperty("isPointsRedeemable", !"NB".equals(Store.str(Pricing.ratePlan(p, Store.str(r, "ratePlanCode")), "ratePlanIdentifier")));
        s.addProperty("longStay", Pricing.nights(Store.date(Store.str(r, "checkinDate")), Store.date(Store.str(r, "checkoutDate"))) >= 7);
        s.add("reservationCharges", Store.obj("chargesSummary", charges));
        s.addProperty("reservationAccomCharge", Store.str(totals.getAsJsonObject("accomm"), "accommAmount"));
        s.addProperty("reservationTax", Store.str(totals.getAsJsonObject("tax"), "taxAmount"));
        s.addProperty("reservationTotalCharge", Store.str(totals, "total"));
        s.addProperty("reservationOtherCharge", Store.str(totals.getAsJsonObject("otherCharges"), "otherChargesAmount"));
        s.addProperty("reservationAmountPaid", Store.str(totals, "amountPaid"));
        s.addProperty("reservationAmountPaidPrefCurrency", Store.str(totals, "amountPaidPrefCurrency"));
        s.addProperty("reservationAmountDuePrefCurrency", Store.str(totals, "amountDuePrefCurrency"));
        s.addProperty("reservationPreferedCurrencyTotal", Store.str(totals, "totalAmountPrefCurrency"));
        s.addProperty("firstName", Store.str(g, "firstName"));
        s.addProperty("lastName", Store.str(g, "lastName"));
        return s;
    }

    private JsonObject detailsResponse(BackendServer.Req req, List<JsonObject> rooms, JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rooms) list.add(detail(r, m, req.str("currency")));
        JsonObject first = rooms.isEmpty() ? new JsonObject() : rooms.get(0);
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "reservations", list,
                "propertyCode", Store.str(first, "propertyCode"), "checkInDate", Store.str(first, "checkinDate"),
                "checkOutDate", Store.str(first, "checkoutDate"), "totalRooms", Integer.toString(rooms.size()));
    }

    private void remember(JsonObject m, List<JsonObject> rooms) {
        if (m == null) return;
        if (!m.has("retrieved")) m.add("retrieved", new JsonArray());
        for (JsonObject r : rooms) {
            if (!Store.strings(m, "retrieved").contains(Store.str(r, "confirmationNumber"))) m.getAsJsonArray("retrieved").add(Store.str(r, "confirmationNumber"));
        }
    }

    /** A search that finds nothing answers an empty list, which the app reads as "not found". */
    private JsonElement detailsByNumber(BackendServer.Req req) {
        try {
            return findByNumber(req);
        } catch (BackendServer.ApiError e) {
            if (e.code != 4101) throw e;
            return detailsResponse(req, List.of(), store.optionalMember(req));
        }
    }

    private JsonElement findByNumber(BackendServer.Req req) {
        JsonObject m = store.optionalMember(req);
        settle();
        List<JsonObject> rooms = new ArrayList<>();
        String last = req.str("lastName");
        for (JsonObject r : named(req)) {
            boolean allowed = m != null && (belongsTo(r, m) || Store.strings(m, "retrieved").contains(Store.str(r, "confirmationNumber")));
            boolean nameMatches = !last.isEmpty() ? Store.str(guestOf(r), "lastName").equalsIgnoreCase(last)
                    : datesMatch(req, r);
            if (!allowed && !nameMatches) throw new BackendServer.ApiError(404, 4101, "Reservation not found");
            for (JsonObject x : store.reservations) {
                boolean sameBooking = Store.str(x, "itineraryNumber").equals(Store.str(r, "itineraryNumber"));
                if (sameBooking && !rooms.contains(x) && (x == r || nameMatches || belongsTo(x, m))) rooms.add(x);
            }
        }
        remember(m, rooms);
        return detailsResponse(req, rooms, m);
    }

    /** Without a last name, a number is proven by the stay's check-in and check-out dates. */
    private boolean datesMatch(BackendServer.Req req, JsonObject r) {
        LocalDate in = Store.date(req.str("checkinDate")), out = Store.date(req.str("checkoutDate"));
        return in != null && in.equals(Store.date(Store.str(r, "checkinDate"))) && out != null && out.equals(Store.date(Store.str(r, "checkoutDate")));
    }

    private JsonElement detailsByName(BackendServer.Req req) {
        JsonObject m = store.optionalMember(req);
        settle();
        String first = req.str("firstName"), last = req.str("lastName");
        if (first.isEmpty() || last.isEmpty()) throw new BackendServer.ApiError(400, 4103, "First and last name are required");
        LocalDate in = Store.date(req.str("checkinDate")), out = Store.date(req.str("checkoutDate"));
        List<String> statuses = Store.strings(req.body, "reservationStatus");
        String code = req.str("propertyCode");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject r : store.reservations) {
            JsonObject p = store.property(Store.str(r, "propertyCode"));
            if (!code.isEmpty() && !code.equals(Store.str(p, "propertyCode")) && !code.equals(Store.str(p, "synxisCode"))) continue;
            if (!statuses.isEmpty() && !statuses.contains(Store.str(r, "status"))) continue;
            if (in != null && !in.equals(Store.date(Store.str(r, "checkinDate")))) continue;
            if (out != null && !out.equals(Store.date(Store.str(r, "checkoutDate")))) continue;
            boolean match = false;
            for (JsonElement g : r.getAsJsonArray("guests")) {
                JsonObject x = g.getAsJsonObject();
                match |= Store.str(x, "firstName").equalsIgnoreCase(first.trim()) && Store.str(x, "lastName").equalsIgnoreCase(last.trim());
            }
            if (match) rooms.add(r);
        }
        remember(m, rooms);
        return detailsResponse(req, rooms, m);
    }

    private JsonElement charges(BackendServer.Req req) {
        List<JsonObject> rooms = own(req);
        JsonObject m = store.requireMember(req);
        JsonObject p = store.property(Store.str(rooms.get(0), "propertyCode"));
        String currency = Store.str(p, "currency");
        String pref = req.str("currency").isEmpty() ? currency : req.str("currency");
        BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO, due = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject r : rooms) {
            JsonObject c = chargesOf(r, pref);
            JsonObject t = c.getAsJsonObject("totalCharges");
            total = total.add(Store.dec(Store.num(t, "total")));
            paid = paid.add(Store.dec(Store.num(t, "amountPaid")));
            due = due.add(Store.dec(Store.num(t, "amountDue")));
            JsonObject s = summary(r, m, false);
            JsonObject x = new JsonObject();
            for (String k : new String[]{"confirmationNumber", "thirdPartyConfirmationNumber", "pmsResId", "masterResId", "propertyCode",
                    "propertyName", "apartmentType", "apartmentName", "apartmentMaxOccupants", "roomTypeId", "roomId", "roomNumber",
                    "voucherRedeemable", "mobileKeyRoomNumber", "checkinDate", "checkoutDate", "reservationStatus"}) x.add(k, s.get(k));
            x.addProperty("propertyConfigVersion", Store.str(s, "propertyConfigVersion"));
            x.addProperty("noOfNights", Long.toString(Pricing.nights(Store.date(Store.str(r, "checkinDate")), Store.date(Store.str(r, "checkoutDate")))));
            x.addProperty("reservationType", Store.str(r, "paymentType").isEmpty() ? "Guaranteed" : Store.str(r, "paymentType"));
            x.addProperty("isPointsRedeemable", !"NB".equals(Store.str(Pricing.ratePlan(p, Store.str(r, "ratePlanCode")), "ratePlanIdentifier")));
            x.addProperty("promoCode", "");
            x.addProperty("ccBinUsed", false);
            x.addProperty("webCheckinNonRdpStatus", false);
            x.addProperty("currency", currency);
            JsonObject cs = c.deepCopy();
            cs.add("folioBillToSummary", Store.json(List.of(c.get("folioBillToSummary"))));
            x.add("reservationCharges", Store.obj("chargesSummary", cs));
            list.add(x);
        }
        long points = m.get("points").getAsLong();
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "currency", currency,
                "dollarPerPoint", Pricing.valueOfPoints(store, 1, "USD").setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "totalAvailablePoints", Long.toString(points),
                "totalReedemablePoints", Long.toString(Math.min(points, Pricing.pointsFor(store, due, currency))),
                "redeemCurrencyConversionRate", Pricing.convert(store, BigDecimal.ONE, currency, "USD").setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "total", Store.money(total, currency), "amountDue", Store.money(due, currency), "amountPaid", Store.money(paid, currency),
                "prefCurrencyConversionRate", Pricing.convert(store, BigDecimal.ONE, currency, pref).setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "voucherRedeemable", Store.bool(p, "voucherRedeemable"),
                "amountPaidPrefCurrency", Store.money(Pricing.convert(store, paid, currency, pref), pref),
                "amountDuePrefCurrency", Store.money(Pricing.convert(store, due, currency, pref), pref),
                "totalAmountPrefCurrency", Store.money(Pricing.convert(store, total, currency, pref), pref), "reservations", list);
    }

    /** Opens a billing transaction for what is still due on the named reservations, after points and voucher. */
    private JsonElement paymentUrl(BackendServer.Req req) {
        List<JsonObject> rooms = own(req);
        JsonObject m = store.requireMember(req);
        String currency = Store.str(store.property(Store.str(rooms.get(0), "propertyCode")), "currency");
        BigDecimal due = BigDecimal.ZERO;
        for (JsonObject r : rooms) due = due.add(Store.dec(Store.num(chargesOf(r, currency).getAsJsonObject("totalCharges"), "amountDue")));
        long points = Store.intOf(req.body, "totalPointsRedeemed", 0);
        if (points > m.get("points").getAsLong()) throw new BackendServer.ApiError(400, 3301, "Not enough points");
        BigDecimal pointsAmount = Pricing.valueOfPoints(store, points, currency).min(due);
        BigDecimal voucherAmount = BigDecimal.ZERO;
        String voucherCode = req.str("voucherCode");
        if (!voucherCode.isEmpty()) {
            JsonObject v = null;
            for (JsonObject x : store.vouchers) if (Store.str(x, "voucherCode").equalsIgnoreCase(voucherCode) && Store.str(x, "memberId").equals(Store.str(m, "memberId"))) v = x;
            if (v == null || !"Active".equals(Store.str(v, "status"))) throw new BackendServer.ApiError(400, 3101, "Voucher is not valid");
            voucherAmount = Store.dec(Store.num(req.body, "voucherAmount")).min(due.subtract(pointsAmount));
        }
        BigDecimal cash = due.subtract(pointsAmount).subtract(voucherAmount);
        List<String> confs = new ArrayList<>();
        for (JsonObject r : rooms) confs.add(Store.str(r, "confirmationNumber"));
        JsonObject tx = store.openTransaction("stay", Store.str(m, "memberId"), cash, currency, String.join(",", confs));
        tx.addProperty("points", points);
        tx.addProperty("pointsAmount", Store.money(pointsAmount, currency));
        tx.addProperty("voucherCode", voucherCode);
        tx.addProperty("voucherAmount", Store.money(voucherAmount, currency));
        tx.addProperty("orderId", req.str("order_id"));
        if (cash.signum() == 0) store.markPaid(Store.str(tx, "transactionId"));
        return Store.obj("message_id", req.str("messageId"), "member_id", Store.str(m, "memberId"), "order_id", req.str("order_id"),
                "transaction_id", Store.str(tx, "transactionId"), "payment_url", cash.signum() == 0 ? "" : Store.str(tx, "paymentUrl"));
    }

    /** Applies a paid stay transaction: points and voucher are taken, and the cash is recorded against each room. */
    void applyStayPayment(JsonObject tx) {
        JsonObject m = store.member(Store.str(tx, "memberId"));
        List<JsonObject> rooms = new ArrayList<>();
        for (String c : Store.str(tx, "reference").split(",")) if (store.reservation(c) != null) rooms.add(store.reservation(c));
        BigDecimal cash = Store.dec(Store.num(tx, "amount")), pts = Store.dec(Store.num(tx, "pointsAmount")), v = Store.dec(Store.num(tx, "voucherAmount"));
        for (int i = 0; i < rooms.size(); i++) {
            JsonObject r = rooms.get(i);
            BigDecimal due = Store.dec(Store.num(chargesOf(r, "").getAsJsonObject("totalCharges"), "amountDue"));
            boolean last = i == rooms.size() - 1;
            BigDecimal usePts = last ? pts : pts.min(due);
            BigDecimal useV = last ? v : v.min(due.subtract(usePts));
            BigDecimal useCash = last ? cash : cash.min(due.subtract(usePts).subtract(useV));
            pts = pts.subtract(usePts);
            v = v.subtract(useV);
            cash = cash.subtract(useCash);
            r.addProperty("amountRedeemed", Store.num(r, "amountRedeemed") + usePts.doubleValue());
            r.addProperty("voucherAmount", Store.num(r, "voucherAmount") + useV.doubleValue());
            r.addProperty("amountPaid", Store.num(r, "amountPaid") + useCash.doubleValue());
        }
        long points = Store.intOf(tx, "points", 0);
        if (m != null && points > 0) store.movePoints(m, -points, "booking", "Points used to pay a stay", Store.str(tx, "reference"));
        for (JsonObject x : store.vouchers) {
            if (!Store.str(tx, "voucherCode").isEmpty() && Store.str(x, "voucherCode").equalsIgnoreCase(Store.str(tx, "voucherCode"))) x.addProperty("status", "Redeemed");
        }
    }


    /** Moves stays whose checkout has passed: in-house ones depart (points post), never-arrived ones become no-shows. */
    void settle() {
        LocalDate today = Store.today();
        for (JsonObject r : store.reservations) {
            LocalDate out = Store.date(Store.str(r, "checkoutDate"));
            String status = Store.str(r, "status");
            if (out.isBefore(today) && status.equals("Arrived")) depart(r);
            else if (out.isBefore(today) && status.equals("Confirmed")) r.addProperty("status", "NoShow");
        }
    }

    void depart(JsonObject r) {
        r.addProperty("status", "Departed");
        JsonObject m = store.member(Store.str(r, "memberId"));
        if (m == null || Store.bool(r, "pointsPosted")) return;
        r.addProperty("pointsPosted", true);
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        String currency = Store.str(p, "currency");
        java.math.BigDecimal spend = Store.dec(Store.num(r, "totalBeforeTax"));
        long points = Pricing.earnPoints(store, spend, currency, m);
        store.movePoints(m, points, "booking", "Stay at " + Store.str(p, "propertyName"), Store.str(r, "confirmationNumber"));
        m.addProperty("currentSpend", Store.num(m, "currentSpend") + Pricing.convert(store, spend, currency, "USD").doubleValue());
        upgradeTier(m);
    }

    void upgradeTier(JsonObject m) {
        String tier = Store.str(m, "tierCode");
        for (JsonElement t : store.tiers) {
            JsonObject x = t.getAsJsonObject();
            if (Store.num(m, "currentSpend") >= Store.num(x, "beginAmount")
                    && Store.num(x, "beginAmount") > Store.num(store.tier(tier), "beginAmount")) tier = Store.str(x, "tierCode");
        }
        m.addProperty("tierCode", tier);
    }

    boolean belongsTo(JsonObject r, JsonObject m) {
        if (Store.str(r, "memberId").equals(Store.str(m, "memberId"))) return true;
        for (JsonElement g : r.getAsJsonArray("guests")) {
            if (Store.str(g.getAsJsonObject(), "email").equalsIgnoreCase(Store.str(m, "email"))) return true;
        }
        return false;
    }

    /** The app's MemberType: All (booked it and stays), Booker (booked it for others), Primary or Secondary guest. */
    String memberType(JsonObject r, JsonObject m) {
        if (m == null) return "Primary";
        JsonObject stay = null;
        for (JsonElement g : r.getAsJsonArray("guests")) {
            JsonObject x = g.getAsJsonObject();
            if (Store.str(x, "pmsMemberID").equals(Store.str(m, "memberId")) || Store.str(x, "email").equalsIgnoreCase(Store.str(m, "email"))) stay = x;
        }
        if (Store.str(r, "memberId").equals(Store.str(m, "memberId"))) return stay != null ? "All" : "Booker";
        return stay != null && Store.bool(stay, "isPrimary") ? "Primary" : "Secondary";
    }

    /** A stored reservation in the app's Reservations shape. */
    JsonObject summary(JsonObject r, JsonObject m, boolean retrieved) {
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        JsonObject apt = Pricing.apartment(p, Store.str(r, "apartmentType"));
        String status = Store.str(r, "status");
        boolean readyToCheckIn = status.equals("Confirmed") && !Store.date(Store.str(r, "checkinDate")).isAfter(Store.today().plusDays(1));
        JsonArray guests = new JsonArray();
        for (JsonElement g : r.getAsJsonArray("guests")) {
            JsonObject x = g.getAsJsonObject();
            guests.add(Store.obj("salutation", Store.str(x, "salutation"), "firstName", Store.str(x, "firstName"),
                    "lastName", Store.str(x, "lastName"), "email", Store.str(x, "email"), "isPrimary", Store.bool(x, "isPrimary"),
                    "pmsMemberID", Store.str(x, "pmsMemberID")));
        }
        return Store.obj("confirmationNumber", Store.str(r, "confirmationNumber"), "channelConnectNumber", "",
                "thirdPartyConfirmationNumber", "", "pmsResId", Store.str(r, "pmsResId"), "isRMS", "RMS".equals(Store.str(p, "pmsName")),
                "masterResId", Store.str(r, "itineraryNumber"), "propertyCode", Store.str(p, "propertyCode"),
                "propertyConfigVersion", Store.num(p, "configVersion"), "propertyName", Store.str(p, "propertyName"),
                "apartmentType", Store.str(apt, "apartmentType"), "apartmentName", Store.str(apt, "apartmentName"),
                "apartmentMaxOccupants", Store.str(apt, "maxOccupancy"),
                "checkinDate", Store.str(r, "checkinDate") + "T" + Store.str(p, "checkInTime") + ":00",
                "checkoutDate", Store.str(r, "checkoutDate") + "T" + Store.str(p, "checkOutTime") + ":00",
                "reservationStatus", status, "canShowReadyToCheckInBubble", readyToCheckIn,
                "registerationFormUploaded", Store.bool(r, "registrationFormUploaded"),
                "healthDeclarationFormUploaded", Store.bool(r, "healthDeclarationFormUploaded"),
                "roomTypeId", Store.str(apt, "apartmentType"), "roomId", Store.str(r, "roomNumber"), "roomNumber", Store.str(r, "roomNumber"),
                "parentBubbleFlag", false, "mobileKeyRoomNumber", status.equals("Arrived") ? Store.str(r, "roomNumber") : "",
                "mobileKeyVendor", Store.str(p, "mobileKeyVendor"), "voucherRedeemable", Store.bool(p, "voucherRedeemable"),
                "goGreenEnabled", Store.bool(p, "goGreenEnabled"), "goGreenParticipation", Store.bool(r, "goGreenParticipation"),
                "pointsRedeemed", Store.str(r, "pointsRedeemed"), "amountRedeemed", Store.str(r, "amountRedeemed"),
                "estimatedPoints", Long.toString(Pricing.earnPoints(store, Store.dec(Store.num(r, "totalBeforeTax")), Store.str(p, "currency"),
                        store.member(Store.str(r, "memberId")))),
                "isLyf", Store.bool(p, "isLyf"), "memberType", memberType(r, m), "isRetrievedReservation", retrieved,
                "pmsMemberID", Store.str(r, "memberId"), "reservationSync", true, "guests", guests,
                "reservationStatusCheck", Store.obj("registrationFormSubmitted", Store.bool(r, "registrationFormUploaded"),
                        "paymentComplted", Store.num(r, "amountPaid") >= Store.num(r, "total"), "readyForCheckIn", readyToCheckIn,
                        "confirmationNumber", Store.str(r, "confirmationNumber"), "pmsResID", Store.str(r, "pmsResId")));
    }

    private JsonElement memberReservations(BackendServer.Req req) {
        // A guest (no session) gets only the bookings it retrieved.
        JsonObject m = store.session(req) == null ? null : store.requireMember(req);
        settle();
        List<String> retrieved = new ArrayList<>();
        JsonElement ids = req.body.get("ReservationIDs");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject id = e.getAsJsonObject();
                if (Store.bool(id, "isRetrievedReservation")) retrieved.add(Store.str(id, "confirmationNumber"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : sorted(store.reservations, false)) {
            String status = Store.str(r, "status");
            if (!status.equals("Confirmed") && !status.equals("Arrived")) continue;
            boolean mine = m != null && belongsTo(r, m);
            if (mine || retrieved.contains(Store.str(r, "confirmationNumber"))) out.add(summary(r, m, !mine));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", m == null ? "" : Store.str(m, "memberId"), "reservations", out);
    }

    private JsonElement history(BackendServer.Req req, boolean cancelled) {
        JsonObject m = store.requireMember(req);
        settle();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject r : sorted(store.reservations, true)) {
            String status = Store.str(r, "status");
            boolean wanted = cancelled ? status.equals("Cancelled") : status.equals("Departed") || status.equals("NoShow");
            if (wanted && belongsTo(r, m)) matching.add(r);
        }
        int from = Math.max(0, Store.intOf(req.body, "startIndex", 1) - 1);
        int to = Math.min(matching.size(), Store.intOf(req.body, "endIndex", matching.size()));
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(summary(matching.get(i), m, false));
        return Store.obj("messageId", req.str("requestId"), "memberId", Store.str(m, "memberId"), "reservations", out);
    }

    // ---- pre-arrival check-in ----

    private static final String[] REGISTRATION_FIELDS = {"firstName", "lastName", "email", "phoneNumber", "birthDay", "nationality",
            "country", "countryOfResidence", "city", "postalCode", "streetNameAndNumber", "unitOrApartment", "passport", "visaNumber",
            "visaExpire", "emergencyFirstName", "emergencyLastName", "emergencyPhoneNumber", "relationship"};

    private JsonElement registrationForm(BackendServer.Req req) {
        List<JsonObject> rooms = own(req);
        JsonObject p = store.property(Store.str(rooms.get(0), "propertyCode"));
        List<String> mandatory = Store.strings(store.config.getAsJsonObject("registration"), "mandatory");
        JsonArray details = new JsonArray();
        for (JsonObject r : rooms) {
            JsonArray guests = new JsonArray();
            for (JsonElement ge : r.getAsJsonArray("guests")) {
                JsonObject g = ge.getAsJsonObject();
                JsonObject saved = r.has("registration") ? r.getAsJsonObject("registration").getAsJsonObject(Store.str(g, "email")) : null;
                JsonObject m = store.member(Store.str(g, "pmsMemberID"));
                JsonObject prof = m == null ? new JsonObject() : m.getAsJsonObject("profile");
                JsonArray fields = new JsonArray();
                for (String f : REGISTRATION_FIELDS) {
                    String v = saved != null ? Store.str(saved, f) : Store.str(g, f);
                    if (v.isEmpty() && saved == null) {
                        v = f.equals("phoneNumber") ? Store.str(prof, "mobileNumber") : f.equals("birthDay") ? Store.str(prof, "dob")
                                : f.equals("country") ? Store.str(prof, "countryOfResidence") : Store.str(prof, f);
                    }
                    fields.add(Store.obj("fieldName", f, "fieldValue", v, "isMandatory", Store.bool(g, "isPrimary") && mandatory.contains(f),
                            "isVisible", true));
                }
                guests.add(Store.obj("fieldList", fields, "isEmailEditable", Store.str(g, "email").isEmpty(),
                        "isPrimary", Store.bool(g, "isPrimary"), "pmsMemberID", Store.str(g, "pmsMemberID")));
            }
            details.add(Store.obj("guestDetails", guests, "pmsId", Store.str(r, "pmsResId"),
                    "secondaryGuestMandateCount", Math.max(0, Store.intOf(r, "adults", 1) - 1)));
        }
        JsonObject reg = store.config.getAsJsonObject("registration");
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "englishTnC", Store.str(reg, "englishTnC"),
                "localLanguage", Store.str(reg, "localLanguage"), "localTnC", Store.str(reg, "localTnC"),
                "propertyLogo", Store.str(p, "brandlogo"), "reservationDetails", details);
    }

    private JsonElement submitRegistration(BackendServer.Req req) {
        store.requireMember(req);
        List<String> mandatory = Store.strings(store.config.getAsJsonObject("registration"), "mandatory");
        JsonArray details = req.body.has("reservationDetails") ? req.body.getAsJsonArray("reservationDetails") : new JsonArray();
        List<JsonObject> rooms = own(req);
        for (JsonElement de : details) {
            JsonObject d = de.getAsJsonObject();
            JsonObject r = store.reservation(Store.str(d, "pmsId"));
            if (r == null || !rooms.contains(r)) throw new BackendServer.ApiError(404, 4101, "Reservation not found");
            JsonObject saved = new JsonObject();
            for (JsonElement ge : d.getAsJsonArray("guestDetails")) {
                JsonObject g = ge.getAsJsonObject();
                if (Store.bool(g, "isPrimary")) {
                    for (String f : mandatory) {
                        if (Store.str(g, f).isEmpty()) throw new BackendServer.ApiError(400, 4201, "Missing " + f + " for the main guest");
                    }
                }
                saved.add(Store.str(g, "email"), g);
            }
            r.add("registration", saved);
            r.addProperty("registrationFormUploaded", true);
        }
        return Store.obj("messageId", req.str("messageId"), "status", "success");
    }

    private JsonElement saveCheckedIn(BackendServer.Req req) {
        List<JsonObject> rooms = own(req);
        for (JsonObject r : rooms) {
            if (!Store.bool(r, "registrationFormUploaded")) throw new BackendServer.ApiError(400, 4202, "Registration form not submitted");
            r.addProperty("onlineCheckedIn", true);
        }
        return Store.obj("messageId", req.str("messageId"), "status", "success");
    }

    // ---- go green, guests, invoices, health declaration ----

    private long remainingNights(JsonObject r) {
        LocalDate from = Store.date(Store.str(r, "checkinDate"));
        if (from.isBefore(Store.today())) from = Store.today();
        return Math.max(0, Pricing.nights(from, Store.date(Store.str(r, "checkoutDate"))) - 1);
    }

    private JsonElement goGreenEstimate(BackendServer.Req req) {
        JsonObject r = own(req).get(0);
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        if (!Store.bool(p, "goGreenEnabled")) throw new BackendServer.ApiError(400, 4301, "Go Green is not offered at this property");
        long nights = remainingNights(r);
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "minimumNights", "2",
                "skipHousekeeping", Long.toString(nights), "goGreenPoints", Long.toString(nights * Store.intOf(p, "goGreenPointsPerNight", 0)),
                "totalNightsSkipped", Long.toString(nights));
    }

    private JsonElement saveGoGreen(BackendServer.Req req) {
        JsonObject r = own(req).get(0);
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        if (!Store.bool(p, "goGreenEnabled")) throw new BackendServer.ApiError(400, 4301, "Go Green is not offered at this property");
        if (Pricing.nights(Store.date(Store.str(r, "checkinDate")), Store.date(Store.str(r, "checkoutDate"))) < 2) {
            throw new BackendServer.ApiError(400, 4302, "Go Green needs a stay of two nights or more");
        }
        r.addProperty("goGreenParticipation", Store.bool(req.body, "goGreenEnabled"));
        return Store.obj("messageId", req.str("messageId"), "status", "Success");
    }

    /** Applies each named guest's action to the stay: "remove" drops that guest, anything else adds one with a new PMS id. */
    private JsonElement updateGuests(BackendServer.Req req) {
        JsonObject r = own(req).get(0);
        if (!Pricing.ACTIVE.contains(Store.str(r, "status"))) throw new BackendServer.ApiError(400, 4401, "Guests can no longer be changed");
        JsonArray incoming = req.body.has("guests") ? req.body.getAsJsonArray("guests") : new JsonArray();
        int max = Store.intOf(Pricing.apartment(store.property(Store.str(r, "propertyCode")), Store.str(r, "apartmentType")), "maxOccupancy", 2);
        JsonArray guests = r.getAsJsonArray("guests").deepCopy();
        String addedId = "";
        for (JsonElement e : incoming) {
            JsonObject g = e.getAsJsonObject();
            if (Store.bool(g, "isPrimary")) continue;
            if ("remove".equalsIgnoreCase(Store.str(g, "action"))) {
                JsonElement gone = null;
                for (JsonElement x : guests) {
                    JsonObject o = x.getAsJsonObject();
                    if (Store.bool(o, "isPrimary")) continue;
                    boolean sameId = !Store.str(g, "pmsMemberId").isEmpty() && Store.str(g, "pmsMemberId").equals(Store.str(o, "pmsMemberID"));
                    boolean sameEmail = !Store.str(g, "email").isEmpty() && Store.str(g, "email").equalsIgnoreCase(Store.str(o, "email"));
                    if (sameId || sameEmail) { gone = x; break; }
                }
                if (gone == null) throw new BackendServer.ApiError(404, 4404, "Guest not found on the reservation");
                guests.remove(gone);
                continue;
            }
            if (Store.str(g, "firstName").isEmpty() || Store.str(g, "lastName").isEmpty()) throw new BackendServer.ApiError(400, 4402, "Guest name is required");
            for (JsonElement x : guests) {
                if (!Store.str(g, "email").isEmpty() && Store.str(g, "email").equalsIgnoreCase(Store.str(x.getAsJsonObject(), "email"))) {
                    throw new BackendServer.ApiError(400, 4405, "This guest is already on the reservation");
                }
            }
            addedId = Store.str(r, "pmsResId") + "-G" + (++guestSeq);
            guests.add(Store.obj("salutation", Store.str(g, "salutation"), "firstName", Store.str(g, "firstName"), "lastName", Store.str(g, "lastName"),
                    "email", Store.str(g, "email"), "isPrimary", false, "pmsMemberID", addedId));
        }
        if (guests.size() > max) throw new BackendServer.ApiError(400, 4403, "Too many guests for the apartment");
        r.add("guests", guests);
        return Store.obj("messageId", req.str("messageId"), "status", "Success", "pmsMemberId", addedId, "errorCode", "", "errorMessage", "", "guests", guests);
    }

    private int guestSeq;

    private JsonElement emailInvoice(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        List<JsonObject> rooms = own(req);
        String to = req.str("email").isEmpty() ? Store.str(m, "email") : req.str("email");
        for (JsonObject r : rooms) {
            if (!r.has("invoicesSent")) r.add("invoicesSent", new JsonArray());
            r.getAsJsonArray("invoicesSent").add(Store.obj("to", to, "at", LocalDateTime.now().format(Store.DATE_TIME)));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "Success", "email", to);
    }

    private JsonElement healthQuestions(BackendServer.Req req) {
        JsonObject out = Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "errorCode", "", "errorMessage", "");
        JsonArray q = store.config.getAsJsonArray("healthQuestions");
        for (int i = 0; i < q.size(); i++) out.add("question" + (i + 1), q.get(i));
        return out;
    }

    private JsonElement submitHealth(BackendServer.Req req) {
        store.requireMember(req);
        if (!Store.bool(req.body, "statmentsAccepted")) throw new BackendServer.ApiError(400, 4501, "The declaration must be accepted");
        List<JsonObject> rooms = own(req);
        boolean flagged = false;
        for (int i = 1; i <= 10; i++) flagged |= Store.bool(req.body, "answer" + i);
        for (JsonObject r : rooms) {
            r.addProperty("healthDeclarationFormUploaded", true);
            r.addProperty("healthFlagged", flagged);
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "status", "success", "errorCode", "", "errorMessage", "");
    }

    // ---- in-stay services ----

    private JsonElement serviceCatalogue(BackendServer.Req req, String kind) {
        JsonObject p = store.property(req.str("propertyCode"));
        JsonArray list = new JsonArray();
        String currency = Store.str(p, "currency");
        for (JsonElement e : p.getAsJsonArray(kind)) {
            JsonObject x = e.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement se : x.has("items") ? x.getAsJsonArray("items") : new JsonArray()) {
                JsonObject sc = se.getAsJsonObject();
                subs.add(Store.obj("subCategoryName", Store.str(sc, "name"), "subCategoryId", Store.str(sc, "id"),
                        "quantityLimit", Store.str(sc, "limit"), "amount", Store.str(sc, "amount"), "amountDisplay", currency + " " + Store.str(sc, "amount"),
                        "remarks", Store.str(sc, "remarks")));
            }
            JsonObject o = Store.obj("categoryId", Store.str(x, "serviceId"), "categoryName", Store.str(x, "name"),
                    "categoryType", kind.equals("defects") ? "Defect" : "Service", "categoryRemarks", Store.str(x, "remarks"),
                    "housekeepingSystemId", "HK-" + Store.str(x, "serviceId"), "pmsSystemId", "PMS-" + Store.str(x, "serviceId"),
                    "amount", Store.str(x, "amount"));
            if (kind.equals("services")) o.add("subCategory", subs);
            list.add(o);
        }
        if (kind.equals("defects")) return Store.obj("ServiceRequests", list);
        return Store.obj("propertyCurrency", currency, "currencyConversionRate", "1", "ServiceRequests", list);
    }

    private JsonElement registerRequest(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject r = own(req).get(0);
        if (!"Arrived".equals(Store.str(r, "status"))) throw new BackendServer.ApiError(400, 4601, "Requests are available during the stay");
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        String category = req.str("serviceRequestId");
        JsonArray subs = req.body.has("subCategories") ? req.body.getAsJsonArray("subCategories") : new JsonArray();
        String firstSub = subs.size() > 0 ? Store.str(subs.get(0).getAsJsonObject(), "subCategoryId") : "";
        boolean known = false;
        for (String kind : new String[]{"services", "defects"}) {
            for (JsonElement e : p.getAsJsonArray(kind)) {
                JsonObject x = e.getAsJsonObject();
                // The app names no category: services send the chosen items, defects the category's name.
                if (category.isEmpty() && kind.equals("defects") && Store.str(x, "name").equals(req.str("serviceRequestDescription")))
                    category = Store.str(x, "serviceId");
                if (category.isEmpty() && x.has("items")) for (JsonElement i : x.getAsJsonArray("items"))
                    if (Store.str(i.getAsJsonObject(), "id").equals(firstSub)) category = Store.str(x, "serviceId");
                known |= Store.str(x, "serviceId").equals(category);
            }
        }
        if (!known) throw new BackendServer.ApiError(400, 4602, "Unknown request type " + category);
        if (!r.has("requests")) r.add("requests", new JsonArray());
        for (JsonElement e : r.getAsJsonArray("requests")) {
            JsonObject x = e.getAsJsonObject();
            if (Store.str(x, "category").equals(category) && "Open".equals(Store.str(x, "status"))) {
                return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "duplicate",
                        "registeredRequestId", Store.str(x, "id"), "eta", Store.str(x, "eta"), "showDuplicate", true);
            }
        }
        String id = store.newId("REQ");
        String eta = LocalDateTime.now().plusMinutes(45).format(Store.DATE_TIME);
        r.getAsJsonArray("requests").add(Store.obj("id", id, "category", category, "description", req.str("serviceRequestDescription"),
                "notes", req.str("serviceRequestNotes"), "type", req.str("requestType"), "status", "Open", "eta", eta,
                "attachments", req.str("attachments").isEmpty() ? 0 : 1));
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "status", "SUCCESS",
                "registeredRequestId", id, "eta", eta, "showDuplicate", false);
    }

    private JsonElement requestStatus(BackendServer.Req req) {
        JsonObject r = own(req).get(0);
        List<String> ids = Store.strings(req.body, "registeredRequestIds");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.has("requests") ? r.getAsJsonArray("requests") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject();
            if (!ids.isEmpty() && !ids.contains(Store.str(x, "id"))) continue;
            out.add(Store.obj("CallId", Store.str(x, "id"), "CallDescription", Store.str(x, "description"), "Status", Store.str(x, "status")));
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "currencyConversionRate", "1", "requestStatus", out);
    }

    /** The property's local [time] on [day] as a UTC "yyyy-MM-dd'T'HH:mm:ss". */
    private static String utc(LocalDate day, String time, String zone) {
        return LocalDateTime.of(day, java.time.LocalTime.parse(time)).atZone(java.time.ZoneId.of(zone))
            .withZoneSameInstant(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private JsonElement events(BackendServer.Req req) {
        JsonObject p = store.property(req.str("propertyCode"));
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement e : p.has("events") ? p.getAsJsonArray("events") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject();
            LocalDate day = Store.today().plusDays(Store.intOf(x, "inDays", 0));
            if (day.isBefore(Store.today())) continue;
            JsonObject ev = x.deepCopy();
            ev.remove("inDays");
            ev.addProperty("propertyName", Store.str(p, "propertyName"));
            // The times go out in UTC: the app moves them to the property's offset.
            ev.addProperty("startDateMail", utc(day, Store.str(x, "startTime"), Store.str(p, "timezone")));
            ev.addProperty("endDateMail", utc(day, Store.str(x, "endTime"), Store.str(p, "timezone")));
            ev.addProperty("currencyCode", Store.str(p, "currency"));
            ev.addProperty("localCurrencyCode", Store.str(p, "currency"));
            ev.addProperty("localPrice", Store.str(x, "Price"));
            upcoming.add(ev);
        }
        upcoming.sort(java.util.Comparator.comparing(e -> Store.str(e, "startDateMail")));
        int size = Store.intOf(req.body, "size", 20), from = (Math.max(1, Store.intOf(req.body, "index", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(upcoming.size(), from + size); i++) out.add(upcoming.get(i));
        return Store.obj("totalRecord", upcoming.size(), "events", out);
    }

    private JsonElement checkout(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject r = own(req).get(0);
        if (!"Arrived".equals(Store.str(r, "status"))) throw new BackendServer.ApiError(400, 4701, "Only an in-house stay can check out");
        BigDecimal due = Store.dec(Store.num(chargesOf(r, "").getAsJsonObject("totalCharges"), "amountDue"));
        String status = "paymentDue";
        if (due.signum() == 0) {
            depart(r);
            r.addProperty("checkoutDate", Store.today().isBefore(Store.date(Store.str(r, "checkoutDate"))) ? Store.today().toString() : Store.str(r, "checkoutDate"));
            status = "Success";
        }
        BackendServer.Req chargesReq = new BackendServer.Req(req.path, req.method, req.query,
                Store.obj("memberId", Store.str(m, "memberId"), "messageId", req.str("messageId"), "currency", req.str("currency"),
                        "confirmationNumber", Store.str(r, "confirmationNumber")), req.jwt, req.authorization);
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "pmsId", Store.str(r, "pmsResId"),
                "status", status, "charges", charges(chargesReq));
    }

    // ---- mobile keys ----

    private JsonElement createEndpoint(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        if (req.str("deviceId").isEmpty()) throw new BackendServer.ApiError(400, 4801, "Device id is required");
        if (!m.has("endpoints")) m.add("endpoints", new JsonArray());
        JsonObject ep = null;
        for (JsonElement e : m.getAsJsonArray("endpoints")) {
            if (Store.str(e.getAsJsonObject(), "deviceId").equals(req.str("deviceId"))) ep = e.getAsJsonObject();
        }
        if (ep == null) {
            ep = Store.obj("endpointId", store.newId("EP"), "invitationCode", store.newToken().substring(0, 16).toUpperCase(),
                    "deviceId", req.str("deviceId"), "deviceType", req.str("deviceType"), "deviceName", req.str("deviceName"));
            m.getAsJsonArray("endpoints").add(ep);
        }
        return Store.obj("messageId", req.str("messageId"), "status", "success", "propertyCode", req.str("propertyCode"),
                "credentialResponse", Store.obj("endpointId", Store.str(ep, "endpointId"), "invitationCode", Store.str(ep, "invitationCode")));
    }

    private JsonObject endpoint(JsonObject m, String id) {
        for (JsonElement e : m.has("endpoints") ? m.getAsJsonArray("endpoints") : new JsonArray()) {
            if (Store.str(e.getAsJsonObject(), "endpointId").equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(400, 4802, "Unknown key endpoint; register the device first");
    }

    private JsonElement issueKey(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject ep = endpoint(m, req.str("endpointId"));
        JsonArray doors = req.body.has("doors") ? req.body.getAsJsonArray("doors") : new JsonArray();
        if (doors.size() == 0) throw new BackendServer.ApiError(400, 4803, "No door requested");
        JsonArray ids = new JsonArray();
        String pmsId = "";
        for (JsonElement d : doors) {
            JsonObject door = d.getAsJsonObject();
            JsonObject r = store.reservation(Store.str(door, "pmsId"));
            if (r == null || !belongsTo(r, m)) throw new BackendServer.ApiError(404, 4101, "Reservation not found");
            if (!"Arrived".equals(Store.str(r, "status")) || Store.str(r, "roomNumber").isEmpty()) {
                throw new BackendServer.ApiError(400, 4804, "A key is issued once the apartment is assigned at check-in");
            }
            if (!Store.str(r, "roomNumber").equals(Store.str(door, "door"))) throw new BackendServer.ApiError(400, 4805, "Door does not match the apartment");
            if (!r.has("keys")) r.add("keys", new JsonArray());
            int id = Integer.parseInt(store.newId("").trim());
            r.getAsJsonArray("keys").add(Store.obj("credentialId", id, "endpointId", Store.str(ep, "endpointId"), "door", Store.str(r, "roomNumber"),
                    "expiry", Store.str(r, "checkoutDate"), "status", "Active"));
            ids.add(id);
            pmsId = Store.str(r, "pmsResId");
        }
        return Store.obj("messageId", req.str("messageId"), "status", "success", "propertyCode", req.str("propertyCode"),
                "visionlineCredentialId", ids.get(0).getAsString(), "errorCode", "", "pmsId", pmsId, "mobileKeyCredentialId", ids,
                "errorMessage", "", "credentialResponse", Store.obj("endpointId", Store.str(ep, "endpointId"), "invitationCode", Store.str(ep, "invitationCode")));
    }

    private JsonElement keyStatus(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject r = store.reservation(req.str("pmsId"));
        if (r == null || !belongsTo(r, m)) throw new BackendServer.ApiError(404, 4101, "Reservation not found");
        JsonObject key = null;
        for (JsonElement e : r.has("keys") ? r.getAsJsonArray("keys") : new JsonArray()) {
            JsonObject k = e.getAsJsonObject();
            if ("Active".equals(Store.str(k, "status")) && Store.str(k, "endpointId").equals(req.str("endpointId"))) key = k;
        }
        boolean inHouse = "Arrived".equals(Store.str(r, "status"));
        boolean issue = inHouse && key == null;
        boolean sync = inHouse && key != null && (!Store.str(key, "door").equals(Store.str(r, "roomNumber"))
                || !Store.str(key, "expiry").equals(Store.str(r, "checkoutDate")));
        if (!inHouse && key != null) key.addProperty("status", "Expired");
        return Store.obj("messageId", req.str("messageId"), "status", key == null ? (inHouse ? "NotIssued" : "Expired") : Store.str(key, "status"),
                "issueKeyRequired", issue, "syncRequired", sync, "door", Store.str(r, "roomNumber"),
                "keyExpiryTime", Store.str(r, "checkoutDate") + "T" + Store.str(store.property(Store.str(r, "propertyCode")), "checkOutTime") + ":00");
    }

    private JsonElement revokeKey(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject r = store.reservation(req.str("pmsId"));
        if (r == null || !belongsTo(r, m)) throw new BackendServer.ApiError(404, 4101, "Reservation not found");
        int revoked = 0;
        for (JsonElement e : r.has("keys") ? r.getAsJsonArray("keys") : new JsonArray()) {
            JsonObject k = e.getAsJsonObject();
            if (req.str("visionlineCredentialId").isEmpty() || Store.str(k, "credentialId").equals(req.str("visionlineCredentialId"))) {
                k.addProperty("status", "Revoked");
                k.addProperty("reason", req.str("removeReason"));
                revoked++;
            }
        }
        if (revoked == 0) throw new BackendServer.ApiError(404, 4806, "No key to revoke");
        return Store.obj("messageId", req.str("messageId"), "status", "success", "propertyCode", req.str("propertyCode"), "pmsId", Store.str(r, "pmsResId"));
    }

    static List<JsonObject> sorted(List<JsonObject> list, boolean newestFirst) {
        List<JsonObject> copy = new ArrayList<>(list);
        Comparator<JsonObject> c = Comparator.comparing(r -> Store.str(r, "checkinDate"));
        copy.sort(newestFirst ? c.reversed() : c);
        return copy;
    }
}
