// Stand-in backend (see BackendServer): packages. Packages for sale with a price per currency, a
// package's details, promo codes and free-minutes codes; a checkout makes a payment reference that
// waits for the payment gateway (gatewayPaid: PayTabs' notification that a cart was paid), and is
// cancelled or has its error logged when the payment fails. A paid checkout gives the package and
// its minutes to the student. The student's current packages, history, minutes left, a package's
// consumption log, auto renewal, and freezing the account.
package standin;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PackageEndpoints {

    /** The merchant profile the app's payment SDK is configured with (PayTabs keys of this stand-in). */
    static final Map<String, Object> PAYTABS = map("profileId", "standin-profile", "serverKey", "standin-server-key",
            "clientKey", "standin-client-key", "merchantCountryCode", "SA");
    static final String DEFAULT_CURRENCY = "USD";
    static final List<String> PAYMENT_METHODS = Arrays.asList("card", "stcPay", "fawry");
    static final int PAGE_SIZE = 10;
    static final int FREEZE_DAYS = 30;

    private PackageEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "get-all-packages", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            // A currency the packages are priced in becomes the student's: checkout charges in it.
            String currency = currency(store, call.str("currency"));
            if (currency.equals(call.str("currency"))) {
                call.user.put("currency", currency);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> offer : store.packages) {
                items.add(forSale(offer, currency));
            }
            return BackendServer.reply(200, "", "packages", items, "currency", currency,
                    "currencies", currencies(store), "paymentMethods", PAYMENT_METHODS);
        });

        server.route("POST", "get-package-details", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> offer = offer(store, call.str("packageId"));
            if (offer == null) {
                return BackendServer.reply(404, "This package is not available");
            }
            return BackendServer.reply(200, "", "package", forSale(offer, currency(store, call.str("currency"))));
        });

        server.route("POST", "validate-promo-code", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (offer(store, call.str("packageId")) == null) {
                return BackendServer.reply(404, "This package is not available");
            }
            Double percent = store.promoCodes.get(call.str("promoCode"));
            if (percent == null) {
                return BackendServer.reply(404, "This promo code is not valid");
            }
            return BackendServer.reply(200, "Promo code applied: " + percent.intValue() + "% off",
                    "promoCode", map("code", call.str("promoCode"), "discountPercent", percent));
        });

        // A free-minutes code gives its minutes as a free package, once per student.
        server.route("POST", "validate-free-code", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String code = call.str("freeCode");
            Double minutes = store.freeMinuteCodes.get(code);
            if (minutes == null) {
                return BackendServer.reply(404, "This code is not valid");
            }
            String studentId = (String) call.user.get("id");
            for (Map<String, Object> owned : store.studentPackages) {
                if (studentId.equals(owned.get("studentId")) && code.equals(owned.get("freeCode"))) {
                    return BackendServer.reply(409, "You already used this code");
                }
            }
            Map<String, Object> free = owned(store, studentId, "Free minutes", minutes, 7.0 / 30, "Free", "free");
            free.put("isFree", true);
            free.put("freeCode", code);
            store.studentPackages.add(free);
            return BackendServer.reply(200, "You got " + minutes.intValue() + " free minutes");
        });

        // The payment reference waits for the gateway; a total of nothing (a full promo) gives the
        // package at once (201).
        server.route("POST", "checkout", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> offer = offer(store, call.str("packageId"));
            if (offer == null) {
                return BackendServer.reply(404, "This package is not available");
            }
            String promo = call.str("promoCode");
            double promoPercent = 0;
            if (promo != null && !promo.isEmpty()) {
                if (!store.promoCodes.containsKey(promo)) {
                    return BackendServer.reply(404, "This promo code is not valid");
                }
                promoPercent = store.promoCodes.get(promo);
            }
            String currency = currency(store, (String) call.user.get("currency"));
            double sub = price(offer, currency);
            double net = sub - sub * num(offer.get("discountPercent")) / 100 - sub * promoPercent / 100;
            double total = Math.max(0, Math.round(net * (1 + num(offer.get("vatPercentage")) / 100) * 100) / 100.0);
            Map<String, Object> payment = map("referenceId", "REF-" + shortId(), "paymentTransactionId", UUID.randomUUID().toString(),
                    "studentId", call.user.get("id"), "packageId", offer.get("id"), "currency", currency, "total", total,
                    "promoCode", promo, "promoDiscountPercent", promoPercent, "paymentMethod", call.str("paymentMethod"),
                    "isRenewable", Boolean.TRUE.equals(call.body.get("isRenewable")), "invitingCode", call.str("invitingCode"),
                    "status", "pending");
            store.payments.add(payment);
            if (total == 0) {
                give(store, payment, "promo");
                return BackendServer.reply(201, "The package was added to your balance");
            }
            return BackendServer.reply(200, "", "referenceId", payment.get("referenceId"),
                    "paymentTransactionId", payment.get("paymentTransactionId"), "total", total, "currency", currency,
                    "paymentInfo", map("payTabs", PAYTABS));
        });

        server.route("POST", "log-payment-error", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            store.paymentErrors.add(map("studentId", call.user.get("id"), "refId", call.str("refId"),
                    "errorMessage", call.str("errorMessage"), "date", now()));
            return BackendServer.reply(200, "Logged");
        });

        server.route("POST", "cancel-payment", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> payment = null;
            for (Map<String, Object> p : store.payments) {
                if (p.get("paymentTransactionId").equals(call.str("paymentTransactionId")) && p.get("studentId").equals(call.user.get("id"))) {
                    payment = p;
                }
            }
            if (payment == null) {
                return BackendServer.reply(404, "No such payment");
            }
            if (!"pending".equals(payment.get("status"))) {
                return BackendServer.reply(409, "This payment is already " + payment.get("status"));
            }
            payment.put("status", "cancelled");
            return BackendServer.reply(200, "The payment was cancelled");
        });

        server.route("GET", "get-student-packages", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            return BackendServer.reply(200, "", "items", store.packagesOf((String) call.user.get("id")));
        });

        // Every package the student had, newest first, a page at a time.
        server.route("POST", "get-student-all-packages", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> owned : store.studentPackages) {
                if (call.user.get("id").equals(owned.get("studentId"))) {
                    all.add(0, owned);
                }
            }
            return BackendServer.reply(200, "", "items", page(all, call.str("pageIndex")));
        });

        server.route("POST", "get-duration", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String studentId = (String) call.user.get("id");
            if (call.str("studentId") != null && !studentId.equals(call.str("studentId"))) {
                return BackendServer.reply(403, "Not your account");
            }
            double total = 0;
            double left = 0;
            for (Map<String, Object> owned : store.packagesOf(studentId)) {
                total += num(owned.get("packageMinutes"));
                left += Store.remaining(owned);
            }
            String until = store.frozenUntil.get(studentId);
            return BackendServer.reply(200, "", "remainingMinitues", left, "totalMinitues", total,
                    "remainingFormateMinitues", mmss(left), "totalFormateMinitues", mmss(total),
                    "consumedFormateMinitues", mmss(total - left), "freezed", until != null, "freezeEndDate", until,
                    "freezeMessage", "Freeze your account for " + FREEZE_DAYS + " days? Your packages do not run out while it is frozen.");
        });

        server.route("POST", "get-consume-log", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> owned = ownedBy(store, call.user, call.str("packageId"));
            if (owned == null) {
                return BackendServer.reply(404, "No such package");
            }
            List<Map<String, Object>> logs = new ArrayList<>();
            for (Map<String, Object> log : store.packageLogs) {
                if (owned.get("id").equals(log.get("packageId"))) {
                    logs.add(0, log);
                }
            }
            return BackendServer.reply(200, "", "logs", page(logs, call.str("pageIndex")));
        });

        server.route("POST", "change-package-renewable-status", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> owned = ownedBy(store, call.user, call.str("id"));
            if (owned == null) {
                return BackendServer.reply(404, "No such package");
            }
            if (Boolean.TRUE.equals(owned.get("isFree"))) {
                return BackendServer.reply(400, "Free minutes do not renew");
            }
            boolean renew = Boolean.TRUE.equals(call.body.get("isRenewable"));
            owned.put("isRenewable", renew);
            return BackendServer.reply(200, renew ? "The package will renew automatically" : "Automatic renewal is off");
        });

        // Freezing stops the account's packages for FREEZE_DAYS days; they show as frozen until then.
        server.route("GET", "freeze-account", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String studentId = (String) call.user.get("id");
            if (store.frozenUntil.containsKey(studentId)) {
                return BackendServer.reply(409, "Your account is already frozen");
            }
            List<Map<String, Object>> active = store.packagesOf(studentId);
            if (active.isEmpty()) {
                return BackendServer.reply(400, "You have no package to freeze");
            }
            String until = Instant.now().plus(FREEZE_DAYS, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
            store.frozenUntil.put(studentId, until);
            for (Map<String, Object> owned : active) {
                owned.put("isFreezed", true);
            }
            return BackendServer.reply(200, "Your account is frozen until " + until.substring(0, 10),
                    "freezeEndDate", until, "freezed", true);
        });

        server.route("GET", "unfreeze-account", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String studentId = (String) call.user.get("id");
            if (store.frozenUntil.remove(studentId) == null) {
                return BackendServer.reply(400, "Your account is not frozen");
            }
            for (Map<String, Object> owned : store.studentPackages) {
                if (studentId.equals(owned.get("studentId"))) {
                    owned.put("isFreezed", false);
                }
            }
            return BackendServer.reply(200, "Your account is active again", "freezed", false);
        });
    }

    /**
     * The gateway's notification that the cart (checkout reference) was paid by the transaction:
     * the package and its minutes become the student's. Returns false when no pending checkout has
     * this reference.
     */
    public static boolean gatewayPaid(Store store, String cartId, String transactionReference) {
        synchronized (store) {
            for (Map<String, Object> payment : store.payments) {
                if (payment.get("referenceId").equals(cartId) && "pending".equals(payment.get("status"))) {
                    give(store, payment, transactionReference);
                    return true;
                }
            }
            return false;
        }
    }

    /** The demo catalogue, codes and the demo student's packages: one in use with two calls, one used up. */
    static void seed(Store store) {
        store.packages.add(offerOf("Starter", 60, 1.0, false, 0, 100, 27));
        store.packages.add(offerOf("Monthly 120", 120, 1.0, false, 10, 180, 48));
        store.packages.add(offerOf("Unlimited month", 0, 1.0, true, 0, 500, 135));
        store.promoCodes.put("WELCOME10", 10.0);
        store.freeMinuteCodes.put("FREE30", 30.0);

        String studentId = (String) store.students.get(0).get("id");
        Map<String, Object> used = seedPurchase(store, studentId, store.packages.get(0), -50, "TST0SEEDED001");
        used.put("status", "consumed");
        used.put("consumedMinutes", 60.0);
        Map<String, Object> current = seedPurchase(store, studentId, store.packages.get(1), -10, "TST0SEEDED002");
        current.put("status", "current");
        log(store, current, 12.5, daysFromNow(-6));
        log(store, current, 17.5, daysFromNow(-2));
        current.put("consumedMinutes", 30.0);
    }

    /** A paid checkout of the offer made that many days ago, and the package it gave. */
    private static Map<String, Object> seedPurchase(Store store, String studentId, Map<String, Object> offer, int daysAgo,
                                                    String transactionReference) {
        double sub = price(offer, DEFAULT_CURRENCY);
        double net = sub - sub * num(offer.get("discountPercent")) / 100;
        Map<String, Object> payment = map("referenceId", "REF-" + shortId(), "paymentTransactionId", UUID.randomUUID().toString(),
                "studentId", studentId, "packageId", offer.get("id"), "currency", DEFAULT_CURRENCY,
                "total", Math.round(net * (1 + num(offer.get("vatPercentage")) / 100) * 100) / 100.0, "promoCode", null,
                "promoDiscountPercent", 0.0, "paymentMethod", "card", "isRenewable", false, "status", "pending");
        store.payments.add(payment);
        give(store, payment, transactionReference);
        Map<String, Object> owned = store.studentPackages.get(store.studentPackages.size() - 1);
        owned.put("purchasedAt", daysFromNow(daysAgo));
        owned.put("expiredAt", daysFromNow(daysAgo + (int) Math.round(num(offer.get("durationMonths")) * 30)));
        return owned;
    }

    // ---- the records, as the app's models read them

    private static Map<String, Object> offerOf(String name, int minutes, double months, boolean unlimited,
                                               double discount, double sar, double usd) {
        return map("id", UUID.randomUUID().toString(), "name", name, "balanceMinutes", minutes, "durationMonths", months,
                "isUnlimited", unlimited, "discountPercent", discount, "vatPercentage", 15.0, "revenuePercentage", 0.7,
                "image", "", "prices", map("SAR", sar, "USD", usd));
    }

    /** An offer as PackageModel reads it, priced in the currency. */
    private static Map<String, Object> forSale(Map<String, Object> offer, String currency) {
        Map<String, Object> out = new LinkedHashMap<>(offer);
        out.remove("prices");
        double sub = price(offer, currency);
        double net = sub - sub * num(offer.get("discountPercent")) / 100;
        out.put("subPrice", sub);
        out.put("price", Math.round(net * (1 + num(offer.get("vatPercentage")) / 100) * 100) / 100.0);
        out.put("currency", currency);
        return out;
    }

    /** A package of the student as CurrentPackage reads it, starting now. */
    private static Map<String, Object> owned(Store store, String studentId, String name, double minutes, double months,
                                             String type, String transactionId) {
        String status = "current";
        for (Map<String, Object> other : store.packagesOf(studentId)) {
            if (!Boolean.TRUE.equals(other.get("isFree"))) {
                status = "new";
            }
        }
        return map("id", UUID.randomUUID().toString(), "studentId", studentId, "packageId", null, "packageName", name,
                "type", type, "status", status, "transactionId", transactionId, "paymentId", null,
                "purchasedAt", daysFromNow(0), "expiredAt", daysFromNow((int) Math.round(months * 30)),
                "packageMinutes", minutes, "balanceMinutes", minutes, "consumedMinutes", 0.0, "durationMonths", months,
                "isUnlimited", false, "currency", DEFAULT_CURRENCY, "subPrice", 0.0, "packagePrice", 0.0,
                "discountPercent", 0.0, "vatPercentage", 0.0, "promoCode", null, "promoDiscountPercent", 0.0,
                "paidAmount", 0.0, "isRenewable", false, "isFreezed", false, "isFree", false, "showToggel", true);
    }

    /** The paid (or fully discounted) checkout's package becomes the student's. */
    private static void give(Store store, Map<String, Object> payment, String transactionReference) {
        Map<String, Object> offer = offer(store, (String) payment.get("packageId"));
        String currency = (String) payment.get("currency");
        Map<String, Object> owned = owned(store, (String) payment.get("studentId"), (String) offer.get("name"),
                num(offer.get("balanceMinutes")), num(offer.get("durationMonths")), "Purchased", transactionReference);
        owned.put("packageId", offer.get("id"));
        owned.put("paymentId", payment.get("referenceId"));
        owned.put("isUnlimited", offer.get("isUnlimited"));
        owned.put("currency", currency);
        owned.put("subPrice", price(offer, currency));
        owned.put("packagePrice", price(offer, currency));
        owned.put("discountPercent", offer.get("discountPercent"));
        owned.put("vatPercentage", offer.get("vatPercentage"));
        owned.put("promoCode", payment.get("promoCode"));
        owned.put("promoDiscountPercent", payment.get("promoDiscountPercent"));
        owned.put("paidAmount", payment.get("total"));
        owned.put("isRenewable", payment.get("isRenewable"));
        owned.put("isFreezed", store.frozenUntil.containsKey((String) payment.get("studentId")));
        store.studentPackages.add(owned);
        payment.put("status", "paid");
        payment.put("transactionReference", transactionReference);
    }

    private static void log(Store store, Map<String, Object> owned, double minutes, String date) {
        store.packageLogs.add(map("cid", UUID.randomUUID().toString(), "packageId", owned.get("id"), "type", "Call",
                "duration", String.valueOf(minutes), "date", date));
    }

    // ---- lookups

    /** Packages in use or waiting: not used up, not expired. */
    private static Map<String, Object> ownedBy(Store store, Map<String, Object> user, String id) {
        for (Map<String, Object> owned : store.studentPackages) {
            if (owned.get("id").equals(id) && user.get("id").equals(owned.get("studentId"))) {
                return owned;
            }
        }
        return null;
    }

    private static Map<String, Object> offer(Store store, String id) {
        for (Map<String, Object> offer : store.packages) {
            if (offer.get("id").equals(id)) {
                return offer;
            }
        }
        return null;
    }

    /** The currency asked for when packages are priced in it, else the default one. */
    private static String currency(Store store, String asked) {
        return asked != null && currencies(store).contains(asked) ? asked : DEFAULT_CURRENCY;
    }

    @SuppressWarnings("unchecked")
    private static List<String> currencies(Store store) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> offer : store.packages) {
            for (String currency : ((Map<String, Object>) offer.get("prices")).keySet()) {
                if (!out.contains(currency)) {
                    out.add(currency);
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static double price(Map<String, Object> offer, String currency) {
        return num(((Map<String, Object>) offer.get("prices")).get(currency));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String pageIndex) {
        int from = Math.min(all.size(), (pageIndex == null ? 0 : Integer.parseInt(pageIndex)) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- values

    private static double num(Object value) {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    private static String mmss(double minutes) {
        long seconds = Math.round(minutes * 60);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String daysFromNow(int days) {
        return Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String shortId() {
        return UUID.randomUUID().toString().substring(0, 8).toUpperCase();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }
}
