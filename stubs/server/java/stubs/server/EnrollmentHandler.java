// Stands in for the payment-enrollment (ConnectPay) gateway the enrollment SDK (com.obrelia.cpsdk,
// CPApiClient) talks to, plus the bank side it relies on. Paths under /gateway/v2/connectpay/:
//   POST   security/createsessiontoken   TokenRequest {token:{fdCustomerId}} (Authorization "HMAC ...")
//          -> TokenResponse {tokenId, publicKey, algorithm, ...}; the token is kept with its customer.
//   GET    hosted-pages/pages            -> {_links:[{href, rel, pageId, method}]} of the pages held
//   GET    hosted-pages/pages/{id}/contents -> {pageJson: "<page>"}, pages from data/enrollment-pages.json
//   POST   consumerprofile/enrollment    creates the customer's ACH enrollment (manual: PENDING with two
//                                        micro-deposits; after a validated bank login: ACTIVE)
//   PUT    consumerprofile/validate      checks authenticationAnswer against the held micro-deposits
//   PUT    consumerprofile/update        merges the changed fields into the held enrollment ("" clears)
//   DELETE consumerprofile/close         closes it
//   POST   consumerprofile/load          account validation: the sent account number (and pin) must
//                                        match the held enrollment; a customer with none moves a Fast
//                                        Forward account here whose number and pin match (data/
//                                        enrollment-fast-forward.json)
//   POST   security/getdata              CustomerInfoFetchResponse of the held enrollment (masked on "Y")
//   POST   onlinebanklogin/establish     opens a bank-login transaction -> teleCheckDetails
//   POST   onlinebanklogin/validate      completes it -> the bank's account (data/enrollment-bank-logins.json)
//   GET    static/...                    the hosted return page the bank login goes back to
// and GET /bank/statement?accountNumber=... (the bank statement where the micro-deposits show).
// Calls other than the session token and the pages need headers Api-Key and "Authorization: Bearer"
// (else 401, which the SDK reads as session time-out). Their bodies use the SDK's own scheme:
// {componentX: RSA(AES key hex), componentY: RSA(IV hex), componentDelta: AES-CBC(JSON)}, RSA with
// the public key handed out with the session token; answers go back as {componentDelta: AES(JSON)}
// with the same key and IV. Results and errors are the SDK's CPSDKResponse shape (errors with
// transactionStatus "ERROR", a non-success transactionStatusCode and errorDetails); a body that can't
// be decrypted gets the same shape unencrypted.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps every enrollment, session token and bank login in memory maps, and makes a new RSA key
 * pair at each start, so nothing survives a restart and keys handed out by an earlier run no
 * longer decrypt.
 */
public final class EnrollmentHandler implements HttpHandler {
    public static final String PATH = "/gateway/v2/connectpay/";
    public static final String BANK_STATEMENT = "/bank/statement";
    static final String ALGORITHM = "RSA/NONE/PKCS1Padding";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final KeyPair KEYS = newKeyPair();

    private final JsonObject pages;
    private final JsonArray bankAccounts;
    /** Fast Forward accounts a customer may move here by account validation (data/enrollment-fast-forward.json). */
    private final JsonArray fastForwardAccounts;
    /** fdCustomerID -> the customer's enrollment (closed ones are kept until a new one replaces them). */
    private final Map<String, JsonObject> enrollments = new ConcurrentHashMap<>();
    /** session token -> fdCustomerId it was issued for. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** bank-login transactionId -> {fdCustomerID, requestSignature, merchantReference, validated}. */
    private final Map<String, JsonObject> bankLogins = new ConcurrentHashMap<>();

    public EnrollmentHandler() throws IOException {
        pages = read("enrollment-pages.json").getAsJsonObject();
        bankAccounts = read("enrollment-bank-logins.json").getAsJsonObject().getAsJsonArray("accounts");
        fastForwardAccounts = read("enrollment-fast-forward.json").getAsJsonObject().getAsJsonArray("accounts");
    }

    /** Path prefixes -> the handler, for StubServer to register. */
    public static Map<String, HttpHandler> all(EnrollmentHandler handler) {
        return Map.of(PATH, handler, BANK_STATEMENT, handler);
    }

    /** A copy of the enrollment's account that the nonce was given for, or null if none was. */
    public synchronized JsonObject accountOf(String nonce) {
        for (JsonObject held : enrollments.values()) {
            if (nonce.equals(text(held, "nonce"))) return held.deepCopy();
        }
        return null;
    }

    private static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(Path.of(FuelAppStore.DATA, name)));
    }

    /** The public key of the gateway (X.509, Base64) that the SDK encrypts its AES key and IV with. */
    public static String publicKey() {
        return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (path.equals(BANK_STATEMENT)) {
                statement(exchange);
                return;
            }
            String route = path.startsWith(PATH) ? path.substring(PATH.length()) : "";
            if (route.startsWith("static/")) {
                send(exchange, 200, "text/html", "<html><body>Bank login finished</body></html>");
            } else if (route.equals("security/createsessiontoken") && method.equals("POST")) {
                sessionToken(exchange);
            } else if (route.startsWith("hosted-pages/pages") && method.equals("GET")) {
                if (authorized(exchange, null)) pages(exchange, route);
            } else {
                String expected = switch (route) {
                    case "consumerprofile/enrollment", "consumerprofile/load", "security/getdata",
                            "onlinebanklogin/establish", "onlinebanklogin/validate" -> "POST";
                    case "consumerprofile/validate", "consumerprofile/update" -> "PUT";
                    case "consumerprofile/close" -> "DELETE";
                    default -> null;
                };
                if (expected == null) {
                    sendJson(exchange, 404, error(404, "path", "Unknown path " + path));
                } else if (!expected.equals(method)) {
                    sendJson(exchange, 405, error(405, "method", method + " is not allowed here"));
                } else {
                    encrypted(exchange, route);
                }
            }
        } finally {
            exchange.close();
        }
    }

    // ---- session token and pages -------------------------------------------------------------

    private void sessionToken(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Only the presence of Api-Key and Timestamp and the "HMAC " prefix are checked; the
        // signature is never verified against the body or key as the real gateway does.
        if (blank(exchange.getRequestHeaders().getFirst("Api-Key")) || auth == null || !auth.startsWith("HMAC ")
                || blank(exchange.getRequestHeaders().getFirst("Timestamp"))) {
            sendJson(exchange, 401, error(401, "Authorization", "Api-Key, Timestamp and an HMAC signature are required"));
            return;
        }
        JsonObject body = parse(body(exchange));
        String customer = body == null || !body.has("token") ? null : text(body.getAsJsonObject("token"), "fdCustomerId");
        if (blank(customer)) {
            sendJson(exchange, 400, error(400, "fdCustomerId", "fdCustomerId is required"));
            return;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, customer);
        JsonObject security = new JsonObject();
        security.addProperty("tokenID", token);
        security.addProperty("publicKey", publicKey());
        security.addProperty("algorithm", ALGORITHM);
        // The 900-second lifetime is only reported; sessions are never expired or removed here.
        security.addProperty("expiresInSeconds", "900");
        security.addProperty("issuedOn", String.valueOf(System.currentTimeMillis()));
        security.addProperty("status", "ACTIVE");
        JsonObject response = new JsonObject();
        response.addProperty("tokenId", token);
        response.addProperty("publicKey", publicKey());
        response.addProperty("algorithm", ALGORITHM);
        response.addProperty("issuedOn", System.currentTimeMillis());
        response.addProperty("expiresInSeconds", 900);
        response.addProperty("status", "ACTIVE");
        response.addProperty("transactionStatus", "SUCCESS");
        response.addProperty("transactionStatusCode", "0");
        response.addProperty("referenceTransactionID", UUID.randomUUID().toString());
        response.add("security", security);
        sendJson(exchange, 200, response);
    }

    /** The wallet names its pages by configuration id (WalletEnvironment's FdConfigID: env-kind-config). */
    private static final Map<String, String> WALLET_PAGES = Map.of("validation", "account-validation",
            "enrollment", "bank-enrollment", "update", "update-enrollment", "close", "close-account");

    private void pages(HttpExchange exchange, String route) throws IOException {
        if (route.equals("hosted-pages/pages")) {
            JsonArray links = new JsonArray();
            for (String id : pages.keySet()) {
                JsonObject link = new JsonObject();
                link.addProperty("href", PATH + "hosted-pages/pages/" + id + "/contents");
                link.addProperty("rel", "contents");
                link.addProperty("pageId", id);
                link.addProperty("method", "GET");
                links.add(link);
            }
            JsonObject response = new JsonObject();
            response.add("_links", links);
            sendJson(exchange, 200, response);
            return;
        }
        String[] parts = route.split("/");
        String id = parts.length > 2 ? parts[2] : "";
        id = WALLET_PAGES.getOrDefault(id.replaceFirst("^(prod|qa|dev)-(\\w+)-config$", "$2"), id);
        JsonElement page = parts.length == 4 && parts[3].equals("contents") ? pages.get(id) : null;
        if (page == null) {
            sendJson(exchange, 404, error(404, "configId", "No page " + (parts.length > 2 ? parts[2] : "")));
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("pageJson", page.toString());
        sendJson(exchange, 200, response);
    }

    // ---- encrypted calls -------------------------------------------------------------------

    /** AES key and IV of one request, used again for its answer. */
    private static final class Aes {
        final byte[] key;
        final byte[] iv;

        Aes(byte[] key, byte[] iv) { this.key = key; this.iv = iv; }

        String run(int mode, byte[] input) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(input);
            return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(out) : new String(out, StandardCharsets.UTF_8);
        }
    }

    private static byte[] rsaDecrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
        return cipher.doFinal(Base64.getDecoder().decode(base64));
    }

    private void encrypted(HttpExchange exchange, String route) throws IOException {
        JsonObject payload = parse(body(exchange));
        Aes aes;
        JsonObject request;
        try {
            aes = new Aes(HexFormat.of().parseHex(new String(rsaDecrypt(text(payload, "componentX")), StandardCharsets.UTF_8)),
                    HexFormat.of().parseHex(new String(rsaDecrypt(text(payload, "componentY")), StandardCharsets.UTF_8)));
            request = parse(aes.run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text(payload, "componentDelta"))));
        } catch (RuntimeException | GeneralSecurityException e) {
            sendJson(exchange, 400, error(400, "componentDelta", "The request could not be decrypted"));
            return;
        }
        JsonObject account = request == null || !request.has("account") || request.getAsJsonArray("account").isEmpty()
                ? null : request.getAsJsonArray("account").get(0).getAsJsonObject();
        String customer = request == null || !request.has("customer") ? null : text(request.getAsJsonObject("customer"), "fdCustomerID");
        if (!authorized(exchange, customer)) return;
        JsonObject answer;
        if (account == null || blank(customer)) {
            answer = error(400, blank(customer) ? "fdCustomerID" : "account", "customer.fdCustomerID and account are required");
        } else {
            synchronized (this) {
                answer = switch (route) {
                    case "consumerprofile/enrollment" -> enroll(customer, account);
                    case "consumerprofile/validate" -> validateDeposits(customer, account);
                    case "consumerprofile/update" -> update(customer, account);
                    case "consumerprofile/close" -> close(customer);
                    case "consumerprofile/load" -> load(customer, account);
                    case "security/getdata" -> customerData(customer, account);
                    case "onlinebanklogin/establish" -> establish(customer, account);
                    default -> validateBankLogin(customer, account);
                };
            }
        }
        int code = answer.get("transactionStatusCode").getAsInt();
        JsonObject response = new JsonObject();
        try {
            response.addProperty("componentDelta", aes.run(Cipher.ENCRYPT_MODE, answer.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        sendJson(exchange, code == 0 ? 200 : code, response);
    }

    /** Api-Key and a bearer token are needed; a token this server issued must be the customer's. */
    private boolean authorized(HttpExchange exchange, String customer) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-empty bearer token passes, even one this server never issued; only tokens issued
        // here are tied to their customer, unlike the real gateway, which rejects unknown
        // sessions.
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String owner = sessions.get(token);
        if (blank(exchange.getRequestHeaders().getFirst("Api-Key")) || token.isEmpty()
                || (owner != null && customer != null && !owner.equals(customer))) {
            sendJson(exchange, 401, error(401, "Authorization", "The session is not valid"));
            return false;
        }
        return true;
    }

    private JsonObject enroll(String customer, JsonObject sent) {
        JsonObject held = enrollments.get(customer);
        if (held != null && !"CLOSED".equals(text(held, "accountStatus"))) {
            return error(409, "fdCustomerID", "The customer already has an enrollment");
        }
        JsonObject account = sent.deepCopy();
        account.remove("userSysDetails");
        JsonObject invalid = checkAccount(account);
        if (invalid != null) return invalid;
        if (blank(find(account, "agreedTncVersion"))) {
            return error(400, "agreedTncVersion", "The terms and conditions must be accepted");
        }
        account.addProperty("type", "ACH");
        account.addProperty("fdAccountID", UUID.randomUUID().toString());
        JsonObject login = bankLogins.get(String.valueOf(find(account, "onlineBankTransactionId")));
        if (login != null && customer.equals(text(login, "fdCustomerID")) && login.get("validated").getAsBoolean()) {
            setStatus(account, "ACTIVE", "Verified by bank login");
        } else {
            newDeposits(account);
        }
        enrollments.put(customer, account);
        return success(customer, account, "Enrollment received");
    }

    private JsonObject validateDeposits(String customer, JsonObject sent) {
        JsonObject held = enrollments.get(customer);
        if (held == null || !"PENDING".equals(text(held, "accountStatus"))) {
            return error(404, "fdCustomerID", "No enrollment is waiting for micro-deposit validation");
        }
        String answer = find(sent, "authenticationAnswer");
        if (blank(answer)) return error(400, "authenticationAnswer", "authenticationAnswer is required");
        // the SDK's answer: last four digits of the account number times the sum of both deposits
        // in cents, computed in float and truncated as the SDK does it
        String number = find(held, "accountNumber");
        int last4 = Integer.parseInt(number.substring(Math.max(0, number.length() - 4)).trim());
        JsonArray deposits = held.getAsJsonArray("deposits");
        float cents = Float.parseFloat(deposits.get(0).getAsString()) * 100 + Float.parseFloat(deposits.get(1).getAsString()) * 100;
        if (!answer.trim().equals(String.valueOf((int) (last4 * cents)))) {
            return error(422, "authenticationAnswer", "The deposited amounts do not match");
        }
        held.remove("deposits");
        setStatus(held, "ACTIVE", "Validated by micro-deposits");
        return success(customer, held, "Account validated");
    }

    private JsonObject update(String customer, JsonObject sent) {
        JsonObject held = enrollments.get(customer);
        if (held == null || "CLOSED".equals(text(held, "accountStatus"))) {
            return error(404, "fdCustomerID", "The customer has no enrollment");
        }
        JsonObject changed = held.deepCopy();
        String oldAccount = find(held, "accountNumber");
        String oldRouting = find(held, "routingNumber");
        JsonObject fields = sent.deepCopy();
        fields.remove("type");
        fields.remove("userSysDetails");
        merge(changed, fields);
        JsonObject invalid = checkAccount(changed);
        if (invalid != null) return invalid;
        if (!find(changed, "accountNumber").equals(oldAccount) || !find(changed, "routingNumber").equals(oldRouting)) {
            newDeposits(changed); // a new bank account is verified again
        }
        enrollments.put(customer, changed);
        return success(customer, changed, "Enrollment updated");
    }

    private JsonObject close(String customer) {
        JsonObject held = enrollments.get(customer);
        if (held == null || "CLOSED".equals(text(held, "accountStatus"))) {
            return error(404, "fdCustomerID", "The customer has no enrollment to close");
        }
        held.remove("deposits");
        setStatus(held, "CLOSED", "Closed by the customer");
        return success(customer, held, "Account closed");
    }

    private JsonObject load(String customer, JsonObject sent) {
        JsonObject held = enrollments.get(customer);
        String number = find(sent, "accountNumber");
        String pin = find(sent, "pin");
        if (held == null || "CLOSED".equals(text(held, "accountStatus"))) {
            // no enrollment here: a Fast Forward account with this number and pin moves here
            if (blank(number)) return error(404, "fdCustomerID", "The customer has no enrollment");
            String card = find(sent, "connectPayPaymentNumber");
            for (JsonElement e : fastForwardAccounts) {
                JsonObject ff = e.getAsJsonObject();
                if (number.equals(find(ff, "accountNumber")) && !blank(pin) && pin.equals(find(ff, "pin"))
                        && (blank(card) || card.replaceAll("\\D", "").equals(text(ff, "fastForwardNumber")))) {
                    JsonObject account = ff.deepCopy();
                    account.addProperty("type", "ACH");
                    account.addProperty("fdAccountID", UUID.randomUUID().toString());
                    setStatus(account, "ACTIVE", "Moved from Fast Forward");
                    enrollments.put(customer, account);
                    return success(customer, account, "Account validated");
                }
            }
            return error(422, "accountNumber", "The account details do not match");
        }
        if (blank(number)) return error(400, "accountNumber", "accountNumber is required");
        if (!number.equals(find(held, "accountNumber")) || (!blank(pin) && !pin.equals(find(held, "pin")))) {
            return error(422, "accountNumber", "The account details do not match");
        }
        return success(customer, held, "Account validated");
    }

    private JsonObject customerData(String customer, JsonObject sent) {
        JsonObject held = enrollments.get(customer);
        String accountId = find(sent, "fdAccountID");
        if (held == null || "CLOSED".equals(text(held, "accountStatus"))
                || (!blank(accountId) && !accountId.equals(text(held, "fdAccountID")))) {
            return error(404, "fdAccountID", "No enrollment found");
        }
        JsonObject account = held.deepCopy();
        account.remove("deposits");
        account.remove("nonce");
        JsonArray fetch = sent.getAsJsonArray("fetchAccountDetails");
        boolean masked = fetch != null && !fetch.isEmpty() && "Y".equals(text(fetch.get(0).getAsJsonObject(), "masked"));
        JsonObject ids = account.getAsJsonObject("userIdentificationDetails");
        if (masked && ids != null) {
            for (String key : new String[]{"accountNumber", "ssn", "driverLicenseNumber"}) {
                String value = text(ids, key);
                if (value != null && value.length() > 4) {
                    ids.addProperty(key, "X".repeat(value.length() - 4) + value.substring(value.length() - 4));
                }
            }
        }
        JsonObject response = status(0, "SUCCESS", "Customer details");
        response.add("customer", customerObject(customer));
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        response.add("account", accounts);
        return response;
    }

    private JsonObject establish(String customer, JsonObject sent) {
        String returnUrl = text(sent, "returnUrl");
        if (blank(returnUrl)) return error(400, "returnUrl", "returnUrl is required");
        String transactionId = String.valueOf(1_000_000_000L + RANDOM.nextInt(1_000_000_000));
        JsonObject login = new JsonObject();
        login.addProperty("fdCustomerID", customer);
        login.addProperty("requestSignature", HexFormat.of().formatHex(randomBytes(16)));
        login.addProperty("merchantReference", UUID.randomUUID().toString());
        login.addProperty("validated", false);
        bankLogins.put(transactionId, login);
        JsonObject details = new JsonObject();
        // Access and merchant ids are fixed strings here, and amount and currency never vary with
        // the request.
        details.addProperty("accessId", "stand-in-access");
        details.addProperty("merchantId", "stand-in-merchant");
        details.addProperty("transactionId", transactionId);
        details.addProperty("requestSignature", text(login, "requestSignature"));
        details.addProperty("merchantReference", text(login, "merchantReference"));
        details.addProperty("paymentType", "Verification");
        details.addProperty("amount", "0.00");
        details.addProperty("currency", "USD");
        details.addProperty("description", text(sent, "callType"));
        details.addProperty("returnUrl", returnUrl);
        details.addProperty("cancelUrl", returnUrl);
        JsonObject response = status(0, "SUCCESS", "Bank login established");
        response.add("customer", customerObject(customer));
        response.add("teleCheckDetails", details);
        return response;
    }

    private JsonObject validateBankLogin(String customer, JsonObject sent) {
        String transactionId = find(sent, "onlineBankTransactionId");
        JsonObject login = transactionId == null ? null : bankLogins.get(transactionId);
        if (login == null || !customer.equals(text(login, "fdCustomerID"))) {
            return error(404, "onlineBankTransactionId", "Unknown bank login");
        }
        if (!text(login, "requestSignature").equals(text(sent, "requestSignature"))
                || !text(login, "merchantReference").equals(text(sent, "merchantReference"))) {
            return error(422, "requestSignature", "The bank login does not match its transaction");
        }
        if (!"2".equals(text(sent, "status"))) {
            return error(422, "status", "The bank login was not completed");
        }
        login.addProperty("validated", true);
        // The answer is always the first account of data/enrollment-bank-logins.json, whichever
        // bank the user signed in to.
        JsonObject account = bankAccounts.get(0).getAsJsonObject().deepCopy();
        account.addProperty("type", "ACH");
        account.getAsJsonObject("userIdentificationDetails").addProperty("onlineBankTransactionId", transactionId);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject response = status(0, "SUCCESS", "Bank login validated");
        response.add("account", accounts);
        response.add("customer", customerObject(customer));
        return response;
    }

    private void statement(HttpExchange exchange) throws IOException {
        String number = query(exchange, "accountNumber");
        JsonArray lines = new JsonArray();
        for (JsonObject held : enrollments.values()) {
            if (held.has("deposits") && number.equals(find(held, "accountNumber"))) {
                for (JsonElement amount : held.getAsJsonArray("deposits")) {
                    JsonObject line = new JsonObject();
                    line.addProperty("description", "ACH verification deposit");
                    line.addProperty("amount", amount.getAsString());
                    lines.add(line);
                }
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("accountNumber", number);
        response.add("deposits", lines);
        sendJson(exchange, lines.isEmpty() ? 404 : 200, response);
    }

    // ---- enrollment data -------------------------------------------------------------------

    /** Bank account number (4-17 digits), ABA routing number (9 digits, checksum), both names. */
    private static JsonObject checkAccount(JsonObject account) {
        String number = find(account, "accountNumber");
        if (number == null || !number.matches("[0-9]{4,17}")) {
            return error(400, "accountNumber", "The account number must have 4 to 17 digits");
        }
        String routing = find(account, "routingNumber");
        if (routing == null || !routing.matches("[0-9]{9}")) {
            return error(400, "routingNumber", "The routing number must have 9 digits");
        }
        int sum = 0;
        int[] weights = {3, 7, 1};
        for (int i = 0; i < 9; i++) sum += weights[i % 3] * (routing.charAt(i) - '0');
        if (sum % 10 != 0) return error(400, "routingNumber", "The routing number is not valid");
        for (String name : new String[]{"firstName", "lastName"}) {
            if (blank(find(account, name))) return error(400, name, name + " is required");
        }
        return null;
    }

    private static void newDeposits(JsonObject account) {
        JsonArray deposits = new JsonArray();
        for (int i = 0; i < 2; i++) deposits.add(String.format("0.%02d", 1 + RANDOM.nextInt(99)));
        account.add("deposits", deposits);
        setStatus(account, "PENDING", "Waiting for micro-deposit validation");
    }

    private static void setStatus(JsonObject account, String status, String description) {
        account.addProperty("accountStatus", status);
        account.addProperty("accountStatusDesc", description);
    }

    /** Sent values replace held ones, "" removes them; objects and arrays of objects merge. */
    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonElement value = e.getValue();
            JsonElement old = target.get(e.getKey());
            if (value.isJsonPrimitive() && value.getAsString().isEmpty()) {
                target.remove(e.getKey());
            } else if (value.isJsonObject() && old != null && old.isJsonObject()) {
                merge(old.getAsJsonObject(), value.getAsJsonObject());
            } else if (value.isJsonArray() && old != null && old.isJsonArray()) {
                JsonArray olds = old.getAsJsonArray();
                JsonArray news = value.getAsJsonArray();
                for (int i = 0; i < news.size(); i++) {
                    if (i < olds.size() && olds.get(i).isJsonObject() && news.get(i).isJsonObject()) {
                        merge(olds.get(i).getAsJsonObject(), news.get(i).getAsJsonObject());
                    } else if (i < olds.size()) {
                        olds.set(i, news.get(i));
                    } else {
                        olds.add(news.get(i));
                    }
                }
            } else if (!value.isJsonNull()) {
                target.add(e.getKey(), value);
            }
        }
    }

    /** The first string value under the key at any depth of the object. */
    static String find(JsonElement element, String key) {
        if (element == null) return null;
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).isJsonPrimitive()) return object.get(key).getAsString();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                String found = find(e.getValue(), key);
                if (found != null) return found;
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                String found = find(item, key);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- answers ---------------------------------------------------------------------------

    private static JsonObject status(int code, String status, String description) {
        JsonObject response = new JsonObject();
        response.addProperty("transactionStatus", status);
        response.addProperty("transactionStatusCode", code);
        response.addProperty("transactionStatusDescription", description);
        response.addProperty("responseVerbiage", description);
        response.addProperty("referenceTransactionID", UUID.randomUUID().toString());
        return response;
    }

    /** A success on an enrollment: a new nonce, kept with it, for the caller to redeem. */
    private static JsonObject success(String customer, JsonObject account, String description) {
        String nonce = HexFormat.of().formatHex(randomBytes(16));
        account.addProperty("nonce", nonce);
        JsonObject response = status(0, "SUCCESS", description + " (" + text(account, "accountStatusDesc") + ")");
        response.addProperty("nonce", nonce);
        response.add("customer", customerObject(customer));
        return response;
    }

    private static JsonObject error(int code, String field, String reason) {
        JsonObject response = status(code, "ERROR", reason);
        response.addProperty("code", String.valueOf(code));
        response.addProperty("message", reason);
        JsonObject detail = new JsonObject();
        detail.addProperty("errorCode", code);
        detail.addProperty("errorField", field);
        detail.addProperty("errorReason", reason);
        JsonArray details = new JsonArray();
        details.add(detail);
        response.add("errorDetails", details);
        return response;
    }

    private static JsonObject customerObject(String customer) {
        JsonObject object = new JsonObject();
        object.addProperty("fdCustomerID", customer);
        return object;
    }

    // ---- plumbing --------------------------------------------------------------------------

    private static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
