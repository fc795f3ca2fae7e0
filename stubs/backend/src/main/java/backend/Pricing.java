// Backend stand-in: room rates, taxes, availability, currency conversion and loyalty points, computed from the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Set;

final class Pricing {
    static final Set<String> ACTIVE = Set.of("Confirmed", "Arrived", "Pending");
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd MMM yyyy");

    private Pricing() {
    }

    static JsonObject apartment(JsonObject property, String type) {
        for (JsonElement e : property.getAsJsonArray("apartments")) {
            if (Store.str(e.getAsJsonObject(), "apartmentType").equals(type)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, 3002, "Unknown room type " + type);
    }

    static JsonObject ratePlan(JsonObject property, String code) {
        for (JsonElement e : property.getAsJsonArray("ratePlans")) {
            if (Store.str(e.getAsJsonObject(), "ratePlanCode").equals(code)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, 3003, "Unknown rate plan " + code);
    }

    static long nights(LocalDate in, LocalDate out) {
        return ChronoUnit.DAYS.between(in, out);
    }

    /** Checks the stay dates and length against the property's rules. */
    static void checkStay(JsonObject property, LocalDate in, LocalDate out) {
        if (in == null || out == null || !out.isAfter(in)) throw new BackendServer.ApiError(400, 3010, "Check-out must be after check-in");
        if (in.isBefore(Store.today())) throw new BackendServer.ApiError(400, 3011, "Check-in date is in the past");
        if (nights(in, out) < Store.intOf(property, "minLengthOfStay", 1)) {
            throw new BackendServer.ApiError(400, 3012, "Stay is shorter than the minimum length of stay");
        }
    }

    /** Rooms of a type still free on every night of the stay. */
    static int available(Store store, JsonObject property, String type, LocalDate in, LocalDate out, String exceptConfirmation) {
        int units = Store.intOf(apartment(property, type), "units", 0);
        int free = units;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            int taken = 0;
            for (JsonObject r : store.reservations) {
                if (!Store.str(r, "propertyCode").equals(Store.str(property, "propertyCode"))
                        || !Store.str(r, "apartmentType").equals(type) || !ACTIVE.contains(Store.str(r, "status"))
                        || Store.str(r, "confirmationNumber").equals(exceptConfirmation)) continue;
                if (!d.isBefore(Store.date(Store.str(r, "checkinDate"))) && d.isBefore(Store.date(Store.str(r, "checkoutDate")))) taken++;
            }
            free = Math.min(free, units - taken);
        }
        return Math.max(0, free);
    }

    /** Whether a rate plan is offered to this caller (member-only plans need a member, code plans need their code). */
    static boolean offered(JsonObject plan, JsonObject member, String promotionCode, String corporateCode) {
        if (Store.bool(plan, "memberOnly") && member == null) return false;
        String needs = Store.str(plan, "requiresCode");
        return needs.isEmpty() || needs.equalsIgnoreCase(promotionCode) || needs.equalsIgnoreCase(corporateCode);
    }

    /** Prices one room for the stay: nightly rates with tax, totals, points earned and points to redeem. */
    static JsonObject quote(Store store, JsonObject property, JsonObject apartment, JsonObject plan, LocalDate in, LocalDate out,
                            int adults, int children, JsonObject member, double discountPercent, String prefCurrency) {
        int guests = adults + children;
        if (guests > Store.intOf(apartment, "maxOccupancy", 2)) {
            throw new BackendServer.ApiError(400, 3013, "Too many guests for " + Store.str(apartment, "apartmentName"));
        }
        String currency = Store.str(property, "currency");
        BigDecimal taxRate = Store.dec(Store.num(property, "taxRate"));
        BigDecimal factor = Store.dec(Store.num(plan, "factor")).multiply(Store.dec(1 - discountPercent / 100));
        int extra = Math.max(0, guests - Store.intOf(apartment, "baseOccupancy", 2));
        JsonArray nightly = new JsonArray();
        BigDecimal base = BigDecimal.ZERO, tax = BigDecimal.ZERO;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            boolean weekend = d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
            BigDecimal price = Store.dec(Store.num(apartment, "baseRate")).multiply(factor);
            if (weekend) price = price.multiply(Store.dec(1 + Store.num(property, "weekendUplift")));
            price = Store.round(price.add(Store.dec(Store.num(apartment, "extraPersonRate") * extra)), currency);
            BigDecimal t = Store.round(price.multiply(taxRate), currency);
            base = base.add(price);
            tax = tax.add(t);
            nightly.add(Store.obj("date", d.toString(), "displayDate", d.format(DISPLAY), "price", Store.money(price, currency),
                    "tax", Store.money(t, currency), "fee", "0", "priceWithTaxAndFee", Store.money(price.add(t), currency),
                    "displayPriceWithTaxAndFee", currency + " " + Store.money(price.add(t), currency)));
        }
        BigDecimal total = base.add(tax);
        long n = nights(in, out);
        String pref = prefCurrency == null || prefCurrency.isEmpty() ? currency : prefCurrency;
        return Store.obj("currency", currency, "prefCurrency", pref, "nights", n,
                "totalBeforeTax", Store.money(base, currency), "totalTax", Store.money(tax, currency),
                "total", Store.money(total, currency),
                "perNight", Store.money(total.divide(BigDecimal.valueOf(n), 4, RoundingMode.HALF_UP), currency),
                "totalPref", Store.money(convert(store, total, currency, pref), pref),
                "perNightPref", Store.money(convert(store, total, currency, pref).divide(BigDecimal.valueOf(n), 4, RoundingMode.HALF_UP), pref),
                "totalTaxPref", Store.money(convert(store, tax, currency, pref), pref),
                "earnPoints", earnPoints(store, base, currency, member), "redeemPoints", pointsFor(store, total, currency),
                "nightlyRate", nightly);
    }

    static BigDecimal convert(Store store, BigDecimal amount, String from, String to) {
        if (from.equals(to)) return amount;
        JsonObject fx = store.config.getAsJsonObject("usdPerUnit");
        if (!fx.has(from) || !fx.has(to)) throw new BackendServer.ApiError(400, 3020, "Unsupported currency " + (fx.has(from) ? to : from));
        return amount.multiply(fx.get(from).getAsBigDecimal()).divide(fx.get(to).getAsBigDecimal(), 6, RoundingMode.HALF_UP);
    }

    /** Base points for a spend before tax, times the member's tier multiplier. */
    static long earnPoints(Store store, BigDecimal amountBeforeTax, String currency, JsonObject member) {
        double usd = convert(store, amountBeforeTax, currency, "USD").doubleValue();
        double multiplier = member == null ? 1 : Store.num(store.tier(Store.str(member, "tierCode")), "earnMultiplier");
        return Math.round(Math.floor(usd * store.config.get("pointsPerUSD").getAsDouble() * multiplier));
    }

    /** Points that pay for an amount in full. */
    static long pointsFor(Store store, BigDecimal amount, String currency) {
        double usd = convert(store, amount, currency, "USD").doubleValue();
        return (long) Math.ceil(usd / store.config.get("usdPerPoint").getAsDouble());
    }

    /** The cash value of points in a currency, as the app reckons it: whole-unit currencies round down. */
    static BigDecimal valueOfPoints(Store store, long points, String currency) {
        BigDecimal usd = Store.dec(points * store.config.get("usdPerPoint").getAsDouble());
        BigDecimal value = convert(store, usd, "USD", currency);
        return Store.whole(currency) ? value.setScale(0, RoundingMode.FLOOR) : Store.round(value, currency);
    }

    /** Price of an add-on for a stay: per person per night, per night, or once per booking. */
    static BigDecimal addOnPrice(JsonObject addOn, long nights, int adults, int children) {
        double adult = Store.num(addOn, "adultPrice"), child = Store.num(addOn, "childPrice");
        switch (Store.str(addOn, "pricingType")) {
            case "PerPersonPerNight": return Store.dec((adult * adults + child * children) * nights);
            case "PerNight": return Store.dec(adult * nights);
            case "PerPersonPerStay": return Store.dec(adult * adults + child * children);
            default: return Store.dec(adult);
        }
    }

    static List<String> cancellable() {
        return List.of("Confirmed", "Pending");
    }
}
