// Stands in for the app's fuel service (path prefix /fuel/v1/): station search, app settings, FAQs,
// gas rewards, the fuel profile and its preferences, pump transactions (create, status, cancel),
// receipts (list, one, e-mail) and the geofence push. A transaction is made for the user, station,
// pump and payment sent; each GET of its status moves it one step, activated -> pumping -> complete;
// it can be cancelled while activated. On completion the stand-in pump has dispensed the pre-authorized
// amount (or, for Fill Up, FILL_UP_GALLONS) of the station's first grade, at its price less the
// rewards applied (10 cents a gallon each), and the receipt is computed from that.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import stubs.server.FuelAppStore.Transaction;
import stubs.server.FuelAppStore.User;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class FuelHandler extends FuelAppHandler {
    static final String PREFIX = "/fuel/v1/";
    /** The largest pre-authorization, as the app's preset screen allows (typed amounts stop at 125). */
    static final double MAX_PRE_AUTH = 125;
    /** What the stand-in pump dispenses for a Fill Up. */
    static final double FILL_UP_GALLONS = 12;

    public FuelHandler(FuelAppStore store) { super(store); }

    @Override
    protected Reply answer(HttpExchange ex, String method, String path) throws IOException {
        String[] p = parts(path, PREFIX);
        String first = p.length > 0 ? p[0] : "";
        String key = method + " " + first + (p.length > 1 ? "/" + (p[1].equals("preferences") || p[1].equals("cancel")
                || p[1].equals("email") || p[1].equals("geofence") ? p[1] : "*") : "");
        switch (key) {
            case "POST stations": return stations(json(ex));
            case "GET appsettings": return appSettings(query(ex));
            case "GET faqs": return ok(map("ack", "0", "faqs", store.faqs));
            case "GET rewards": return rewards(store.userOf(header(ex, "SWY_SSO_TOKEN")));
            case "GET profile/*": {
                User u = store.users.get(p[1]);
                return u == null ? new Reply(404, fail("profile_not_found", "profile", "No profile for " + p[1])) : ok(map("ack", "0", "data", prefs(u)));
            }
            case "POST profile/preferences": return preferences(store.userOf(header(ex, "accessToken")), json(ex));
            case "GET receipts": return receipts(store.userOf(header(ex, "SWY_SSO_TOKEN")), query(ex).get("email"));
            case "GET receipt/email": return emailReceipt(store.userOf(header(ex, "SWY_SSO_TOKEN")), query(ex));
            case "GET receipt/*": return receipt(store.userOf(header(ex, "accessToken")), p[1]);
            case "POST transactions": return create(store.userOf(header(ex, "accessToken")), json(ex));
            case "GET transactions/*": return status(store.userOf(header(ex, "accessToken")), p[1]);
            case "POST transactions/cancel": return cancel(store.userOf(header(ex, "accessToken")), json(ex));
            case "POST push/geofence": return geofence(json(ex));
            default: return null;
        }
    }

    private Reply stations(JsonObject b) {
        Double lat = number(str(b, "latitude")), lng = number(str(b, "longitude"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180)
            return new Reply(400, fail("invalid_location", "validation_error", "latitude and longitude must be given as numbers"));
        Double limit = number(str(b, "limit"));
        double radius = store.appSettings.get("stationRadius").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.stations) {
            double d = miles(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
            if (d > radius) continue;
            JsonObject c = s.deepCopy();
            c.addProperty("distance", (int) Math.round(d));
            c.addProperty("_miles", d);
            found.add(c);
        }
        found.sort(Comparator.comparingDouble(c -> c.get("_miles").getAsDouble()));
        if (limit != null && limit >= 0 && limit < found.size()) found = found.subList(0, limit.intValue());
        boolean upay = false;
        for (JsonObject c : found) {
            c.remove("_miles");
            upay |= c.get("UPay").getAsBoolean();
        }
        return ok(map("ack", "0", "enrollUpay", upay, "fuelStations", found));
    }

    private Reply appSettings(Map<String, String> q) {
        String platform = q.get("platform"), version = q.get("version");
        if (platform == null || version == null || !version.matches("\\d+(\\.\\d+)*"))
            return new Reply(400, fail("invalid_request", "validation_error", "platform and version (digits and dots) are required"));
        JsonObject s = store.appSettings.deepCopy();
        if (!platform.equalsIgnoreCase(s.get("platform").getAsString()))
            return refused("unsupported_platform", "settings", "No settings for platform " + platform);
        String min = s.remove("minVersion").getAsString(), latest = s.remove("latestVersion").getAsString();
        boolean supported = compareVersions(version, min) >= 0;
        s.addProperty("version", latest);
        s.addProperty("supported", supported);
        s.addProperty("error", supported ? "none" : "Version " + version + " is no longer supported. Please update to " + latest + ".");
        s.addProperty("warning", supported && compareVersions(version, latest) < 0 ? "Version " + latest + " is available." : "none");
        return ok(map("ack", "0", "settings", s));
    }

    private Reply rewards(User u) {
        if (u == null) return unauthorized();
        if (u.clubCardNumber == null || u.clubCardNumber.isEmpty())
            return refused("no_loyalty_card", "rewards", "No loyalty card is linked to this account");
        return ok(map("ack", "0", "rewards", map("clubId", u.clubCardNumber, "rewardsAvailable", String.valueOf(u.rewardsAvailable),
                "rewardPoints", String.valueOf(u.rewardPoints), "rewardsExpire", String.valueOf(Math.min(u.rewardsExpire, u.rewardsAvailable)),
                "asOfDate", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))));
    }

    static Map<String, Object> prefs(User u) {
        return map("_id", u.guid, "id", u.guid, "GUID", u.guid, "status", u.blocked ? "blocked" : "active",
                "rewardsFlag", u.rewardsFlag, "printReceiptFlag", u.printReceiptFlag, "emailReceiptFlag", u.emailReceiptFlag);
    }

    private Reply preferences(User u, JsonObject b) {
        if (u == null) return unauthorized();
        String guid = str(b, "GUID");
        if (guid != null && !guid.equals(u.guid)) return new Reply(403, fail("forbidden", "unauthorized", "The preferences belong to another customer"));
        JsonObject up = obj(b, "updates");
        if (up == null) return new Reply(400, fail("invalid_request", "validation_error", "updates are required"));
        for (Map.Entry<String, JsonElement> e : up.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            boolean v = e.getValue().getAsBoolean();
            switch (e.getKey()) {
                case "rewardsFlag" -> u.rewardsFlag = v;
                case "printReceiptFlag" -> u.printReceiptFlag = v;
                case "emailReceiptFlag" -> u.emailReceiptFlag = v;
                default -> { }
            }
        }
        return ok(map("ack", "0", "data", prefs(u)));
    }

    private Reply receipts(User u, String email) {
        if (u == null) return unauthorized();
        if (email == null || !email.equalsIgnoreCase(u.email))
            return new Reply(403, fail("forbidden", "unauthorized", "Receipts can be listed only for the signed-in customer"));
        List<Transaction> done = new ArrayList<>();
        for (Transaction t : store.transactions.values()) if (t.guid.equals(u.guid) && t.state.equals("complete")) done.add(t);
        done.sort(Comparator.comparing((Transaction t) -> t.completedAt).reversed());
        List<Object> list = new ArrayList<>();
        for (Transaction t : done)
            list.add(map("_id", t.id, "storeName", t.station.get("name").getAsString(), "txnAmount", money(t.amount), "fuelingCompleteAt", t.completedAt));
        return ok(map("ack", "0", "message", list.isEmpty() ? "no_receipts" : "receipts_found",
                "data", map("receiptsRequested", list, "totalAvailableReceipts", String.valueOf(list.size()))));
    }

    /** The caller's transaction with that id, or null. */
    private Transaction own(User u, String id) {
        Transaction t = id == null ? null : store.transactions.get(id);
        return t != null && t.guid.equals(u.guid) ? t : null;
    }

    private Reply receipt(User u, String id) {
        if (u == null) return unauthorized();
        Transaction t = own(u, id);
        if (t == null) return new Reply(404, fail("receipt_not_found", "receipt", "No receipt " + id));
        if (!t.state.equals("complete")) return refused("receipt_not_ready", "receipt", "The receipt is ready once fueling is complete");
        return ok(map("ack", "0", "message", "receipt_ready", "data", receiptOf(t)));
    }

    private Reply emailReceipt(User u, Map<String, String> q) {
        if (u == null) return unauthorized();
        String id = q.get("_id"), email = q.get("email");
        Transaction t = own(u, id);
        if (t == null) return new Reply(404, fail("receipt_not_found", "receipt", "No receipt " + id));
        if (email == null || !EMAIL.matcher(email).matches()) return refused("invalid_email", "validation_error", "A valid e-mail address is required");
        if (!t.state.equals("complete")) return refused("receipt_not_ready", "receipt", "The receipt is ready once fueling is complete");
        mailReceipt(email, t);
        return ok(map("ack", "0", "message", "receipt_sent", "data", map("_id", t.id, "email", email)));
    }

    private Reply create(User u, JsonObject b) {
        if (u == null) return unauthorized();
        String guid = str(b, "GUID");
        if (guid != null && !guid.equals(u.guid)) return unauthorized();
        if (u.blocked) return refused("client_blocked", "client_blocked", "Mobile payments are suspended for this account");
        JsonObject station = store.station(str(b, "storeId"));
        if (station == null || !"YES".equalsIgnoreCase(station.get("OTFenabled").getAsString()))
            return refused("station_not_enabled", "generic_error", "This station does not take mobile payments");
        Double pumpNo = number(str(b, "pumpNumber"));
        int pump = pumpNo == null ? 0 : pumpNo.intValue();
        if (pump < 1 || pump > station.get("fuelingPositionsCount").getAsInt())
            return refused("pump_not_found", "pump_unavailable", "Pump " + str(b, "pumpNumber") + " does not exist at this station");
        if (store.pumpBusy(station.get("storeId").getAsString(), pump))
            return refused("pump_busy", "pump_unavailable", "Pump " + pump + " is in use");
        String card = str(b, "fdTokenId") != null ? str(b, "fdTokenId") : str(b, "fdAccountId");
        if (card == null) return refused("no_payment_method", "payment_failed", "No payment method was sent");
        String cardType = str(b, "cardType") == null ? "CARD" : str(b, "cardType");
        Double preAuth = null;
        if (str(b, "preAuthAmount") != null) {
            preAuth = number(str(b, "preAuthAmount"));
            if (preAuth == null || preAuth <= 0 || preAuth > MAX_PRE_AUTH) {
                Map<String, Object> err = error("amount_not_authorized", "payment_auth_failed",
                        "The amount must be between $1 and $" + money(MAX_PRE_AUTH));
                err.put("isUpayFailedPayment", "upay".equalsIgnoreCase(cardType));
                err.put("upayMsg", err.get("message"));
                return ok(map("ack", "1", "code", "amount_not_authorized", "errors", List.of(err)));
            }
        }
        Double units = number(str(b, "appliedRewardsAmount"));
        JsonObject grade = station.getAsJsonArray("fuelTypes").get(0).getAsJsonObject();
        Transaction t = new Transaction();
        t.id = store.hex(12);
        t.guid = u.guid;
        t.email = u.email;
        t.station = station;
        t.pump = pump;
        t.cardType = cardType;
        t.cardNumber = card;
        t.grade = grade.get("name").getAsString();
        t.rewardUnits = units == null ? 0 : Math.max(0, Math.min(Math.min(units.intValue(), u.rewardsAvailable), 10));
        t.originalPrice = grade.get("creditPrice").getAsDouble();
        t.unitPrice = round(t.originalPrice - t.rewardUnits * 0.10, 3);
        t.preAuth = preAuth;
        t.receiptPreference = str(b, "receiptPreference");
        t.profilingSessionId = str(b, "signifySessionId");
        t.approvalNumber = store.digits(6);
        t.sequenceNumber = String.valueOf(store.nextSequence());
        store.transactions.put(t.id, t);
        return ok(map("ack", "0", "message", "pump_activated", "data", map("_id", t.id, "status", t.state, "pumpNumber", String.valueOf(pump),
                "storeId", station.get("storeId").getAsString(), "authorizedAmount", money(preAuth == null ? MAX_PRE_AUTH : preAuth))));
    }

    private Reply status(User u, String id) {
        if (u == null) return unauthorized();
        Transaction t = own(u, id);
        if (t == null) return new Reply(404, fail("transaction_not_found", "transaction", "No transaction " + id));
        synchronized (t) {
            if (t.state.equals("activated")) t.state = "pumping";
            else if (t.state.equals("pumping")) complete(t, u);
        }
        String message = switch (t.state) {
            case "pumping" -> "fueling_started";
            case "complete" -> "receipt_ready";
            case "cancelled" -> "transaction_cancelled";
            default -> "pump_activated";
        };
        boolean started = t.state.equals("pumping") || t.state.equals("complete");
        return ok(map("ack", "0", "message", message, "data", map("_id", t.id, "status", t.state, "beginFlow", started ? "YES" : "NO",
                "voidStatus", t.state.equals("cancelled") ? "YES" : "NO", "infonetStatus", t.state,
                "fdAuthorizationId", t.approvalNumber, "fdCaptureId", t.state.equals("complete") ? t.sequenceNumber : null)));
    }

    /** The pump stops: amount and gallons are fixed, the rewards used are taken off the customer. */
    private void complete(Transaction t, User u) {
        if (t.preAuth != null) {
            t.amount = t.preAuth;
            t.gallons = round(t.amount / t.unitPrice, 3);
        } else {
            t.gallons = Math.min(FILL_UP_GALLONS, round(MAX_PRE_AUTH / t.unitPrice, 3));
            t.amount = round(t.gallons * t.unitPrice, 2);
        }
        u.rewardsAvailable -= Math.min(t.rewardUnits, u.rewardsAvailable);
        t.completedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        t.state = "complete";
        if (u.emailReceiptFlag) mailReceipt(u.email, t);
    }

    private Reply cancel(User u, JsonObject b) {
        if (u == null) return unauthorized();
        String id = str(b, "_id");
        if (id == null) return new Reply(400, fail("invalid_request", "validation_error", "_id is required"));
        Transaction t = own(u, id);
        if (t == null) return new Reply(404, fail("transaction_not_found", "transaction", "No transaction " + id));
        synchronized (t) {
            if (!t.state.equals("activated"))
                return refused("cancel_not_allowed", "transaction", "A transaction that is " + t.state + " can no longer be cancelled");
            t.state = "cancelled";
        }
        return ok(map("ack", "0", "message", "transaction_cancelled", "data", map("_id", t.id, "status", t.state)));
    }

    private Reply geofence(JsonObject b) {
        String device = str(b, "deviceId");
        JsonObject address = obj(b, "address");
        if (device == null || address == null || str(address, "line1") == null)
            return new Reply(400, fail("invalid_request", "validation_error", "deviceId and address.line1 are required"));
        String zip = str(address, "zipcode");
        for (JsonObject s : store.stations) {
            if (!s.get("address").getAsString().equalsIgnoreCase(str(address, "line1"))) continue;
            if (zip != null && !zip.equals(s.get("postCode").getAsString())) continue;
            store.pushes.add(device + "|" + s.get("storeId").getAsString());
            return ok(map("ack", "0", "message", "notification_sent", "data",
                    map("storeId", s.get("storeId").getAsString(), "name", s.get("name").getAsString(), "uuid", str(b, "uuid"))));
        }
        return refused("station_not_found", "push", "No station at " + str(address, "line1"));
    }

    static Map<String, Object> receiptOf(Transaction t) {
        JsonObject s = t.station;
        String last4 = t.cardNumber.length() >= 4 ? t.cardNumber.substring(t.cardNumber.length() - 4) : ("0000" + t.cardNumber).substring(t.cardNumber.length());
        boolean upay = "upay".equalsIgnoreCase(t.cardType);
        return map("_id", t.id, "txnAmount", money(t.amount), "fuelVolume", String.format(java.util.Locale.ROOT, "%.3f", t.gallons),
                "originalUnitPrice", String.format(java.util.Locale.ROOT, "%.3f", t.originalPrice),
                "unitPrice", String.format(java.util.Locale.ROOT, "%.3f", t.unitPrice),
                "appliedRewardsAmount", t.rewardUnits > 0 ? money(t.rewardUnits * 0.10) : null,
                "cardType", t.cardType, "cardPANPrint", "XXXXXXXXXXXX" + last4, "fuelGrade", t.grade, "pumpNumber", String.valueOf(t.pump),
                "approvalNumber", t.approvalNumber, "sequenceNumber", t.sequenceNumber, "transactionCat", "SALE",
                "storeName", s.get("name").getAsString(), "storeAddressStreet", s.get("address").getAsString(),
                "storeAddressCity", s.get("city").getAsString(), "storeAddressState", s.get("state").getAsString(),
                "storeAddressZip", s.get("postCode").getAsString(), "fuelingCompleteAt", t.completedAt,
                "upayText", upay ? "DirectPay - ******" + last4 : null, "upayPhone", upay ? s.get("phoneNumber").getAsString() : null);
    }

    private void mailReceipt(String to, Transaction t) {
        store.mail(to, "Your fuel receipt", "$" + money(t.amount) + " for " + String.format(java.util.Locale.ROOT, "%.3f", t.gallons)
                + " gal at " + t.station.get("name").getAsString() + ", " + t.station.get("address").getAsString() + " on " + t.completedAt);
    }

    static Double number(String s) {
        if (s == null) return null;
        try {
            double d = Double.parseDouble(s);
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double round(double d, int places) {
        double f = Math.pow(10, places);
        return Math.round(d * f) / f;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h));
    }
}
