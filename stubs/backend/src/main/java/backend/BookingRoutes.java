// Backend stand-in: destination search, property results, cart, add-ons, pricing and the booking itself.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class BookingRoutes {
    private final Store store;
    private final Cprv cprv;
    private final StayRoutes stays;

    BookingRoutes(Store store, Cprv cprv, StayRoutes stays) {
        this.store = store;
        this.cprv = cprv;
        this.stays = stays;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("popularcities", this::popularCities);
        r.put("popularproperties", this::popularProperties);
        r.put("bookingsearch", this::bookingSearch);
        r.put("bookingpropertylist", this::propertyList);
        r.put("bookingsearchresultv2", this::searchResult);
        r.put("filtercountrycache", req -> filters(req, p -> Store.str(p, "countryCode").equalsIgnoreCase(req.str("countryCode"))));
        r.put("filtercitycache", req -> filters(req, p -> Store.str(p, "city").equalsIgnoreCase(req.str("city"))));
        r.put("filterpropertycache", req -> filters(req, p -> Store.str(p, "propertyCode").equalsIgnoreCase(req.str("propertyCode"))));
        r.put("checkcodeprefix", this::checkCode);
        r.put("bookingcart", this::cart);
        r.put("bookingaddonlist", this::addOns);
        r.put("pricedistribution", this::priceDistribution);
        r.put("personaldataprotection", this::dataProtection);
        r.put("gethoteldetails", this::supportedCards);
        r.put("validatepromobin", this::promoBin);
        r.put("reservationv3", this::initiate);
        r.put("confirmreservation", this::confirm);
        r.put("cancelreservation", this::cancel);
        r.put("managereservation", this::manage);
        r.put("modifyreservationv2", this::modify);
        r.put("modifiedbookingdetails", this::modifiedDetails);
        r.put("transfers", this::transfers);
        r.put("tripproductlistv2", this::tripProducts);
    }

    /** Things to do per destination (city or country name), priced in the asked currency. */
    private JsonElement tripProducts(BackendServer.Req req) {
        String currency = req.str("currency").isEmpty() ? "USD" : req.str("currency");
        JsonArray out = new JsonArray();
        for (JsonElement de : req.body.has("destinations") ? req.body.getAsJsonArray("destinations") : new JsonArray()) {
            JsonObject d = de.getAsJsonObject();
            String name = Store.str(d, "destinationName");
            // Property details carry the city code (SIN); things to do are listed under the city's name.
            String cityName = name;
            for (JsonElement c : store.cities) if (Store.str(c.getAsJsonObject(), "city").equalsIgnoreCase(name)) cityName = Store.str(c.getAsJsonObject(), "cityName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.config.getAsJsonArray("tripProducts")) {
                JsonObject t = e.getAsJsonObject();
                if (Store.str(t, "city").equalsIgnoreCase(name) || Store.str(t, "city").equalsIgnoreCase(cityName)
                        || Store.str(t, "country").equalsIgnoreCase(name)) found.add(t);
            }
            if ("price".equalsIgnoreCase(req.str("sortOrder"))) found.sort(java.util.Comparator.comparingDouble(t -> Store.num(t, "salePriceUSD")));
            else found.sort(java.util.Comparator.comparingDouble(t -> -Store.num(t, "rating")));
            JsonArray products = new JsonArray();
            for (JsonObject t : found) {
                BigDecimal net = Store.round(Pricing.convert(store, Store.dec(Store.num(t, "priceUSD")), "USD", currency), currency);
                BigDecimal sale = Store.round(Pricing.convert(store, Store.dec(Store.num(t, "salePriceUSD")), "USD", currency), currency);
                products.add(Store.obj("currency", currency, "imageLink", Store.str(t, "image"), "language", req.str("language"),
                        "netPrice", net.doubleValue(), "productID", Store.intOf(t, "id", 0), "productName", Store.str(t, "name"),
                        "rating", Store.num(t, "rating"), "redirectLink", Store.str(t, "link"), "saleAvailable", sale.compareTo(net) < 0,
                        "salePrice", sale.doubleValue()));
            }
            out.add(Store.obj("destinationName", name, "destinationType", Store.str(d, "destinationType"), "messageId", req.str("messageId"),
                    "productList", products, "status", !found.isEmpty(), "totalCount", found.size()));
        }
        return out;
    }

    /** The search criteria a request carries. */
    private final class Criteria {
        final LocalDate in, out;
        final int rooms, adults, children;
        final String promotion, corporate, voucher, currency;
        final JsonObject member;

        Criteria(BackendServer.Req req) {
            in = Store.date(req.str("checkinDate").equals("null") ? "" : req.str("checkinDate"));
            out = Store.date(req.str("checkoutDate").equals("null") ? "" : req.str("checkoutDate"));
            rooms = Math.max(1, Store.intOf(req.body, req.body.has("noOfRooms") ? "noOfRooms" : "numberOfApartment", 1));
            adults = Math.max(1, Store.intOf(req.body, "noOfadults", Store.intOf(req.body, "noOfAdults", 1)));
            children = Math.max(0, Store.intOf(req.body, "noOfchildren", Store.intOf(req.body, "noOfChildren", 0)));
            promotion = req.str("promotionCode");
            corporate = req.str("corporateCode");
            voucher = req.str("voucherCode");
            String c = req.str("currencyCode").isEmpty() ? req.str("currency") : req.str("currencyCode");
            currency = c;
            member = store.optionalMember(req);
        }

        int adultsPerRoom() {
            return (adults + rooms - 1) / rooms;
        }

        int childrenPerRoom() {
            return (children + rooms - 1) / rooms;
        }
    }

    // ---- codes ----

    private JsonObject offerFor(String promotion, JsonObject property) {
        if (promotion == null || promotion.isEmpty()) return null;
        LocalDate today = Store.today();
        for (JsonElement e : store.offers) {
            JsonObject o = e.getAsJsonObject();
            if (!Store.str(o, "promotion_code").equalsIgnoreCase(promotion)) continue;
            if (today.isBefore(LocalDate.parse(Store.str(o, "event_start_date"))) || today.isAfter(LocalDate.parse(Store.str(o, "event_end_date")))) continue;
            JsonArray parts = o.getAsJsonArray("participating_properties");
            if (property == null || parts.size() == 0) return o;
            for (JsonElement p : parts) {
                if (Store.str(p.getAsJsonObject(), "property_code").equals(Store.str(property, "propertyCode"))) return o;
            }
        }
        return null;
    }

    private boolean corporateValid(String code, JsonObject property) {
        if (code == null || code.isEmpty()) return false;
        for (JsonObject p : property == null ? store.properties.values() : List.of(property)) {
            for (JsonElement rp : p.getAsJsonArray("ratePlans")) {
                if (Store.str(rp.getAsJsonObject(), "requiresCode").equalsIgnoreCase(code)) return true;
            }
        }
        return false;
    }

    JsonObject memberVoucher(String code, JsonObject member) {
        for (JsonObject v : store.vouchers) {
            if (Store.str(v, "voucherCode").equalsIgnoreCase(code) && member != null
                    && Store.str(v, "memberId").equals(Store.str(member, "memberId"))) return v;
        }
        return null;
    }

    boolean voucherUsable(JsonObject v, JsonObject property) {
        if (v == null || !"Active".equals(Store.str(v, "status"))) return false;
        if (LocalDate.parse(Store.str(v, "expiryDate")).isBefore(Store.today())) return false;
        List<String> props = Store.strings(v, "properties");
        return property == null || props.isEmpty() || props.contains(Store.str(property, "propertyCode"));
    }

    private boolean codeValid(Criteria c, JsonObject property) {
        if (!c.promotion.isEmpty() && offerFor(c.promotion, property) == null) return false;
        if (!c.corporate.isEmpty() && !corporateValid(c.corporate, property)) return false;
        return c.voucher.isEmpty() || voucherUsable(memberVoucher(c.voucher, c.member), property);
    }

    private JsonElement checkCode(BackendServer.Req req) {
        String type = req.str("codeType").toLowerCase(), value = req.str("codeValue").trim();
        boolean valid;
        switch (type) {
            case "corporate": valid = corporateValid(value, null); break;
            case "promotion": valid = offerFor(value, null) != null; break;
            case "voucher": valid = voucherUsable(memberVoucher(value, store.optionalMember(req)), null); break;
            default:
                JsonArray prefixes = store.config.getAsJsonObject("codePrefixes").getAsJsonArray(type);
                valid = false;
                if (prefixes != null) for (JsonElement p : prefixes) valid |= value.toUpperCase().startsWith(p.getAsString()) && value.length() > p.getAsString().length();
        }
        return Store.obj("messageId", req.str("messageId"), "isValid", valid);
    }

    // ---- discovery ----

    private JsonElement popularCities(BackendServer.Req req) {
        Map<String, Integer> bookings = new HashMap<>();
        for (JsonObject r : store.reservations) {
            // Popular now: bookings made in the last 60 days.
            java.time.LocalDate made = Store.date(Store.str(r, "createdDate"));
            if (made != null && made.isBefore(Store.today().minusDays(60))) continue;
            bookings.merge(Store.str(store.property(Store.str(r, "propertyCode")), "city"), 1, Integer::sum);
        }
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : store.cities) cities.add(e.getAsJsonObject());
        cities.sort((a, b) -> {
            int d = bookings.getOrDefault(Store.str(b, "city"), 0) - bookings.getOrDefault(Store.str(a, "city"), 0);
            return d != 0 ? d : Store.intOf(a, "popular", 0) - Store.intOf(b, "popular", 0);
        });
        JsonArray list = new JsonArray();
        for (JsonObject c : cities) {
            list.add(Store.obj("cityImage", Store.str(c, "cityImage"), "cityName", Store.str(c, "cityName"),
                    "cityNameEn", Store.str(c, "cityNameEn"), "countryName", Store.str(c, "countryName"), "city", Store.str(c, "city")));
        }
        JsonObject stay = store.config.getAsJsonObject("defaultStay");
        return Store.obj("messageId", req.str("messageId"), "startDate", stay.get("startInDays"),
                "endDate", stay.get("startInDays").getAsInt() + stay.get("nights").getAsInt(), "cityList", list);
    }

    private JsonElement popularProperties(BackendServer.Req req) {
        JsonObject member = store.member(req.str("memberId"));
        String pref = req.str("currencyCode");
        JsonObject stay = store.config.getAsJsonObject("defaultStay");
        int start = stay.get("startInDays").getAsInt(), nights = stay.get("nights").getAsInt();
        LocalDate in = Store.today().plusDays(start), out = in.plusDays(nights);
        JsonArray flash = new JsonArray(), stayCation = new JsonArray();
        int rooms = 1, adults = 2;
        for (JsonElement e : store.flashSales) {
            JsonObject f = e.getAsJsonObject();
            JsonObject p = store.property(Store.str(f, "propertyCode"));
            JsonObject plan = Pricing.ratePlan(p, Store.str(f, "ratePlanCode"));
            rooms = f.get("rooms").getAsInt();
            adults = f.get("adults").getAsInt();
            if (Pricing.available(store, p, Store.str(f, "apartmentType"), in, out, null) < rooms || !Pricing.offered(plan, member, "", "")) continue;
            String currency = Store.str(p, "currency");
            String prefCur = pref.isEmpty() ? currency : pref;
            JsonObject q = Pricing.quote(store, p, Pricing.apartment(p, Store.str(f, "apartmentType")), plan, in, out, adults, 0, member, 0, prefCur);
            BigDecimal total = Store.dec(Store.num(q, "totalBeforeTax"));
            BigDecimal perNight = total.divide(BigDecimal.valueOf(nights), 4, RoundingMode.HALF_UP);
            JsonObject item = Store.obj("bannerImageMobile", Store.str(p, "bannerImageMobile"), "currency", currency,
                    "minLengthOfStay", Store.str(p, "minLengthOfStay"), "noOfNights", nights,
                    "perNightRate", Store.money(perNight, currency),
                    "perNightRatePrefCurr", Store.money(Pricing.convert(store, perNight, currency, prefCur), prefCur),
                    "prefCurrencyConversionRate", Pricing.convert(store, BigDecimal.ONE, currency, prefCur).toPlainString(),
                    "propertyCode", Store.str(p, "propertyCode"), "propertyName", Store.str(p, "propertyName"),
                    "ratePlanChannel", Store.str(plan, "channel"), "ratePlanTemplate", Store.str(plan, "template"),
                    "totalStayRate", Store.money(total, currency),
                    "totalStayRatePrefCurr", Store.money(Pricing.convert(store, total, currency, prefCur), prefCur));
            ("stayCation".equals(Store.str(f, "kind")) ? stayCation : flash).add(item);
        }
        return Store.obj("messageId", req.str("messageId"), "startDate", start, "endDate", start + nights,
                "noOfRooms", rooms, "noOfadults", adults, "flashSale", flash, "stayCation", stayCation);
    }

    private JsonElement bookingSearch(BackendServer.Req req) {
        JsonObject member = store.optionalMember(req);
        Set<String> only = new LinkedHashSet<>(Store.strings(req.body, "propertyCodes"));
        String voucher = req.str("voucherCode");
        JsonObject v = voucher.isEmpty() ? null : memberVoucher(voucher, member);
        if (!voucher.isEmpty() && !voucherUsable(v, null)) throw new BackendServer.ApiError(400, 3101, "Voucher is not valid");
        if (v != null) only.addAll(Store.strings(v, "properties"));
        JsonArray countries = new JsonArray(), cities = new JsonArray(), props = new JsonArray();
        JsonArray mCountries = new JsonArray(), mCities = new JsonArray(), mProps = new JsonArray();
        Set<String> seenC = new LinkedHashSet<>(), seenCity = new LinkedHashSet<>(), mSeenC = new LinkedHashSet<>(), mSeenCity = new LinkedHashSet<>();
        for (JsonObject p : store.properties.values()) {
            boolean in = only.isEmpty() || only.contains(Store.str(p, "propertyCode"));
            addDestination(p, mCountries, mCities, mProps, mSeenC, mSeenCity);
            if (in) addDestination(p, countries, cities, props, seenC, seenCity);
        }
        JsonObject bc = store.config.getAsJsonObject("bookingConfiguration");
        LocalDate in = Store.today().plusDays(bc.get("checkInDatePeriod").getAsLong()), out = Store.today().plusDays(bc.get("checkOutDatePeriod").getAsLong());
        JsonObject conf = bc.deepCopy();
        conf.addProperty("checkInDisplayDate", in.toString());
        conf.addProperty("checkOutDisplayDate", out.toString());
        conf.addProperty("displayCheckInDate", in.toString());
        conf.addProperty("displayCheckOutDate", out.toString());
        return Store.obj("messageId", req.str("messageId"), "countryList", countries, "cityList", cities, "propertyList", props,
                "bookingConfiguration", List.of(conf), "filterText", "", "masterCountryList", mCountries,
                "masterCityList", mCities, "masterPropertyList", mProps);
    }

    private void addDestination(JsonObject p, JsonArray countries, JsonArray cities, JsonArray props, Set<String> seenC, Set<String> seenCity) {
        String childAge = store.config.getAsJsonObject("bookingConfiguration").get("childAge").getAsString();
        if (seenC.add(Store.str(p, "countryCode"))) {
            countries.add(Store.obj("countryCode", Store.str(p, "countryCode"), "childAge", childAge,
                    "countryName", Store.str(p, "countryName"), "countryNameEn", Store.str(p, "countryName")));
        }
        if (seenCity.add(Store.str(p, "city"))) {
            cities.add(Store.obj("city", Store.str(p, "city"), "childAge", childAge, "cityName", Store.str(p, "cityName"),
                    "cityNameEn", Store.str(p, "cityName")));
        }
        props.add(Store.obj("propertyCode", Store.str(p, "propertyCode"), "propertyName", Store.str(p, "propertyName"), "childAge", childAge,
                "asrParticipating", Store.bool(p, "asrParticipating"), "brandName", Store.str(p, "brandName"), "city", Store.str(p, "city"),
                "country", Store.str(p, "countryCode"), "minLengthOfStay", Store.str(p, "minLengthOfStay"), "externalBooking", false,
                "externalBookingUrl", "", "propertyNameEn", Store.str(p, "propertyName")));
    }

    // ---- property listing ----

    /** The static part of a property in the app's BookingPropertyList shape. */
    JsonObject listing(JsonObject p, String prefCurrency) {
        String currency = Store.str(p, "currency");
        String pref = prefCurrency == null || prefCurrency.isEmpty() ? currency : prefCurrency;
        JsonObject out = new JsonObject();
        for (String k : new String[]{"propertyCode", "propertyName", "email", "address", "phone", "asrParticipating", "countryCode",
                "countryName", "city", "cityName", "isFeatured", "ranking", "propertyType", "brandName", "brandlogo",
                "cancellationPolicy", "bannerImageMobile", "description", "minLengthOfStay", "totalguestreview",
                "ratingvalue", "ratingoutof", "currency"}) {
            out.add(k, p.get(k));
        }
        out.addProperty("checkInTime", Store.clock(Store.str(p, "checkInTime")));
        out.addProperty("checkOutTime", Store.clock(Store.str(p, "checkOutTime")));
        out.addProperty("externalBooking", false);
        out.addProperty("externalBookingURL", "");
        out.addProperty("sustainability", Store.bool(p, "goGreenEnabled"));
        out.addProperty("descriptionTitle", Store.str(p, "propertyName"));
        out.addProperty("newPropertyThumbnail", Store.str(p, "bannerImageMobile"));
        out.addProperty("childrenAndExtraBed", "Children of all ages are welcome. Extra beds on request.");
        BigDecimal pointValue = Pricing.valueOfPoints(store, 1, "USD");
        out.addProperty("dollarPerPoint", pointValue.setScale(6, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("redeemCurrencyConversionRate", Pricing.convert(store, BigDecimal.ONE, currency, "USD").setScale(6, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("prefCurrencyConversionRate", Pricing.convert(store, BigDecimal.ONE, currency, pref).setScale(6, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("minimumPaymentAmount", "0");
        out.add("location", Store.obj("latitude", Store.str(p, "latitude"), "longitude", Store.str(p, "longitude"),
                "description", Store.str(p, "address")));
        out.add("staffLanguages", Store.obj("title", "Staff languages", "languages", p.get("staffLanguages")));
        JsonArray cards = new JsonArray();
        for (String c : Store.strings(p, "cards")) cards.add(Store.obj("src", "/content/dam/cards/" + c.toLowerCase() + ".png", "alt", c, "displaySupportedCards", c));
        out.add("supportedCards", Store.obj("title", "Cards accepted", "cardsList", cards));
        JsonArray gallery = new JsonArray();
        gallery.add(Store.obj("path", Store.str(p, "bannerImageMobile"), "title", Store.str(p, "propertyName"), "galleryImage", Store.str(p, "bannerImageMobile")));
        out.add("gallery", gallery);
        out.add("announcements", new JsonArray());
        out.add("listOfAwards", new JsonArray());
        double minSize = Double.MAX_VALUE, maxSize = 0;
        for (JsonElement a : p.getAsJsonArray("apartments")) {
            minSize = Math.min(minSize, Store.num(a.getAsJsonObject(), "sqm"));
            maxSize = Math.max(maxSize, Store.num(a.getAsJsonObject(), "sqm"));
        }
        out.add("apartmentSize", Store.json(List.of(Store.obj("from", Long.toString(Math.round(minSize)), "to", Long.toString(Math.round(maxSize)), "title", "sqm"))));
        out.addProperty("isPASR", false);
        out.addProperty("isCASR", false);
        out.addProperty("isCodeValid", true);
        out.addProperty("isRateNegative", false);
        out.addProperty("isNoRoomsAvailableForSelectedProperty", false);
        return out;
    }

    private double discountFor(Criteria c, JsonObject p, JsonObject plan) {
        JsonObject offer = offerFor(c.promotion, p);
        if (offer == null || !Store.str(plan, "requiresCode").isEmpty() || Store.bool(plan, "nonRefundable")) return 0;
        if (c.in != null && c.out != null && Pricing.nights(c.in, c.out) < Store.intOf(offer, "minNights", 1)) return 0;
        return Store.num(offer, "discountPercent");
    }

    /** One rate plan of a room type, priced for the criteria, in the app's RatePlan shape. */
    JsonObject ratePlanJson(Criteria c, JsonObject p, JsonObject apt, JsonObject plan, JsonObject q) {
        String currency = Store.str(p, "currency");
        long nights = q.get("nights").getAsLong();
        BigDecimal base = Store.dec(Store.num(q, "totalBeforeTax"));
        BigDecimal perNight = base.divide(BigDecimal.valueOf(nights), 4, RoundingMode.HALF_UP);
        String pref = Store.str(q, "prefCurrency");
        double discount = discountFor(c, p, plan);
        JsonObject o = Store.obj("ratePlanName", Store.str(plan, "ratePlanName"), "ratePlanCode", Store.str(plan, "ratePlanCode"),
                "occupancy", Integer.toString(c.adultsPerRoom() + c.childrenPerRoom()), "ratePlanTemplate", Store.str(plan, "template"),
                "ratePlanTemplateName", Store.str(plan, "templateName"), "ratePlanPaymentType", Store.str(plan, "paymentType"),
                "perNightRate", Store.money(perNight, currency), "totalStayRate", Store.money(base, currency),
                "ratePlanChannel", Store.str(plan, "channel"), "ratePlanIdentifier", Store.str(plan, "ratePlanIdentifier"),
                "ratePlanDescription", Store.str(plan, "cancellationDescription"), "nonRefundable", Store.bool(plan, "nonRefundable"),
                "perNightRatePrefCurr", Store.money(Pricing.convert(store, perNight, currency, pref), pref),
                "totalStayRatePrefCurr", Store.money(Pricing.convert(store, base, currency, pref), pref), "currency", currency,
                "totalTax", Store.str(q, "totalTax"), "totalTaxPrefCurrency", Store.str(q, "totalTaxPref"),
                "taxes", List.of(Store.obj("taxAmount", Store.str(q, "totalTax"), "calculatedTaxAmount", Store.str(q, "totalTax"),
                        "taxDescription", "Service charge and taxes " + Math.round(Store.num(p, "taxRate") * 100) + "%")),
                "nightlyRate", q.get("nightlyRate"), "description", Store.str(plan, "ratePlanName"),
                "bookingPoliciesCode", Store.str(plan, "ratePlanCode"), "bookingPolicyDescription", Store.str(plan, "cancellationDescription"),
                "guaranteeDescription", Store.str(plan, "guaranteeDescription"), "cancellationDescription", Store.str(plan, "cancellationDescription"),
                "earnASRpoints", "NP".equals(Store.str(plan, "ratePlanIdentifier")) ? "" : Long.toString(q.get("earnPoints").getAsLong()),
                "redeemASRpoints", "NB".equals(Store.str(plan, "ratePlanIdentifier")) ? "" : Long.toString(q.get("redeemPoints").getAsLong()),
                "savePercentage", discount > 0 ? Long.toString(Math.round(discount)) : "",
                "roomTypeCode", Store.str(apt, "apartmentType"), "isAppExclusive", false, "isMobileExclusive", "MOBILE".equals(Store.str(plan, "channel")),
                "isCorporateRate", !Store.str(plan, "requiresCode").isEmpty(), "isCartRoomAvailable", true, "campaignName", "");
        if (discount > 0) {
            BigDecimal full = base.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100 - discount), 4, RoundingMode.HALF_UP);
            o.addProperty("strikethroughRate", Store.money(full, currency));
            o.addProperty("strikethroughRatePrefCurr", Store.money(Pricing.convert(store, full, currency, pref), pref));
        }
        return o;
    }

    /** A room type with every rate plan this caller may book, or null when it has too few free rooms. */
    JsonObject apartmentJson(Criteria c, JsonObject p, JsonObject apt, int roomsWanted) {
        int free = Pricing.available(store, p, Store.str(apt, "apartmentType"), c.in, c.out, null);
        if (free < roomsWanted || c.adultsPerRoom() + c.childrenPerRoom() > Store.intOf(apt, "maxOccupancy", 2)) return null;
        JsonArray plans = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("ratePlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!Pricing.offered(plan, c.member, c.promotion, c.corporate)) continue;
            JsonObject q = Pricing.quote(store, p, apt, plan, c.in, c.out, c.adultsPerRoom(), c.childrenPerRoom(), c.member,
                    discountFor(c, p, plan), c.currency);
            plans.add(ratePlanJson(c, p, apt, plan, q));
        }
        JsonArray amenities = new JsonArray();
        for (String a : Store.strings(apt, "amenities")) {
            amenities.add(Store.obj("name", a, "displayAmenityName", a, "enable", true, "isActive", true, "isBooking", true,
                    "isShowOnBookingFilter", true, "featuredAmenities", "true", "refAmenity", a.toLowerCase().replace(' ', '-'),
                    "description", a, "charge", "", "facilityIcon", ""));
        }
        double sqm = Store.num(apt, "sqm");
        return Store.obj("apartmentType", Store.str(apt, "apartmentType"), "apartmentName", Store.str(apt, "apartmentName"),
                "apartmentCategoryCode", Store.str(apt, "apartmentType"), "ranking", 1, "bedType", Store.str(apt, "bedType"),
                "maxPersonInRoom", Store.str(apt, "maxOccupancy"), "maxOccupancy", Store.str(apt, "maxOccupancy"),
                "dimension", Store.str(apt, "dimension"), "bannerImageMobile", Store.str(apt, "bannerImageMobile"),
                "floorPlanPath", Store.str(apt, "floorPlanPath"), "noOfUnitRemaining", Integer.toString(free),
                "amenityGroups", List.of(Store.obj("refAmenityGroup", "in-room", "displayAmenityTitle", "In the apartment", "amenities", amenities)),
                "featuredAmenities", amenities, "ratePlan", plans,
                "imageGalleryItems", List.of(Store.obj("path", Store.str(apt, "bannerImageMobile"), "title", Store.str(apt, "apartmentName"))),
                "thumbnailImage", Store.str(apt, "bannerImageMobile"), "dimensionInSQMForFiltering", sqm,
                "dimensionInSQFTForFiltering", Math.round(sqm * 10.7639 * 100) / 100.0, "isDeleted", false);
    }

    /** Adds rates to a listing: the lowest plan for the search (per room), and the rooms when asked. */
    void addRates(JsonObject out, Criteria c, JsonObject p, boolean withApartments) {
        JsonArray apartments = new JsonArray();
        JsonObject best = null;
        Set<String> rateTypes = new LinkedHashSet<>();
        for (JsonElement e : p.getAsJsonArray("apartments")) {
            JsonObject a = apartmentJson(c, p, e.getAsJsonObject(), c.rooms);
            if (a == null || a.getAsJsonArray("ratePlan").size() == 0) continue;
            apartments.add(a);
            for (JsonElement rp : a.getAsJsonArray("ratePlan")) {
                JsonObject plan = rp.getAsJsonObject();
                if (best == null || Store.num(plan, "totalStayRate") < Store.num(best, "totalStayRate")) best = plan;
                rateTypes.add(Store.bool(plan, "nonRefundable") ? "Non-refundable" : "Free cancellation");
                if ("ASR".equals(Store.str(plan, "ratePlanTemplate"))) rateTypes.add("Member rate");
            }
        }
        String zero = Store.money(BigDecimal.ZERO, Store.str(p, "currency"));
        out.addProperty("isNoRoomsAvailableForSelectedProperty", best == null);
        out.addProperty("perNightRate", best == null ? zero : Store.str(best, "perNightRate"));
        out.addProperty("totalStayRate", best == null ? zero : Store.str(best, "totalStayRate"));
        out.addProperty("perNightRatePrefCurr", best == null ? zero : Store.str(best, "perNightRatePrefCurr"));
        out.addProperty("totalStayRatePrefCurr", best == null ? zero : Store.str(best, "totalStayRatePrefCurr"));
        out.addProperty("totalStayPoints", best == null ? "0" : Store.str(best, "redeemASRpoints"));
        out.addProperty("pointsPerNight", best == null || Store.str(best, "redeemASRpoints").isEmpty() ? "0"
                : Long.toString((long) Math.ceil(Store.num(best, "redeemASRpoints") / Pricing.nights(c.in, c.out))));
        out.addProperty("isCodeValid", codeValid(c, p));
        out.add("rateType", Store.json(new ArrayList<>(rateTypes)));
        if (withApartments) out.add("apartments", apartments);
    }

    private List<JsonObject> scope(BackendServer.Req req) {
        String city = req.str("city"), country = req.str("countryCode");
        List<String> codes = Store.strings(req.body, "propertyCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.properties.values()) {
            if (!city.isEmpty() && !Store.str(p, "city").equalsIgnoreCase(city) && !Store.str(p, "cityName").equalsIgnoreCase(city)) continue;
            if (!country.isEmpty() && !Store.str(p, "countryCode").equalsIgnoreCase(country)
                    && !Store.str(p, "countryName").equalsIgnoreCase(country)) continue;
            if (!codes.isEmpty() && !codes.contains(Store.str(p, "propertyCode"))) continue;
            out.add(p);
        }
        return out;
    }

    private JsonElement propertyList(BackendServer.Req req) {
        Criteria c = new Criteria(req);
        JsonArray list = new JsonArray();
        for (JsonObject p : scope(req)) {
            JsonObject l = listing(p, c.currency);
            l.addProperty("isCodeValid", codeValid(c, p));
            list.add(l);
        }
        return Store.obj("messageId", req.str("messageId"), "propertyList", list);
    }

    private JsonElement searchResult(BackendServer.Req req) {
        Criteria c = new Criteria(req);
        List<JsonObject> props = scope(req);
        if (props.isEmpty()) throw new BackendServer.ApiError(404, 3001, "No property matches the search");
        JsonArray list = new JsonArray();
        for (JsonObject p : props) {
            Pricing.checkStay(p, c.in, c.out);
            JsonObject l = listing(p, c.currency);
            addRates(l, c, p, !Store.bool(req.body, "propertyListing"));
            list.add(l);
        }
        return Store.obj("messageId", req.str("messageId"), "propertyList", list);
    }

    private JsonElement filters(BackendServer.Req req, java.util.function.Predicate<JsonObject> in) {
        Set<String> brands = new LinkedHashSet<>(), types = new LinkedHashSet<>(), facilities = new LinkedHashSet<>(),
                rooms = new LinkedHashSet<>(), sizes = new LinkedHashSet<>(), cities = new LinkedHashSet<>(), rates = new LinkedHashSet<>();
        for (JsonObject p : store.properties.values()) {
            if (!in.test(p)) continue;
            brands.add(Store.str(p, "brandName"));
            types.add(Store.str(p, "propertyType"));
            cities.add(Store.str(p, "cityName"));
            for (JsonElement e : p.getAsJsonArray("apartments")) {
                JsonObject a = e.getAsJsonObject();
                rooms.add(Store.str(a, "apartmentName"));
                facilities.addAll(Store.strings(a, "amenities"));
                double sqm = Store.num(a, "sqm");
                sizes.add(sqm < 30 ? "Under 30 sqm" : sqm < 60 ? "30 - 60 sqm" : "Over 60 sqm");
            }
            for (JsonElement e : p.getAsJsonArray("ratePlans")) {
                JsonObject rp = e.getAsJsonObject();
                rates.add(Store.bool(rp, "nonRefundable") ? "Non-refundable" : "Free cancellation");
                if (Store.bool(rp, "memberOnly")) rates.add("Member rate");
            }
        }
        return Store.obj("messageId", req.str("messageId"), "brands", new ArrayList<>(brands), "propertyType", new ArrayList<>(types),
                "facilities", new ArrayList<>(facilities), "roomType", new ArrayList<>(rooms), "roomSize", new ArrayList<>(sizes),
                "cities", new ArrayList<>(cities), "rateType", new ArrayList<>(rates));
    }

    // ---- cart ----

    private JsonElement cart(BackendServer.Req req) {
        String action = req.str("action");
        JsonObject cart = store.carts.get(req.str("cartId"));
        if ("delete".equals(action)) {
            if (cart == null) throw new BackendServer.ApiError(404, 3201, "Cart not found");
            List<String> remove = Store.strings(req.body, "shoppingCartLineItemId");
            JsonArray items = cart.getAsJsonArray("items");
            for (int i = items.size() - 1; i >= 0; i--) {
                if (remove.contains(Store.str(items.get(i).getAsJsonObject(), "shoppingCartLineItemId"))) items.remove(i);
            }
            cart.addProperty("numberOfApartment", items.size());
        } else if ("add".equals(action)) {
            Criteria c = new Criteria(req);
            JsonObject p = store.property(req.str("propertyCode"));
            Pricing.checkStay(p, c.in, c.out);
            String id = store.newId("CART");
            cart = Store.obj("cartId", id, "memberId", req.str("memberId"), "propertyCode", Store.str(p, "propertyCode"),
                    "checkinDate", c.in.toString(), "checkoutDate", c.out.toString(), "promotionCode", c.promotion,
                    "corporateCode", c.corporate, "voucherCode", c.voucher, "currencyCode", c.currency,
                    "searchCriteriaNumberOfApartment", Store.intOf(req.body, "searchCriteriaNumberOfApartment", 1),
                    "noOfadults", c.adults, "noOfchildren", c.children, "items", new JsonArray());
            Map<String, Integer> wanted = new HashMap<>();
            int seq = 0;
            for (JsonElement e : req.body.has("cartItems") ? req.body.getAsJsonArray("cartItems") : new JsonArray()) {
                JsonObject it = e.getAsJsonObject();
                JsonObject plan = Pricing.ratePlan(p, Store.str(it, "ratePlanCode"));
                JsonObject apt = Pricing.apartment(p, Store.str(it, "roomTypeCode"));
                int n = wanted.merge(Store.str(apt, "apartmentType"), 1, Integer::sum);
                boolean ok = Pricing.offered(plan, c.member, c.promotion, c.corporate)
                        && n <= Pricing.available(store, p, Store.str(apt, "apartmentType"), c.in, c.out, null);
                cart.getAsJsonArray("items").add(Store.obj("ratePlanChannel", Store.str(plan, "channel"),
                        "roomTypeCode", Store.str(apt, "apartmentType"), "ratePlanCode", Store.str(plan, "ratePlanCode"),
                        "apartmentName", Store.str(apt, "apartmentName"), "ratePlanName", Store.str(plan, "ratePlanName"),
                        "lineitemsequenceno", Integer.toString(++seq), "shoppingCartLineItemId", id + "-" + seq, "isAvailable", ok));
            }
            cart.addProperty("numberOfApartment", seq);
            store.carts.put(id, cart);
        } else if (cart == null) {
            for (JsonObject other : store.carts.values()) {
                if (!req.str("memberId").isEmpty() && Store.str(other, "memberId").equals(req.str("memberId"))) cart = other;
            }
            if (cart == null) return Store.obj("messageId", req.str("messageId"), "status", "empty", "cartItems", new JsonArray(), "propertyList", new JsonArray());
        }
        return cartJson(req, cart);
    }

    private JsonObject cartJson(BackendServer.Req req, JsonObject cart) {
        JsonObject p = store.property(Store.str(cart, "propertyCode"));
        JsonObject body = cart.deepCopy();
        JsonArray items = cart.getAsJsonArray("items");
        JsonObject l = listing(p, Store.str(cart, "currencyCode"));
        Map<String, JsonObject> byType = new TreeMap<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject apt = Pricing.apartment(p, Store.str(it, "roomTypeCode"));
            JsonObject plan = Pricing.ratePlan(p, Store.str(it, "ratePlanCode"));
            int rooms = Math.max(1, items.size());
            Criteria perRoom = new Criteria(new BackendServer.Req(req.path, req.method, req.query,
                    withRooms(body, rooms), req.jwt, req.authorization));
            JsonObject q = Pricing.quote(store, p, apt, plan, perRoom.in, perRoom.out, perRoom.adultsPerRoom(), perRoom.childrenPerRoom(),
                    perRoom.member, discountFor(perRoom, p, plan), perRoom.currency);
            JsonObject rp = ratePlanJson(perRoom, p, apt, plan, q);
            rp.addProperty("cartId", Store.str(cart, "cartId"));
            rp.addProperty("lineitemsequenceno", Store.str(it, "lineitemsequenceno"));
            rp.addProperty("shoppingCartLineItemId", Store.str(it, "shoppingCartLineItemId"));
            rp.addProperty("isCartRoomAvailable", Store.bool(it, "isAvailable"));
            if (!Store.bool(it, "isAvailable")) rp.addProperty("cartErrorMsg", "This room is no longer available for your dates.");
            JsonObject a = byType.computeIfAbsent(Store.str(apt, "apartmentType"), k -> {
                JsonObject x = Store.obj("apartmentType", Store.str(apt, "apartmentType"), "apartmentName", Store.str(apt, "apartmentName"),
                        "bedType", Store.str(apt, "bedType"), "maxOccupancy", Store.str(apt, "maxOccupancy"),
                        "maxPersonInRoom", Store.str(apt, "maxOccupancy"), "dimension", Store.str(apt, "dimension"),
                        "bannerImageMobile", Store.str(apt, "bannerImageMobile"), "thumbnailImage", Store.str(apt, "bannerImageMobile"),
                        "dimensionInSQMForFiltering", Store.num(apt, "sqm"), "dimensionInSQFTForFiltering", Store.num(apt, "sqm") * 10.7639,
                        "isDeleted", false);
                x.add("ratePlan", new JsonArray());
                return x;
            });
            a.getAsJsonArray("ratePlan").add(rp);
        }
        l.add("apartments", Store.arr(byType.values()));
        JsonArray cartItems = new JsonArray();
        for (JsonElement e : items) cartItems.add(e);
        return Store.obj("messageId", req.str("messageId"), "status", "success", "cartId", Store.str(cart, "cartId"),
                "propertyCode", Store.str(cart, "propertyCode"), "checkinDate", Store.str(cart, "checkinDate"),
                "checkoutDate", Store.str(cart, "checkoutDate"), "promotionCode", Store.str(cart, "promotionCode"),
                "corporateCode", Store.str(cart, "corporateCode"), "voucherCode", Store.str(cart, "voucherCode"),
                "numberOfApartment", items.size(), "searchCriteriaNumberOfApartment", cart.get("searchCriteriaNumberOfApartment"),
                "noOfadults", Store.str(cart, "noOfadults"), "noOfchildren", Store.str(cart, "noOfchildren"),
                "cartItems", cartItems, "propertyList", List.of(l));
    }

    private static JsonObject withRooms(JsonObject body, int rooms) {
        JsonObject b = body.deepCopy();
        b.addProperty("noOfRooms", rooms);
        return b;
    }

    // ---- add-ons, price distribution, policies ----

    private JsonElement addOns(BackendServer.Req req) {
        Criteria c = new Criteria(req);
        JsonObject p = store.property(req.str("propertyCode"));
        Pricing.checkStay(p, c.in, c.out);
        long nights = Pricing.nights(c.in, c.out);
        String currency = Store.str(p, "currency");
        String pref = c.currency.isEmpty() ? currency : c.currency;
        BigDecimal taxRate = Store.dec(Store.num(p, "taxRate"));
        List<String> plans = Store.strings(req.body, "ratePlanCodes");
        if (plans.isEmpty()) plans = List.of("");
        JsonArray list = new JsonArray();
        for (String planCode : plans) {
            for (JsonElement e : p.getAsJsonArray("addOns")) {
                JsonObject a = e.getAsJsonObject();
                String type = Store.str(a, "pricingType");
                boolean perPerson = type.startsWith("PerPerson");
                BigDecimal adult = perPerson ? Pricing.addOnPrice(a, nights, 1, 0) : Pricing.addOnPrice(a, nights, c.adults, c.children);
                BigDecimal child = perPerson ? Pricing.addOnPrice(a, nights, 0, 1) : BigDecimal.ZERO;
                BigDecimal adultTax = Store.round(adult.multiply(taxRate), currency), childTax = Store.round(child.multiply(taxRate), currency);
                JsonObject base = Store.obj("amountBeforeTax", Store.money(adult, currency), "amountAfterTax", Store.money(adult.add(adultTax), currency),
                        "taxAmount", Store.money(adultTax, currency),
                        "amountBeforeTaxPrefCurr", Store.money(Pricing.convert(store, adult, currency, pref), pref),
                        "amountAfterTaxPrefCurr", Store.money(Pricing.convert(store, adult.add(adultTax), currency, pref), pref));
                JsonObject childAmount = Store.obj("amountBeforeTax", Store.money(child, currency), "amountAfterTax", Store.money(child.add(childTax), currency),
                        "taxAmount", Store.money(childTax, currency),
                        "amountBeforeTaxPrefCurr", Store.money(Pricing.convert(store, child, currency, pref), pref),
                        "amountAfterTaxPrefCurr", Store.money(Pricing.convert(store, child.add(childTax), currency, pref), pref));
                list.add(Store.obj("title", Store.str(a, "title"), "category", Store.str(a, "category"), "ratePlanCode", planCode,
                        "quantity", "1", "description", Store.str(a, "description"), "image", Store.str(a, "image"),
                        "serviceInventoryCode", Store.str(a, "serviceInventoryCode"), "servicePricingType", type, "inclusive", "false",
                        "price", List.of(Store.obj("effectiveDate", c.in.toString(), "expireDate", c.out.toString(), "base", base,
                                "additionalGuestAmount", List.of(Store.obj("ageQualifyingCode", "8", "additionalGuestAmount", childAmount)))),
                        "totalPrice", Store.money(adult.add(adultTax), currency), "totalPriceBeforeTax", Store.money(adult, currency),
                        "totalTaxAmount", Store.money(adultTax, currency), "totalChildPrice", Store.money(child.add(childTax), currency),
                        "totalChildPriceBeforeTax", Store.money(child, currency), "totalChildTaxAmount", Store.money(childTax, currency),
                        "totalPricePrefCurr", Store.money(Pricing.convert(store, adult.add(adultTax), currency, pref), pref),
                        "totalPriceBeforeTaxPrefCurr", Store.money(Pricing.convert(store, adult, currency, pref), pref),
                        "totalChildPricePrefCurr", Store.money(Pricing.convert(store, child.add(childTax), currency, pref), pref),
                        "totalChildPriceBeforeTaxPrefCurr", Store.money(Pricing.convert(store, child, currency, pref), pref),
                        "currrency", currency, "maxOccupancyInRoom", Integer.toString(c.adults + c.children),
                        "redeemASRpoints", Long.toString(Pricing.pointsFor(store, adult.add(adultTax), currency)),
                        "redeemASRpointsChild", Long.toString(Pricing.pointsFor(store, child.add(childTax), currency)),
                        "selectedAdultsCount", "0", "selectedChildsCount", "0", "addOnLineItemAmount", "0",
                        "addOnLineItemAmountPropertyCurrency", "0", "airportTransfer", new JsonArray()));
            }
        }
        return Store.obj("messageId", req.str("messageId"), "addOnList", list);
    }

    private JsonElement priceDistribution(BackendServer.Req req) {
        JsonObject member = store.optionalMember(req);
        String currency = req.str("currency");
        JsonArray folios = req.body.has("folio") ? req.body.getAsJsonArray("folio") : new JsonArray();
        BigDecimal grand = BigDecimal.ZERO;
        List<BigDecimal> totals = new ArrayList<>();
        for (JsonElement e : folios) {
            JsonObject f = e.getAsJsonObject();
            BigDecimal t = Store.dec(Store.num(f, "accomm") + Store.num(f, "accommTax") + Store.num(f, "addons") + Store.num(f, "addonsTax"));
            totals.add(t);
            grand = grand.add(t);
        }
        BigDecimal voucher = Store.dec(Store.num(req.body, "voucherAmount"));
        double discountRate = Store.num(req.body, "discountRate");
        if (voucher.signum() == 0 && discountRate > 0) voucher = grand.multiply(Store.dec(discountRate / 100));
        if (grand.doubleValue() < Store.num(req.body, "voucherMinSpend")) voucher = BigDecimal.ZERO;
        voucher = voucher.min(grand);
        BigDecimal minimum = Store.dec(Store.num(req.body, "minimumPaymentAmount"));
        BigDecimal cashable = grand.subtract(voucher).subtract(minimum).max(BigDecimal.ZERO);
        BigDecimal redeemed = Store.dec(Store.num(req.body, "totalAmountRedeemed")).min(cashable);
        long memberPoints = member == null ? 0 : member.get("points").getAsLong();
        BigDecimal memberValue = member == null ? BigDecimal.ZERO : Pricing.valueOfPoints(store, memberPoints, currency);
        if (redeemed.compareTo(memberValue) > 0) throw new BackendServer.ApiError(400, 3301, "Not enough points");
        JsonArray out = new JsonArray();
        BigDecimal voucherLeft = voucher, redeemLeft = redeemed;
        for (int i = 0; i < folios.size(); i++) {
            JsonObject f = folios.get(i).getAsJsonObject().deepCopy();
            boolean last = i == folios.size() - 1;
            BigDecimal share = grand.signum() == 0 ? BigDecimal.ZERO : totals.get(i).divide(grand, 8, RoundingMode.HALF_UP);
            BigDecimal v = last ? voucherLeft : Store.round(voucher.multiply(share), currency);
            BigDecimal r = last ? redeemLeft : Store.round(redeemed.multiply(share), currency);
            voucherLeft = voucherLeft.subtract(v);
            redeemLeft = redeemLeft.subtract(r);
            f.addProperty("voucherRedeemed", v.signum() == 0 ? "0" : Store.money(v, currency));
            f.addProperty("voucherUsed", v.signum() > 0);
            f.addProperty("amountRedeemed", Store.money(r, currency));
            f.addProperty("pointsRedeemed", Long.toString(r.signum() == 0 ? 0 : Pricing.pointsFor(store, r, currency)));
            f.addProperty("bonusPointsRedeemed", "0");
            f.addProperty("bonusAmountRedeemed", "0");
            f.addProperty("subsidyAmount", false);
            out.add(f);
        }
        long redeemable = Math.min(memberPoints, Pricing.pointsFor(store, cashable, currency));
        return Store.obj("messageId", req.str("messageId"), "totalRedeemablePoints", Long.toString(redeemable),
                "originalBonusMinSpentAmount", "0", "originalBonusRedeemAmount", "0", "folio", out);
    }

    private JsonElement dataProtection(BackendServer.Req req) {
        JsonObject texts = store.config.getAsJsonObject("dataProtection");
        JsonObject content = texts.getAsJsonObject(Store.bool(req.body, "isChinaProperty") ? "china" : "default");
        return Store.obj("messageId", req.str("messageId"), "content", content);
    }

    private JsonElement supportedCards(BackendServer.Req req) {
        JsonObject p = store.property(req.str("propertyCode"));
        JsonArray cards = new JsonArray();
        JsonObject names = store.config.getAsJsonObject("cardNames");
        for (String c : Store.strings(p, "cards")) cards.add(Store.obj("cardType", Store.str(names, c), "cardCode", c));
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "paymentCode", "CC",
                "paymentDescription", "Credit card", "cardDetails", cards);
    }

    private JsonElement promoBin(BackendServer.Req req) {
        JsonObject offer = offerFor(req.str("promotionCode"), null);
        List<String> bins = offer == null ? List.of() : Store.strings(offer, "cardBins");
        String bin = req.str("cardBin");
        boolean ok = offer != null && (bins.isEmpty() || bins.stream().anyMatch(bin::startsWith));
        return Store.obj("messageId", req.str("messageId"), "status", ok ? "success" : "failed",
                "errorDescription", ok ? "" : "This card is not eligible for the promotion");
    }

    // ---- booking ----

    private JsonElement initiate(BackendServer.Req req) {
        Criteria c = new Criteria(req);
        JsonObject p = store.property(req.str("propertyCode"));
        Pricing.checkStay(p, c.in, c.out);
        JsonObject member = c.member;
        if (Store.bool(req.body, "joinAndBook") && member == null && !req.str("registrationData").isEmpty()) {
            JsonObject reg = com.google.gson.JsonParser.parseString(CprvCipher.decode(req.str("registrationData"))).getAsJsonObject();
            cprv.register(reg);
            member = store.memberByEmail(Store.str(reg, "email"));
        }
        JsonArray rooms = req.body.has("reservations") ? req.body.getAsJsonArray("reservations") : new JsonArray();
        if (rooms.size() == 0) throw new BackendServer.ApiError(400, 3401, "No rooms to book");
        JsonArray guestInfo = req.body.has("guestInformation") ? req.body.getAsJsonArray("guestInformation") : new JsonArray();
        if (guestInfo.size() == 0) throw new BackendServer.ApiError(400, 3402, "Guest details are missing");
        JsonObject g = guestInfo.get(0).getAsJsonObject();
        if (Store.str(g, "givenName").isEmpty() || Store.str(g, "surname").isEmpty() || !Store.str(g, "email").contains("@")) {
            throw new BackendServer.ApiError(400, 3403, "Guest name and email are required");
        }
        Map<String, Integer> wanted = new HashMap<>();
        String itinerary = store.newId("IT");
        String currency = Store.str(p, "currency");
        List<JsonObject> created = new ArrayList<>();
        BigDecimal payNow = BigDecimal.ZERO, payLater = BigDecimal.ZERO;
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            JsonObject plan = Pricing.ratePlan(p, Store.str(room, "ratePlanCode"));
            JsonObject apt = Pricing.apartment(p, Store.str(room, "roomTypeCode"));
            if (!Pricing.offered(plan, member, c.promotion, c.corporate)) throw new BackendServer.ApiError(400, 3404, "Rate not available: " + Store.str(plan, "ratePlanName"));
            int n = wanted.merge(Store.str(apt, "apartmentType"), 1, Integer::sum);
            if (n > Pricing.available(store, p, Store.str(apt, "apartmentType"), c.in, c.out, null)) {
                throw new BackendServer.ApiError(409, 3405, Store.str(apt, "apartmentName") + " is no longer available");
            }
            int adults = Math.max(1, Store.intOf(room, "noOfAdults", c.adultsPerRoom()));
            int children = Math.max(0, Store.intOf(room, "noOfChildren", 0));
            String conf = store.newId("ASR");
            JsonObject r = Store.obj("confirmationNumber", conf, "pmsResId", "P" + conf.substring(3), "itineraryNumber", itinerary,
                    "memberId", member == null ? "" : Store.str(member, "memberId"), "propertyCode", Store.str(p, "propertyCode"),
                    "apartmentType", Store.str(apt, "apartmentType"), "ratePlanCode", Store.str(plan, "ratePlanCode"),
                    "checkinDate", c.in.toString(), "checkoutDate", c.out.toString(), "adults", adults, "children", children,
                    "roomNumber", "", "discountPercent", discountFor(c, p, plan), "amountPaid", 0, "pointsRedeemed", "0",
                    "amountRedeemed", "0", "registrationFormUploaded", false, "healthDeclarationFormUploaded", false,
                    "goGreenParticipation", false, "vouchers", new JsonArray(), "createdDate", Store.today().toString(),
                    "orderId", req.str("orderId"), "comments", req.str("comments"),
                    "guests", List.of(Store.obj("salutation", Store.str(g, "salutation"), "firstName", Store.str(g, "givenName"),
                            "lastName", Store.str(g, "surname"), "email", Store.str(g, "email"), "isPrimary", true,
                            "pmsMemberID", member == null ? "" : Store.str(member, "memberId"), "mobileNumber", Store.str(g, "mobileNumber"))));
            store.price(r, member);
            JsonArray addOns = new JsonArray();
            BigDecimal addOnTotal = BigDecimal.ZERO;
            for (JsonElement ae : room.has("addOns") && room.get("addOns").isJsonArray() ? room.getAsJsonArray("addOns") : new JsonArray()) {
                JsonObject a = ae.getAsJsonObject();
                JsonObject def = addOnDef(p, Store.str(a, "serviceInventoryCode"));
                BigDecimal price = Pricing.addOnPrice(def, Pricing.nights(c.in, c.out), Math.max(0, Store.intOf(a, "noOfAdults", adults)),
                        Math.max(0, Store.intOf(a, "noOfChildren", 0)));
                BigDecimal tax = Store.round(price.multiply(Store.dec(Store.num(p, "taxRate"))), currency);
                addOnTotal = addOnTotal.add(price).add(tax);
                addOns.add(Store.obj("serviceInventoryCode", Store.str(def, "serviceInventoryCode"), "title", Store.str(def, "title"),
                        "amountBeforeTax", Store.money(price, currency), "tax", Store.money(tax, currency),
                        "flightNumber", Store.str(a, "flightNumber"), "arrivalTime", Store.str(a, "arrivalTime")));
            }
            r.add("addOns", addOns);
            r.addProperty("addOnTotal", Store.money(addOnTotal, currency));
            r.addProperty("total", Store.money(Store.dec(Store.num(r, "total")).add(addOnTotal), currency));
            r.addProperty("paymentType", Store.str(plan, "paymentType"));
            created.add(r);
        }
        BigDecimal grand = BigDecimal.ZERO;
        for (JsonObject r : created) grand = grand.add(Store.dec(Store.num(r, "total")));
        BigDecimal voucherAmount = BigDecimal.ZERO;
        JsonObject voucher = null;
        if (!c.voucher.isEmpty()) {
            voucher = memberVoucher(c.voucher, member);
            if (!voucherUsable(voucher, p)) throw new BackendServer.ApiError(400, 3101, "Voucher is not valid");
            if (grand.doubleValue() < Store.num(voucher, "minSpend")) throw new BackendServer.ApiError(400, 3102, "Minimum spend for the voucher not met");
            voucherAmount = voucherValue(voucher, created, p).min(grand);
        }
        long points = Store.intOf(req.body, "totalPointsRedeemed", 0);
        BigDecimal pointsAmount = BigDecimal.ZERO;
        if (points > 0) {
            if (member == null) throw new BackendServer.ApiError(401, 1502, "Sign in to redeem points");
            if (points > member.get("points").getAsLong()) throw new BackendServer.ApiError(400, 3301, "Not enough points");
            points = Math.min(points, Pricing.pointsFor(store, grand.subtract(voucherAmount), currency));
            pointsAmount = Pricing.valueOfPoints(store, points, currency).min(grand.subtract(voucherAmount));
        }
        BigDecimal voucherLeft = voucherAmount, pointsLeft = pointsAmount;
        long pointsCountLeft = points;
        for (int i = 0; i < created.size(); i++) {
            JsonObject r = created.get(i);
            BigDecimal total = Store.dec(Store.num(r, "total"));
            BigDecimal v = i == created.size() - 1 ? voucherLeft : Store.round(voucherAmount.multiply(total).divide(grand, 8, RoundingMode.HALF_UP), currency).min(voucherLeft);
            BigDecimal pt = i == created.size() - 1 ? pointsLeft : Store.round(pointsAmount.multiply(total).divide(grand, 8, RoundingMode.HALF_UP), currency).min(pointsLeft);
            long count = i == created.size() - 1 || pointsAmount.signum() == 0 ? pointsCountLeft
                    : Math.min(pointsCountLeft, Math.round(points * pt.doubleValue() / pointsAmount.doubleValue()));
            voucherLeft = voucherLeft.subtract(v);
            pointsLeft = pointsLeft.subtract(pt);
            pointsCountLeft -= count;
            r.addProperty("voucherAmount", Store.money(v, currency));
            r.addProperty("amountRedeemed", Store.money(pt, currency));
            r.addProperty("pointsRedeemed", Long.toString(count));
            if (voucher != null && v.signum() > 0) r.getAsJsonArray("vouchers").add(Store.str(voucher, "voucherCode"));
            BigDecimal due = total.subtract(v).subtract(pt);
            if ("Prepaid".equals(Store.str(r, "paymentType"))) payNow = payNow.add(due);
            else payLater = payLater.add(due);
        }
        if (payLater.signum() > 0) {
            String card = req.str("cardDetails");
            if (!card.isEmpty()) {
                String[] f = CardCipher.open(card);
                if (!savedCard(member, f[0], req.str("payerId"))) CardCipher.check(f);
                for (JsonObject r : created) r.addProperty("guaranteeCard", "XXXX" + f[0].substring(Math.max(0, f[0].length() - 4)));
            } else if (!savedCard(member, "", req.str("payerId"))) {
                throw new BackendServer.ApiError(400, 3406, "A card is required to guarantee the booking");
            }
        }
        JsonObject tx = null;
        for (JsonObject r : created) {
            r.addProperty("status", payNow.signum() > 0 ? "Pending" : "Confirmed");
            store.reservations.add(r);
        }
        if (payNow.signum() > 0) {
            tx = store.openTransaction("reservation", member == null ? "" : Store.str(member, "memberId"), payNow, currency, itinerary);
            for (JsonObject r : created) r.addProperty("transactionId", Store.str(tx, "transactionId"));
        } else {
            settleBooking(created, member, voucher);
        }
        store.carts.remove(req.str("cartId"));
        return Store.obj("messageId", req.str("messageId"), "memberId", member == null ? "" : Store.str(member, "memberId"),
                "orderId", req.str("orderId"), "status", tx == null ? "success" : "pending",
                "transactionId", tx == null ? "" : Store.str(tx, "transactionId"), "paymentURL", tx == null ? "" : Store.str(tx, "paymentUrl"),
                "amountDue", Store.money(payNow, currency), "currency", currency, "reservations", bookedRooms(created, member), "errorDetail", new JsonArray());
    }

    private JsonObject addOnDef(JsonObject p, String code) {
        for (JsonElement e : p.getAsJsonArray("addOns")) {
            if (Store.str(e.getAsJsonObject(), "serviceInventoryCode").equals(code)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, 3407, "Unknown add-on " + code);
    }

    /** The cash value of a voucher on these rooms: a fixed amount, a percentage, or free nights of the cheapest room. */
    BigDecimal voucherValue(JsonObject v, List<JsonObject> rooms, JsonObject p) {
        String currency = Store.str(p, "currency");
        BigDecimal total = BigDecimal.ZERO, cheapestNight = null;
        for (JsonObject r : rooms) {
            total = total.add(Store.dec(Store.num(r, "total")));
            for (JsonElement n : r.getAsJsonArray("nightlyRate")) {
                BigDecimal price = Store.dec(Store.num(n.getAsJsonObject(), "priceWithTaxAndFee"));
                if (cheapestNight == null || price.compareTo(cheapestNight) < 0) cheapestNight = price;
            }
        }
        String category = Store.str(v, "category").toLowerCase();
        if (category.startsWith("discount")) return Store.round(total.multiply(Store.dec(Store.num(v, "value") / 100)), currency);
        switch (category) {
            case "cash": return Store.round(Pricing.convert(store, Store.dec(Store.num(v, "value")), Store.str(v, "currency"), currency), currency);
            default: return cheapestNight == null ? BigDecimal.ZERO : cheapestNight.multiply(Store.dec(Store.num(v, "value")));
        }
    }

    private boolean savedCard(JsonObject member, String number, String token) {
        if (member == null) return false;
        for (JsonElement e : member.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!token.isEmpty() && token.equals(Store.str(card, "opgToken"))) return true;
            if (!number.isEmpty() && number.equals(Store.str(card, "ccNumber"))) return true;
        }
        return false;
    }

    /** Takes the redeemed points and vouchers for confirmed rooms. */
    void settleBooking(List<JsonObject> rooms, JsonObject member, JsonObject voucher) {
        for (JsonObject r : rooms) {
            long pts = Store.intOf(r, "pointsRedeemed", 0);
            if (member != null && pts > 0) store.movePoints(member, -pts, "booking", "Points used for " + Store.str(r, "confirmationNumber"), Store.str(r, "confirmationNumber"));
        }
        if (voucher != null) {
            for (JsonObject r : rooms) {
                if (r.getAsJsonArray("vouchers").size() > 0) {
                    voucher.addProperty("status", "Redeemed");
                    voucher.addProperty("redeemedFor", Store.str(r, "confirmationNumber"));
                }
            }
        }
    }

    private JsonArray bookedRooms(List<JsonObject> rooms, JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rooms) {
            JsonObject p = store.property(Store.str(r, "propertyCode"));
            JsonObject plan = Pricing.ratePlan(p, Store.str(r, "ratePlanCode"));
            long earn = "NP".equals(Store.str(plan, "ratePlanIdentifier")) || member == null ? 0
                    : Pricing.earnPoints(store, Store.dec(Store.num(r, "totalBeforeTax")), Store.str(p, "currency"), member);
            out.add(Store.obj("confirmationNumber", Store.str(r, "confirmationNumber"), "itineraryNumber", Store.str(r, "itineraryNumber"),
                    "pmsResId", Store.str(r, "pmsResId"), "ratePlanCode", Store.str(r, "ratePlanCode"), "roomTypeCode", Store.str(r, "apartmentType"),
                    "status", Store.str(r, "status"), "earnASRpoints", Long.toString(earn), "total", Store.str(r, "total"),
                    "pointsRedeemed", Store.str(r, "pointsRedeemed"), "amountRedeemed", Store.str(r, "amountRedeemed")));
        }
        return out;
    }

    private JsonElement confirm(BackendServer.Req req) {
        String txId = req.str("transactionId");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject r : store.reservations) {
            if ((!txId.isEmpty() && txId.equals(Store.str(r, "transactionId")))
                    || (txId.isEmpty() && !req.str("orderId").isEmpty() && req.str("orderId").equals(Store.str(r, "orderId")))) rooms.add(r);
        }
        if (rooms.isEmpty()) throw new BackendServer.ApiError(404, 3501, "No booking for this payment");
        JsonObject member = store.member(Store.str(rooms.get(0), "memberId"));
        String status;
        if (rooms.stream().allMatch(r -> "Confirmed".equals(Store.str(r, "status")))) {
            status = "success";
        } else if (txId.isEmpty() || "paid".equals(Store.str(store.transaction(txId), "status"))) {
            for (JsonObject r : rooms) {
                r.addProperty("status", "Confirmed");
                r.addProperty("amountPaid", Store.num(r, "total") - Store.num(r, "amountRedeemed") - Store.num(r, "voucherAmount"));
            }
            JsonObject voucher = null;
            for (JsonObject v : store.vouchers) {
                for (JsonObject r : rooms) if (Store.strings(r, "vouchers").contains(Store.str(v, "voucherCode"))) voucher = v;
            }
            settleBooking(rooms, member, voucher);
            status = "success";
        } else {
            status = "pending";
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", req.str("memberId"), "status", status,
                "responseCode", "success".equals(status) ? "0" : "1", "errorCode", "success".equals(status) ? "" : "3502",
                "errorMessage", "success".equals(status) ? "" : "Payment has not been received", "reservations", bookedRooms(rooms, member));
    }

    private JsonElement cancel(BackendServer.Req req) {
        JsonObject member = store.requireMember(req);
        List<String> confs = Store.strings(req.body, "confirmationNumber");
        if (confs.isEmpty()) throw new BackendServer.ApiError(400, 3601, "No reservation to cancel");
        List<String> cancellations = new ArrayList<>();
        for (String conf : confs) {
            JsonObject r = store.reservation(conf);
            if (r == null || !stays.belongsTo(r, member)) throw new BackendServer.ApiError(404, 3602, "Reservation not found: " + conf);
            if (!Pricing.cancellable().contains(Store.str(r, "status"))) throw new BackendServer.ApiError(400, 3603, "Reservation can no longer be cancelled");
            JsonObject plan = Pricing.ratePlan(store.property(Store.str(r, "propertyCode")), Store.str(r, "ratePlanCode"));
            int days = Store.intOf(plan, "freeCancelDays", 0);
            if (days < 0) throw new BackendServer.ApiError(400, 3604, "This rate is non-refundable");
            if (Store.today().plusDays(days).isAfter(Store.date(Store.str(r, "checkinDate")))) {
                throw new BackendServer.ApiError(400, 3605, "The free cancellation period has passed");
            }
        }
        for (String conf : confs) {
            JsonObject r = store.reservation(conf);
            r.addProperty("status", "Cancelled");
            String number = "CXL" + conf.replaceAll("\\D", "");
            r.addProperty("cancellationNumber", number);
            cancellations.add(number);
            long pts = Store.intOf(r, "pointsRedeemed", 0);
            JsonObject owner = store.member(Store.str(r, "memberId"));
            if (owner != null && pts > 0) store.movePoints(owner, pts, "cancelled", "Points returned for cancelled " + conf, conf);
            for (String code : Store.strings(r, "vouchers")) {
                for (JsonObject v : store.vouchers) if (Store.str(v, "voucherCode").equals(code)) v.addProperty("status", "Active");
            }
        }
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(member, "memberId"), "status", "success",
                "cancellationNo", cancellations, "confirmationNo", confs, "errorMessage", "");
    }

    // ---- changing a booking ----

    private JsonObject ownReservation(BackendServer.Req req, String conf) {
        JsonObject m = store.requireMember(req);
        JsonObject r = store.reservation(conf);
        if (r == null || !stays.belongsTo(r, m)) throw new BackendServer.ApiError(404, 3602, "Reservation not found: " + conf);
        return r;
    }

    private boolean cancellable(JsonObject r) {
        JsonObject plan = Pricing.ratePlan(store.property(Store.str(r, "propertyCode")), Store.str(r, "ratePlanCode"));
        int days = Store.intOf(plan, "freeCancelDays", 0);
        return Pricing.cancellable().contains(Store.str(r, "status")) && days >= 0
                && !Store.today().plusDays(days).isAfter(Store.date(Store.str(r, "checkinDate")));
    }

    private boolean modifiable(JsonObject r) {
        JsonObject plan = Pricing.ratePlan(store.property(Store.str(r, "propertyCode")), Store.str(r, "ratePlanCode"));
        return "Confirmed".equals(Store.str(r, "status")) && !Store.bool(plan, "nonRefundable")
                && Store.date(Store.str(r, "checkinDate")).isAfter(Store.today());
    }

    private JsonElement manage(BackendServer.Req req) {
        JsonObject r = ownReservation(req, req.str("confirmationNumber"));
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        JsonObject plan = Pricing.ratePlan(p, Store.str(r, "ratePlanCode"));
        JsonObject g = stays.guestOf(r);
        JsonObject booker = store.member(Store.str(r, "memberId"));
        String currency = Store.str(p, "currency"), pref = req.str("currencyCode").isEmpty() ? currency : req.str("currencyCode");
        BigDecimal total = Store.dec(Store.num(r, "total"));
        BigDecimal paid = Store.dec(Store.num(r, "amountPaid") + Store.num(r, "amountRedeemed") + Store.num(r, "voucherAmount"));
        JsonArray addOns = new JsonArray();
        for (JsonElement e : r.has("addOns") ? r.getAsJsonArray("addOns") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            addOns.add(Store.obj("addOnName", Store.str(a, "title"), "serviceInventoryCode", Store.str(a, "serviceInventoryCode"),
                    "addOnAmountBeforeTax", Store.str(a, "amountBeforeTax"), "addOnTax", Store.str(a, "tax"),
                    "flightNumber", Store.str(a, "flightNumber"), "arrivalTime", Store.str(a, "arrivalTime")));
        }
        List<String> vouchers = Store.strings(r, "vouchers");
        JsonObject bookerProfile = booker == null ? new JsonObject() : booker.getAsJsonObject("profile");
        return Store.obj("messageId", req.str("messageId"), "firstName", Store.str(g, "firstName"), "lastName", Store.str(g, "lastName"),
                "salutation", Store.str(g, "salutation"), "email", Store.str(g, "email"), "memberId", Store.str(r, "memberId"),
                "reservationType", Store.str(plan, "paymentType"), "propertyCode", Store.str(p, "propertyCode"), "roomNumber", Store.str(r, "roomNumber"),
                "checkInDate", Store.str(r, "checkinDate") + "T00:00:00", "checkOutDate", Store.str(r, "checkoutDate") + "T00:00:00", "confirmationNo", Store.str(r, "confirmationNumber"),
                "noOfAdults", Store.str(r, "adults"), "noOfChildren", Store.str(r, "children"), "totalBookingAmount", total.doubleValue(),
                "totalTax", Store.str(r, "totalTax"), "currency", currency, "itineraryNumber", Store.str(r, "itineraryNumber"),
                "resGuestId", Store.str(g, "pmsMemberID"), "isCancellable", cancellable(r), "isModifiable", modifiable(r),
                "addOnAmount", Store.num(r, "addOnTotal"), "voucherCode", vouchers.isEmpty() ? "" : vouchers.get(0),
                "totalBookingAmountPrefCurr", Store.money(Pricing.convert(store, total, currency, pref), pref), "prefCurrency", pref,
                "pointsRedeemed", Store.intOf(r, "pointsRedeemed", 0), "amountRedeemed", Store.num(r, "amountRedeemed"),
                "amountRedeemedPrefCurr", Pricing.convert(store, Store.dec(Store.num(r, "amountRedeemed")), currency, pref).doubleValue(),
                "currencyRedeemed", currency, "maxOccupancy", Store.str(r, "adults"),
                "voucherTaggedReservation", new JsonArray(), "isVoucherExpired", false, "isAppReservation", true,
                "totalTaxPrefCurr", Store.money(Pricing.convert(store, Store.dec(Store.num(r, "totalTax")), currency, pref), pref),
                "outstandingAmount", total.subtract(paid).max(BigDecimal.ZERO).doubleValue(),
                "outstandingAmountPrefCurr", Pricing.convert(store, total.subtract(paid).max(BigDecimal.ZERO), currency, pref).doubleValue(),
                "transactionId", Store.str(r, "transactionId"), "earnedPoints", Store.bool(r, "pointsPosted") ? "yes" : "",
                "isManage", true, "bookerFirstName", Store.str(bookerProfile, "firstName"), "bookerSalutation", Store.str(bookerProfile, "salutation"),
                "bookerCountryOfResidence", Store.str(bookerProfile, "countryOfResidence"), "bookerMobileNumber", Store.str(bookerProfile, "mobileNumber"),
                "bookerEmail", booker == null ? "" : Store.str(booker, "email"), "specialRequest", Store.str(r, "comments"),
                "minSpendAmount", 0, "minPaymentAmount", 0, "promoCode", "", "guestMemberId", Store.str(g, "pmsMemberID"),
                "guestMemberEmail", Store.str(g, "email"), "addOns", addOns, "ratePlanChannel", Store.str(plan, "channel"),
                "ratePlanPaymentType", Store.str(plan, "paymentType"), "ratePlanName", Store.str(plan, "ratePlanName"),
                "rateCode", Store.str(plan, "ratePlanCode"), "totalStayRate", Store.str(r, "totalBeforeTax"),
                "totalStayRatePrefCurr", Store.money(Pricing.convert(store, Store.dec(Store.num(r, "totalBeforeTax")), currency, pref), pref),
                "guaranteePolicy", Store.str(plan, "guaranteeDescription"), "cancellationPolicy", Store.str(plan, "cancellationDescription"));
    }

    /** Moves a booking to new dates, room type or rate: re-prices it, checks rooms, and settles the difference. */
    private JsonElement modify(BackendServer.Req req) {
        JsonObject change = req.body.has("reservation") ? req.body.getAsJsonObject("reservation") : new JsonObject();
        JsonObject r = ownReservation(req, Store.str(change, "confirmationNumber"));
        if (!modifiable(r)) throw new BackendServer.ApiError(400, 3701, "This booking can no longer be changed");
        Criteria c = new Criteria(req);
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        Pricing.checkStay(p, c.in, c.out);
        String type = Store.str(change, "roomTypeCode").isEmpty() ? Store.str(r, "apartmentType") : Store.str(change, "roomTypeCode");
        String planCode = Store.str(change, "ratePlanCode").isEmpty() ? Store.str(r, "ratePlanCode") : Store.str(change, "ratePlanCode");
        JsonObject plan = Pricing.ratePlan(p, planCode);
        if (!Pricing.offered(plan, c.member, c.promotion, c.corporate)) throw new BackendServer.ApiError(400, 3404, "Rate not available");
        if (Pricing.available(store, p, type, c.in, c.out, Store.str(r, "confirmationNumber")) < 1) {
            throw new BackendServer.ApiError(409, 3405, Store.str(Pricing.apartment(p, type), "apartmentName") + " is not available for the new dates");
        }
        BigDecimal before = Store.dec(Store.num(r, "total"));
        JsonObject next = r.deepCopy();
        next.addProperty("checkinDate", c.in.toString());
        next.addProperty("checkoutDate", c.out.toString());
        next.addProperty("apartmentType", type);
        next.addProperty("ratePlanCode", planCode);
        next.addProperty("adults", Math.max(1, Store.intOf(change, "noOfAdults", Store.intOf(r, "adults", 1))));
        next.addProperty("children", Math.max(0, Store.intOf(change, "noOfChildren", Store.intOf(r, "children", 0))));
        next.addProperty("discountPercent", discountFor(c, p, plan));
        store.price(next, store.member(Store.str(r, "memberId")));
        String currency = Store.str(p, "currency");
        BigDecimal total = Store.dec(Store.num(next, "total")).add(Store.dec(Store.num(r, "addOnTotal")));
        next.addProperty("total", Store.money(total, currency));
        next.addProperty("paymentType", Store.str(plan, "paymentType"));
        if (!req.str("orderId").isEmpty()) next.addProperty("orderId", req.str("orderId"));
        BigDecimal prepaid = Store.dec(Store.num(r, "amountPaid"));
        BigDecimal extra = "Prepaid".equals(Store.str(plan, "paymentType")) ? total.subtract(Store.dec(Store.num(r, "amountRedeemed") + Store.num(r, "voucherAmount"))).subtract(prepaid) : BigDecimal.ZERO;
        if (!"Prepaid".equals(Store.str(plan, "paymentType")) && !req.str("cardDetails").isEmpty()) {
            String[] f = CardCipher.open(req.str("cardDetails"));
            CardCipher.check(f);
            next.addProperty("guaranteeCard", "XXXX" + f[0].substring(f[0].length() - 4));
        }
        JsonObject tx = null;
        if (extra.signum() > 0) {
            tx = store.openTransaction("modify", Store.str(r, "memberId"), extra, currency, Store.str(r, "confirmationNumber"));
            tx.add("pending", next);
        } else {
            for (String k : next.keySet()) r.add(k, next.get(k));
            if (extra.signum() < 0) r.addProperty("amountPaid", total.subtract(Store.dec(Store.num(r, "amountRedeemed") + Store.num(r, "voucherAmount"))).doubleValue());
        }
        JsonObject member = store.member(Store.str(r, "memberId"));
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(r, "memberId"), "status", tx == null ? "success" : "pending",
                "transactionId", tx == null ? "" : Store.str(tx, "transactionId"), "paymentURL", tx == null ? "" : Store.str(tx, "paymentUrl"),
                "orderId", req.str("orderId"), "previousTotal", Store.money(before, currency), "newTotal", Store.money(total, currency),
                "reservations", bookedRooms(List.of(tx == null ? r : next), member), "errorCode", "", "errorMessage", "");
    }

    private JsonElement modifiedDetails(BackendServer.Req req) {
        JsonObject m = store.requireMember(req);
        JsonObject r = ownReservation(req, req.str("confirmationNumber"));
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        String currency = Store.str(p, "currency");
        String pref = req.str("preferredCurrencyCode").isEmpty() ? currency : req.str("preferredCurrencyCode");
        JsonObject ids = req.body.has("reservationIDs") && req.body.get("reservationIDs").isJsonObject() ? req.body.getAsJsonObject("reservationIDs") : new JsonObject();
        BigDecimal amount = Store.dec(Store.num(ids, "accomm") + Store.num(ids, "taxes") + Store.num(ids, "addons"));
        if (amount.signum() == 0) amount = Store.dec(Store.num(r, "total"));
        BigDecimal discount = BigDecimal.ZERO;
        if (!req.str("voucherCode").isEmpty()) {
            JsonObject v = memberVoucher(req.str("voucherCode"), m);
            if (!voucherUsable(v, p) && !Store.strings(r, "vouchers").contains(req.str("voucherCode"))) throw new BackendServer.ApiError(400, 3101, "Voucher is not valid");
            if (v != null) discount = voucherValue(v, List.of(r), p).min(amount);
        }
        BigDecimal after = amount.subtract(discount);
        return Store.obj("messageId", req.str("messageId"), "memberId", Store.str(m, "memberId"), "discountedAmount", Store.round(discount, currency).doubleValue(),
                "minimumPaymentAmount", "0", "amountAfterVoucherApplied", Store.round(after, currency).doubleValue(),
                "amountAfterVoucherAppliedPrefCurrency", Store.round(Pricing.convert(store, after, currency, pref), pref).doubleValue(),
                "exchangeRate", Pricing.convert(store, BigDecimal.ONE, currency, pref).doubleValue(),
                "totalRedeemablePoints", (int) Math.min(m.get("points").getAsLong(), Pricing.pointsFor(store, after, currency)));
    }

    private JsonElement transfers(BackendServer.Req req) {
        JsonObject r = ownReservation(req, req.str("confirmationNumber"));
        JsonObject p = store.property(Store.str(r, "propertyCode"));
        JsonObject def = null;
        for (JsonElement e : p.getAsJsonArray("addOns")) if ("AirportTransfer".equals(Store.str(e.getAsJsonObject(), "category"))) def = e.getAsJsonObject();
        if (def == null) throw new BackendServer.ApiError(400, 3801, "Airport transfer is not offered at this property");
        if (!Pricing.ACTIVE.contains(Store.str(r, "status"))) throw new BackendServer.ApiError(400, 3802, "Transfers can only be arranged for upcoming stays");
        JsonArray addOns = r.has("addOns") ? r.getAsJsonArray("addOns") : new JsonArray();
        r.add("addOns", addOns);
        String currency = Store.str(p, "currency");
        for (int i = addOns.size() - 1; i >= 0; i--) {
            if (Store.str(addOns.get(i).getAsJsonObject(), "serviceInventoryCode").equals(Store.str(def, "serviceInventoryCode"))) addOns.remove(i);
        }
        if (!"remove".equalsIgnoreCase(req.str("action")) && !"delete".equalsIgnoreCase(req.str("action"))) {
            if (req.str("flightNo").isEmpty()) throw new BackendServer.ApiError(400, 3803, "Flight number is required");
            BigDecimal price = Pricing.addOnPrice(def, 1, 1, 0);
            addOns.add(Store.obj("serviceInventoryCode", Store.str(def, "serviceInventoryCode"), "title", Store.str(def, "title"),
                    "amountBeforeTax", Store.money(price, currency), "tax", Store.money(Store.round(price.multiply(Store.dec(Store.num(p, "taxRate"))), currency), currency),
                    "flightNumber", req.str("flightNo"), "arrivalTime", req.str("date")));
        }
        BigDecimal addOnTotal = BigDecimal.ZERO;
        for (JsonElement e : addOns) addOnTotal = addOnTotal.add(Store.dec(Store.num(e.getAsJsonObject(), "amountBeforeTax") + Store.num(e.getAsJsonObject(), "tax")));
        r.addProperty("total", Store.money(Store.dec(Store.num(r, "total") - Store.num(r, "addOnTotal")).add(addOnTotal), currency));
        r.addProperty("addOnTotal", Store.money(addOnTotal, currency));
        return Store.obj("messageId", req.str("messageId"), "status", "success", "confirmationNumber", Store.str(r, "confirmationNumber"));
    }
}
