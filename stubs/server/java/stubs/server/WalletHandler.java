// Stands in for the payment wallet's backend (the wallet library com.android.safeway.andwallet):
// the account list, default payment, card vault (token + public key, nonce, nonce enrolment,
// account delete), the bank-link validation of the payment-enrollment SDK's result (connect-pay
// nonce, redeemed at the enrollment gateway, EnrollmentHandler), the Fast-Forward connect-pay
// card, the phone check (OTP send and verify), the ZTP profile and the store-value card
// (purchase and reload). Every call is a POST on a path of
// WalletEnvironment: /wallet/<banner>/<call>, and the card vault's nonce at /wallet/fd/payments/v1/nonce.
// It keeps each user's (GUID's) accounts in memory, so what a call adds, removes or makes default
// shows in the next account list. Users present at start come from stubs/server/data/wallet.json.
// Bodies are read into, and answers written from, the wallet's own model classes; bad input gets
// the error the wallet checks for (an HTTP error with a body, or the error fields of its models).
package stubs.server;

import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.model.Ach;
import com.android.safeway.andwallet.model.AllAccountsResponse;
import com.android.safeway.andwallet.model.Balance;
import com.android.safeway.andwallet.model.BillingAddress;
import com.android.safeway.andwallet.model.CreateCPCardResponse;
import com.android.safeway.andwallet.model.Credit;
import com.android.safeway.andwallet.model.CurrencyCode;
import com.android.safeway.andwallet.model.Data;
import com.android.safeway.andwallet.model.Details;
import com.android.safeway.andwallet.model.Error;
import com.android.safeway.andwallet.model.ExpiryDate;
import com.android.safeway.andwallet.model.FDTokenRequest;
import com.android.safeway.andwallet.model.FDTokenResponse;
import com.android.safeway.andwallet.model.GetCpNonceValidationRequest;
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse;
import com.android.safeway.andwallet.model.GetOTPRequest;
import com.android.safeway.andwallet.model.GetOTPResponse;
import com.android.safeway.andwallet.model.GetZTPProfileResponse;
import com.android.safeway.andwallet.model.OTPData;
import com.android.safeway.andwallet.model.OTPVerificationRequest;
import com.android.safeway.andwallet.model.OTPVerificationResponse;
import com.android.safeway.andwallet.model.PrePaid;
import com.android.safeway.andwallet.model.PrePaidPurchaseRequest;
import com.android.safeway.andwallet.model.PrePaidPurchaseResponse;
import com.android.safeway.andwallet.model.PrePaidReloadRequest;
import com.android.safeway.andwallet.model.PrePaidReloadResponse;
import com.android.safeway.andwallet.model.Security;
import com.android.safeway.andwallet.model.Stores;
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest;
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse;
import com.android.safeway.andwallet.model.ZTPProfile;
import com.android.safeway.andwallet.model.ZTPProfileRequest;
import com.android.safeway.andwallet.model.creditcard.DeleteAccountRequest;
import com.android.safeway.andwallet.model.creditcard.DeleteAccountResponse;
import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse;
import com.android.safeway.andwallet.model.creditcard.GetNonceRequest;
import com.android.safeway.andwallet.model.creditcard.NonceCredit;
import com.android.safeway.andwallet.model.creditcard.NonceData;
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest;
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentResponse;
import com.android.safeway.andwallet.model.creditcard.NonceResponse;
import com.android.safeway.andwallet.model.creditcard.Token;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public final class WalletHandler implements HttpHandler {
    /** The path prefix this handler serves. */
    public static final String PREFIX = "/wallet/";
    static final String NONCE_PATH = "/wallet/fd/payments/v1/nonce";
    static final String CIPHER = "RSA/ECB/PKCS1Padding";
    /** A store-value card holds at most this much; a reload above it is declined. */
    static final double MAX_PREPAID_BALANCE = 250.0;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, User> users = new HashMap<>();
    /** Card-vault sessions by token id: whose they are and the key that opens what they encrypt. */
    private final Map<String, VaultSession> sessions = new HashMap<>();
    /** Cards behind the nonces the vault gave out. */
    private final Map<String, VaultCard> nonces = new HashMap<>();
    /** The enrollment gateway, which keeps the account each of its nonces was given for. */
    private final EnrollmentHandler gateway;

    static final class User {
        final String guid;
        final List<Account> accounts = new ArrayList<>();
        String defaultCard = "";
        String phone;
        String email;
        String otp;
        long otpTimeStamp;
        String connectPayNo;
        String fdCustomerId;
        String storeId = "";

        User(String guid) { this.guid = guid; }
    }

    record VaultSession(String guid, String fdCustomerId, PrivateKey key) { }

    record VaultCard(String guid, String pan, String cardType, String name, String month, String year, String zip) { }

    /** Seed file of the users that exist at start. */
    static final class Seed {
        List<SeedUser> users;
    }

    static final class SeedUser {
        String guid;
        String phone;
        String email;
        String defaultCard;
        List<Account> accounts;
    }

    public WalletHandler(EnrollmentHandler gateway) {
        this(Path.of("stubs/server/data/wallet.json"), gateway);
    }

    public WalletHandler(Path seed, EnrollmentHandler gateway) {
        this.gateway = gateway;
        if (!Files.isReadable(seed)) return;
        try (Reader in = Files.newBufferedReader(seed)) {
            Seed data = gson.fromJson(in, Seed.class);
            if (data == null || data.users == null) return;
            for (SeedUser s : data.users) {
                User user = user(s.guid);
                user.phone = s.phone;
                user.email = s.email;
                user.defaultCard = s.defaultCard == null ? "" : s.defaultCard;
                if (s.accounts != null) user.accounts.addAll(s.accounts);
            }
        } catch (IOException | JsonParseException e) {
            throw new IllegalStateException("unreadable " + seed, e);
        }
    }

    /** The code last sent to a user's phone or e-mail (what the user would read there), or null. */
    public synchronized String sentOtp(String guid) {
        User user = users.get(guid);
        return user == null ? null : user.otp;
    }

    /** When the last code was sent (0 if none). */
    public synchronized long otpSentAt(String guid) {
        User user = users.get(guid);
        return user == null ? 0 : user.otpTimeStamp;
    }

    /** A copy of a user's accounts. */
    public synchronized List<Account> accounts(String guid) {
        User user = users.get(guid);
        return user == null ? List.of() : new ArrayList<>(user.accounts);
    }

    public synchronized String defaultCard(String guid) {
        User user = users.get(guid);
        return user == null ? "" : user.defaultCard;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply = new Reply(405, error("method_not_allowed", "405", "POST only"));
            } else {
                String path = exchange.getRequestURI().getPath();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= "Bearer ".length()) {
                    reply = new Reply(401, error("unauthorized", "401", "missing bearer token"));
                } else {
                    synchronized (this) {
                        reply = route(path, body, auth.substring("Bearer ".length()));
                    }
                }
            }
            byte[] out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(reply.status, out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        } finally {
            exchange.close();
        }
    }

    private record Reply(int status, Object body) { }

    private static final class BadRequest extends RuntimeException {
        final Reply reply;

        BadRequest(int status, Object body) {
            super(String.valueOf(body));
            this.reply = new Reply(status, body);
        }
    }

    private Reply route(String path, String body, String bearer) {
        try {
            if (NONCE_PATH.equals(path)) return new Reply(200, nonce(read(body, GetNonceRequest.class), bearer));
            String[] parts = path.substring(PREFIX.length()).split("/", 2);
            if (parts.length < 2 || parts[0].isEmpty()) throw new BadRequest(404, error("not_found", "404", path));
            switch ("/" + parts[1]) {
                case "/accounts/all": return new Reply(200, allAccounts(guidOf(body)));
                case "/accounts/delete": return new Reply(200, deleteAccount(read(body, DeleteAccountRequest.class)));
                case "/profile/payment": return new Reply(200, updateProfile(read(body, UpdatePaymentProfileRequest.class)));
                case "/fd/keytoken": return new Reply(200, keyAndToken(guidOf(body)));
                case "/fd/token": return new Reply(200, fdToken(read(body, FDTokenRequest.class)));
                case "/fd/nonce/enroll": return new Reply(200, enrollNonce(read(body, NonceEnrollmentRequest.class)));
                case "/connectpay/card": return new Reply(200, createCpCard(body));
                case "/connectpay/nonce": return new Reply(200, cpNonce(read(body, GetCpNonceValidationRequest.class)));
                case "/otp/send": return new Reply(200, sendOtp(read(body, GetOTPRequest.class), parts[0]));
                case "/otp/verify": return new Reply(200, verifyOtp(read(body, OTPVerificationRequest.class)));
                case "/ztp/profile": return new Reply(200, ztpProfile(read(body, ZTPProfileRequest.class)));
                case "/prepaid/purchase": return new Reply(200, purchase(read(body, PrePaidPurchaseRequest.class)));
                case "/prepaid/reload": return new Reply(200, reload(read(body, PrePaidReloadRequest.class)));
                default: throw new BadRequest(404, error("not_found", "404", path));
            }
        } catch (BadRequest e) {
            return e.reply;
        }
    }

    // ---- helpers ----

    private <T> T read(String body, Class<T> type) {
        try {
            T value = gson.fromJson(body, type);
            if (value == null) throw new BadRequest(400, error("generic_error", "400", "empty body"));
            return value;
        } catch (JsonParseException e) {
            throw new BadRequest(400, error("generic_error", "400", "unreadable body"));
        }
    }

    private String guidOf(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            return json.has("GUID") && !json.get("GUID").isJsonNull() ? required(json.get("GUID").getAsString(), "GUID") : required(null, "GUID");
        } catch (RuntimeException e) {
            if (e instanceof BadRequest) throw e;
            throw new BadRequest(400, error("generic_error", "400", "unreadable body"));
        }
    }

    private static String required(String value, String name) {
        if (value == null || value.isBlank()) throw new BadRequest(400, error("generic_error", "400", name + " missing"));
        return value;
    }

    /** The body of an HTTP error: the wallet keeps it as the error text. */
    private static Map<String, Object> error(String category, String code, String message) {
        Map<String, Object> body = new HashMap<>();
        body.put("ack", "1");
        body.put("errors", List.of(new Error(category, code, message, "error", "wallet")));
        return body;
    }

    private User user(String guid) {
        return users.computeIfAbsent(required(guid, "GUID"), User::new);
    }

    private String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    private Account find(User user, String fdAccountId, String type) {
        for (Account a : user.accounts) {
            if (a.getFdAccountId() != null && a.getFdAccountId().equals(fdAccountId)
                    && "ACTIVE".equals(a.getStatus()) && (type == null || type.equals(a.getType()))) return a;
        }
        return null;
    }

    private Account activeOf(User user, String type) {
        for (Account a : user.accounts) if ("ACTIVE".equals(a.getStatus()) && type.equals(a.getType())) return a;
        return null;
    }

    private static Account account(String id, String type, Ach ach, PrePaid prepaid, Credit credit, String connectPayNo) {
        String now = java.time.Instant.now().toString();
        return new Account(ach, prepaid, connectPayNo, credit, now, now, id, "ACTIVE", null, type, null);
    }

    private static PrePaid prepaid(double balance) {
        return new PrePaid(null, new Balance(balance, new CurrencyCode("USD", 840, "US Dollar"), "AVAILABLE"), null);
    }

    // ---- accounts and default payment ----

    private AllAccountsResponse allAccounts(String guid) {
        User user = user(guid);
        return new AllAccountsResponse(new ArrayList<>(user.accounts), "0", false, false, null, user.defaultCard);
    }

    private UpdatePaymentProfileResponse updateProfile(UpdatePaymentProfileRequest request) {
        User user = user(request.getGUID());
        String card = request.getUpdates() == null ? null : request.getUpdates().getDefaultCard();
        if (card == null) throw new BadRequest(400, error("generic_error", "400", "updates.defaultCard missing"));
        if (!card.isEmpty() && find(user, card, null) == null) {
            throw new BadRequest(400, error("generic_error", "400", "no active account " + card));
        }
        user.defaultCard = card;
        return new UpdatePaymentProfileResponse("default payment updated", "0");
    }

    private DeleteAccountResponse deleteAccount(DeleteAccountRequest request) {
        User user = user(request.getGUID());
        Account account = find(user, required(request.getFdAccountId(), "fdAccountId"), null);
        if (account == null) {
            return new DeleteAccountResponse("1", null, null,
                    List.of(new Error("generic_error", "404", "no account " + request.getFdAccountId(), "error", "wallet")));
        }
        user.accounts.remove(account);
        if (account.getFdAccountId().equals(user.defaultCard)) user.defaultCard = "";
        return new DeleteAccountResponse("0", account.getFdAccountId(), "account deleted", null);
    }

    // ---- card vault: token and key, nonce, enrolment ----

    private FDTokenAndKeyResponse keyAndToken(String guid) {
        User user = user(guid);
        if (user.fdCustomerId == null) user.fdCustomerId = newId("fdc-");
        KeyPair pair = rsa();
        String tokenId = newId("tok-");
        sessions.put(tokenId, new VaultSession(user.guid, user.fdCustomerId, pair.getPrivate()));
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        return new FDTokenAndKeyResponse("0", new com.android.safeway.andwallet.model.creditcard.Data(
                CIPHER, 900, user.fdCustomerId, System.currentTimeMillis(), publicKey, "ACTIVE", tokenId), null);
    }

    private KeyPair rsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(PrivateKey key, String value) {
        if (value == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Card errors come back as a nonce answer without a token; its message names the error. */
    private static NonceResponse cardError(String category, String text) {
        return new NonceResponse("card", "400", null, category, null, text);
    }

    private NonceResponse nonce(GetNonceRequest request, String tokenId) {
        VaultSession session = sessions.get(tokenId);
        if (session == null) throw new BadRequest(401, error("unauthorized", "401", "unknown token"));
        NonceCredit credit = request.getAccount() == null ? null : request.getAccount().getCredit();
        if (credit == null || !session.fdCustomerId().equals(request.getFdCustomerId())) {
            throw new BadRequest(400, error("generic_error", "400", "account.credit and fdCustomerId required"));
        }
        String pan = decrypt(session.key(), credit.getCardNumber());
        String cvv = decrypt(session.key(), credit.getSecurityCode());
        String month = credit.getExpiryDate() == null ? null : decrypt(session.key(), credit.getExpiryDate().getMonth());
        String year = credit.getExpiryDate() == null ? null : decrypt(session.key(), credit.getExpiryDate().getYear());
        if (pan == null || !pan.matches("\\d{13,19}") || !luhn(pan)) return cardError("incorrect_card_info", "card number");
        if (cvv == null || !cvv.matches("\\d{3,4}")) return cardError("incorrect_card_info", "security code");
        if (month == null || year == null || !month.matches("\\d{2}") || !year.matches("\\d{2}")) {
            return cardError("incorrect_card_info", "expiry date");
        }
        int mm = Integer.parseInt(month);
        if (mm < 1 || mm > 12 || YearMonth.of(2000 + Integer.parseInt(year), mm).isBefore(YearMonth.now())) {
            return cardError("incorrect_card_info", "expiry date");
        }
        String zip = credit.getBillingAddress() == null ? null : credit.getBillingAddress().getPostalCode();
        String nonce = newId("nonce-");
        nonces.put(nonce, new VaultCard(session.guid(), pan, credit.getCardType(), credit.getNameOnCard(), month, year, zip));
        return new NonceResponse(null, null, null, null, new Token(nonce, "vault", "CLAIM_CHECK_NONCE"), null);
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private NonceEnrollmentResponse enrollNonce(NonceEnrollmentRequest request) {
        VaultSession session = sessions.get(request.getOAuthToken());
        VaultCard card = nonces.get(request.getNonceToken());
        if (session == null || card == null
                || !session.fdCustomerId().equals(request.getFdCustomerId()) || !session.guid().equals(card.guid())) {
            return new NonceEnrollmentResponse("1", null,
                    List.of(new Error("payment_setup_error", "400", "unknown token or nonce", "error", "vault")));
        }
        nonces.remove(request.getNonceToken());
        User user = user(card.guid());
        String last4 = card.pan().substring(card.pan().length() - 4);
        for (Account a : user.accounts) {
            if ("ACTIVE".equals(a.getStatus()) && a.getCredit() != null && last4.equals(a.getCredit().getAlias())
                    && card.cardType() != null && card.cardType().equals(a.getCredit().getCardType())) {
                return new NonceEnrollmentResponse("1", null,
                        List.of(new Error("duplicate_card", "409", "card already in the wallet", "error", "vault")));
            }
        }
        String id = newId("fd-");
        Credit credit = new Credit(last4, new BillingAddress("US", null, card.zip()), card.cardType(),
                new ExpiryDate(card.month(), card.month() + "/" + card.year(), card.year()), card.name());
        user.accounts.add(account(id, "CREDIT", null, null, credit, null));
        return new NonceEnrollmentResponse("0", new NonceData(id), null);
    }

    // ---- payment-enrollment SDK: FD token, connect-pay card and nonce ----

    private FDTokenResponse fdToken(FDTokenRequest request) {
        User user = user(request.getGUID());
        String accountId = request.getFdAccountId();
        if (accountId != null && !accountId.isEmpty() && find(user, accountId, null) == null) {
            throw new BadRequest(400, error("generic_error", "400", "no account " + accountId));
        }
        if (user.fdCustomerId == null) user.fdCustomerId = newId("fdc-");
        String tokenId = newId("tok-");
        // the token is a session of the enrollment gateway, whose key the SDK encrypts with: the
        // vault holds no key of its own for it
        sessions.put(tokenId, new VaultSession(user.guid, user.fdCustomerId, null));
        Security security = new Security(tokenId, String.valueOf(System.currentTimeMillis()), "900",
                EnrollmentHandler.publicKey(), CIPHER, "ACTIVE", user.fdCustomerId);
        return new FDTokenResponse("APPROVED", 201, newId("ref-"), "token issued", security);
    }

    /** Fast-Forward: a connect-pay card for the number the user entered (at least ten digits). */
    private CreateCPCardResponse createCpCard(String body) {
        String number;
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            number = json.has("phone_number") && !json.get("phone_number").isJsonNull() ? json.get("phone_number").getAsString() : null;
        } catch (RuntimeException e) {
            throw new BadRequest(400, error("generic_error", "400", "unreadable body"));
        }
        if (number == null || !number.matches("\\d{10,}")) return new CreateCPCardResponse("1", null);
        return new CreateCPCardResponse("0", "cp-" + number);
    }

    /**
     * The SDK's result: with a nonce a bank account was linked (bankEnroll, ffMigration) or changed
     * (update), the account the gateway gave that nonce for (a nonce it never gave is refused);
     * the delete call (no nonce, serviceType "delete") closes the bank account.
     */
    private GetCpNonceValidationResponse cpNonce(GetCpNonceValidationRequest request) {
        User user = user(request.getGUID());
        String type = required(request.getServiceType(), "serviceType");
        Account ach = activeOf(user, "ACH");
        switch (type) {
            case "delete": {
                if (ach == null) throw new BadRequest(400, error("generic_error", "400", "no bank account"));
                user.accounts.remove(ach);
                if (ach.getFdAccountId().equals(user.defaultCard)) user.defaultCard = "";
                return new GetCpNonceValidationResponse("0", "bank account closed");
            }
            case "bankEnroll":
            case "ffMigration":
            case "update": {
                JsonObject held = gateway.accountOf(required(request.getNonce(), "nonce"));
                if (held == null) throw new BadRequest(400, error("generic_error", "400", "unknown nonce"));
                String number = EnrollmentHandler.find(held, "accountNumber");
                Ach details = new Ach(number.substring(Math.max(0, number.length() - 4)), null, "Upay",
                        EnrollmentHandler.find(held, "routingNumber"));
                String cp = request.getConnectPayNo() == null || request.getConnectPayNo().isEmpty()
                        ? user.connectPayNo : request.getConnectPayNo();
                if (ach != null) user.accounts.remove(ach);
                String id = ach != null ? ach.getFdAccountId() : newId("fd-");
                user.accounts.add(account(id, "ACH", details, null, null, cp));
                return new GetCpNonceValidationResponse("0", "bank account " + ("update".equals(type) ? "updated" : "linked"));
            }
            default:
                throw new BadRequest(400, error("generic_error", "400", "unknown serviceType " + type));
        }
    }

    // ---- phone check ----

    private GetOTPResponse sendOtp(GetOTPRequest request, String banner) {
        User user = user(request.getGUID());
        boolean email = "email".equals(request.getPreferred());
        if (email) {
            if (request.getEmail() == null || !request.getEmail().contains("@")) {
                throw new BadRequest(400, error("invalid_email", "4004", "invalid e-mail"));
            }
            user.email = request.getEmail();
        } else {
            if (request.getPhoneNumber() == null || !request.getPhoneNumber().matches("\\d{10}")) {
                throw new BadRequest(400, error("invalid_phone", "4004", "invalid phone number"));
            }
            user.phone = request.getPhoneNumber();
        }
        user.otp = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        user.otpTimeStamp = System.currentTimeMillis();
        // "sent" as the mail stand-in does: one printed line
        System.out.println("[stand-in " + (email ? "mail" : "text") + "] to " + (email ? user.email : user.phone) + ": Your wallet code - " + user.otp);
        return new GetOTPResponse("0", new Data("code sent to " + (email ? "e-mail" : "phone") + " for " + banner,
                user.otpTimeStamp), null);
    }

    private OTPVerificationResponse verifyOtp(OTPVerificationRequest request) {
        User user = user(request.getGUID());
        required(request.getOtp(), "otp");
        boolean right = user.otp != null && user.otp.equals(request.getOtp())
                && request.getTime_stamp() != null && request.getTime_stamp() == user.otpTimeStamp;
        if (!right) return new OTPVerificationResponse("0", new OTPData("invalid code", false, null));
        user.otp = null;
        if (user.connectPayNo == null) user.connectPayNo = newId("cp-");
        return new OTPVerificationResponse("0", new OTPData("verified", true, user.connectPayNo));
    }

    private GetZTPProfileResponse ztpProfile(ZTPProfileRequest request) {
        User user = user(request.getGuid());
        Account ach = activeOf(user, "ACH");
        ZTPProfile profile = new ZTPProfile(user.guid, user.phone, ach != null, user.fdCustomerId, null,
                ach == null || ach.getAch() == null ? null : ach.getAch().getAccountNumber(),
                new Stores(null, user.storeId, null, null, null, null, null, null, null, true, null),
                List.of("ACH", "PREPAID", "CREDIT"));
        return new GetZTPProfileResponse("0", profile);
    }

    // ---- store-value card ----

    private static int amount(String text) {
        try {
            int value = Integer.parseInt(required(text, "amount").trim());
            if (value <= 0) throw new NumberFormatException();
            return value;
        } catch (NumberFormatException e) {
            throw new BadRequest(400, new PrePaidPurchaseResponse(4000, "invalid amount " + text, "wallet", "invalid_amount"));
        }
    }

    private PrePaidPurchaseResponse purchase(PrePaidPurchaseRequest request) {
        User user = user(request.getGUID());
        int amount = amount(request.getAmount());
        if (find(user, request.getAccountId(), "ACH") == null) {
            throw new BadRequest(400, new PrePaidPurchaseResponse(4001, "no linked bank account", "wallet", "no_source"));
        }
        if (activeOf(user, "PREPAID") != null) {
            throw new BadRequest(400, new PrePaidPurchaseResponse(4002, "store value card exists", "wallet", "exists"));
        }
        if (amount > MAX_PREPAID_BALANCE) {
            throw new BadRequest(400, new PrePaidPurchaseResponse(4003, "amount above the limit", "wallet", "limit"));
        }
        user.storeId = request.getStoreId() == null ? "" : request.getStoreId();
        user.accounts.add(account(newId("fd-"), "PREPAID", null, prepaid(amount), null, null));
        return new PrePaidPurchaseResponse(2000, "purchase approved", "wallet", "approved");
    }

    private PrePaidReloadResponse reload(PrePaidReloadRequest request) {
        User user = user(request.getGUID());
        Integer amount = request.getAmount();
        Account source = find(user, request.getSourceAccountId(), "ACH");
        Account card = find(user, request.getDestinationAccountId(), "PREPAID");
        if (amount == null || amount <= 0 || source == null || card == null) {
            throw new BadRequest(400, declined("invalid reload", "amount, bank account and store value card are required"));
        }
        Double balance = card.getPrepaid() == null || card.getPrepaid().getBalance() == null
                ? null : card.getPrepaid().getBalance().getCurrentBalance();
        double now = balance == null ? 0 : balance;
        if (now + amount > MAX_PREPAID_BALANCE) {
            throw new BadRequest(400, declined("reload declined",
                    String.format(Locale.ROOT, "the balance would pass %.2f", MAX_PREPAID_BALANCE)));
        }
        int index = user.accounts.indexOf(card);
        user.accounts.set(index, account(card.getFdAccountId(), "PREPAID", null, prepaid(now + amount), null, null));
        return new PrePaidReloadResponse(2000, "approved", "reload approved", null);
    }

    private static PrePaidReloadResponse declined(String category, String description) {
        return new PrePaidReloadResponse(4100, "declined", category,
                Collections.singletonList(new Details(description, "wallet", category)));
    }
}
