// Stands in for the app's account service (path prefix /abs/acct/): the customer profile (read, change
// of e-mail), temporary password and password change, security question and answer, registration,
// e-mail and phone changes, and the registration validators. Registration creates a user the other
// stand-ins then know (sign-in, fuel). A temporary password replaces the password and is marked
// expired, so signing in with it answers PASSWORD_EXPIRED until it is changed; the "mail" holding it
// goes to FuelAppStore.outbox and the server log. Errors come in the shapes the app's code reads:
// {ack:"1", errors:[{message}]} for the ack-checked calls, {status, message, subErrors:[{field, message}]}
// for the calls made through the network library.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import stubs.server.FuelAppStore.User;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Answers requests under PREFIX and returns null for any path or method it does not match, so the
 * caller decides what such a request gets.
 */
public final class AccountHandler extends FuelAppHandler {
    static final String PREFIX = "/abs/acct/";

    public AccountHandler(FuelAppStore store) { super(store); }

    @Override
    protected Reply answer(HttpExchange ex, String method, String path) throws IOException {
        // The path segments after PREFIX, which every check below reads: for example,
        // /abs/acct/customers/200-123-4567890/profile should give ["customers", "200-123-4567890",
        // "profile"].
        String[] p = parts(path, PREFIX);
        if (p.length == 3 && p[0].equals("customers") && p[2].equals("profile")) {
            User u = store.userOf(header(ex, "Authorization"));
            // The profile in the path must belong to the caller's own token, so an existing guid
            // of another user still gets 401.
            if (u == null || !u.guid.equals(p[1])) return new Reply(401, problem("UNAUTHORIZED", "Authorization", "Sign in again to see this profile"));
            if (method.equals("GET")) return ok(profile(u));
            if (method.equals("PATCH")) return changeEmail(u, json(ex));
            return null;
        }
        // p[1] names what is checked and p[2] is the value; an unknown kind gives null. A ccphone
        // value is reduced by phone() first.
        if (p.length == 3 && p[0].equals("validator") && method.equals("GET")) {
            return p[1].equals("email") ? validEmail(p[2]) : p[1].equals("ccphone") ? validPhone(phone(p[2])) : null;
        }
        // The key is the method plus the joined segments, so DELETE /abs/acct/pwd becomes "DELETE
        // pwd". The routes identify the user differently: securityquestion reads the e-mail from
        // the cust_id header, updateid reads the SWY_SSO_TOKEN header and updatephone reads
        // Authorization.
        switch (method + " " + String.join("/", p)) {
            case "DELETE pwd": return temporaryPassword(json(ex));
            case "PUT pwd": return changePassword(json(ex));
            case "GET securityquestion": return securityQuestion(store.byEmail(header(ex, "cust_id")));
            case "POST securityanswer": return securityAnswer(json(ex));
            case "POST register": return register(json(ex));
            case "POST updateid": return updateId(store.userOf(header(ex, "SWY_SSO_TOKEN")), json(ex));
            case "POST updatephone": return updatePhone(store.userOf(header(ex, "Authorization")), json(ex));
            default: return null;
        }
    }

    /** The digits of a US number, without a leading country code 1. */
    private static String phone(String s) {
        String d = digitsOf(s);
        // For example, "1 (555) 123-4567" gives "15551234567", which has 11 digits and starts with
        // 1, so the result is "5551234567". Other lengths pass through unchanged for phoneProblem
        // to reject.
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    private static Map<String, Object> problem(String status, String field, String message) {
        // The message is given twice, at the top and under the named field in subErrors.
        return map("status", status, "message", message, "subErrors", List.of(map("field", field, "message", message)));
    }

    private static Map<String, Object> profile(User u) {
        return map("customerId", u.guid, "emailId", u.email, "firstName", u.firstName, "lastName", u.lastName,
                "phone", List.of(map("number", u.phone, "purpose", "PRIMARY")), "clubCardNumber", u.clubCardNumber, "hhid", u.hhid);
    }

    /** Why this e-mail can't be taken by `self` (null: it can). */
    private String emailProblem(String email, User self) {
        if (email == null || !EMAIL.matcher(email).matches()) return "Please enter a valid e-mail address";
        User other = store.byEmail(email);
        // Passing the user as self lets them keep their own address; registration and the
        // validator pass null, so any existing account counts as a clash.
        return other != null && other != self ? "An account with this e-mail address already exists" : null;
    }

    private String phoneProblem(String digits, User self) {
        // Only exactly 10 digits are accepted, after phone() has dropped a leading country code 1.
        if (digits.length() != 10) return "Please enter a 10-digit phone number";
        User other = store.byPhone(digits);
        return other != null && other != self ? "An account with this phone number already exists" : null;
    }

    private Reply changeEmail(User u, JsonObject b) {
        String old = str(b, "oldEmailId"), email = str(b, "emailId");
        if (old == null || !old.equalsIgnoreCase(u.email)) return new Reply(400, problem("BAD_REQUEST", "oldEmailId", "The current e-mail address does not match"));
        String why = emailProblem(email, u);
        if (why != null) return new Reply(400, problem("BAD_REQUEST", "emailId", why));
        u.email = email;
        return ok(map("profile", map("emails", List.of(map("text", u.email)))));
    }

    private Reply temporaryPassword(JsonObject b) {
        User u = store.byEmail(str(b, "emailId"));
        if (u == null) return new Reply(404, problem("NOT_FOUND", "emailId", "No account was found for this e-mail address"));
        // The user is marked expired and their failed count is cleared before the new password is
        // mailed.
        u.password = store.temporaryPassword();
        u.passwordExpired = true;
        u.failedSignIns = 0;
        store.mail(u.email, "Your temporary password", u.password);
        return ok(map("status", "SUCCESS", "message", "A temporary password was sent to " + u.email));
    }

    private Reply changePassword(JsonObject b) {
        User u = store.byEmail(str(b, "emailId"));
        if (u == null) return new Reply(404, problem("NOT_FOUND", "emailId", "No account was found for this e-mail address"));
        String old = str(b, "oldPassword"), pwd = str(b, "password");
        // The checks run in this order: account, current password (compared exactly), length of 8
        // to 12 inclusive, then a new password that differs from the old one. Only the first
        // failure is reported.
        if (old == null || !old.equals(u.password)) return new Reply(400, problem("BAD_REQUEST", "oldPassword", "The current password is not correct"));
        if (pwd == null || pwd.length() < 8 || pwd.length() > 12) return new Reply(400, problem("BAD_REQUEST", "password", "Password should be 8 to 12 characters"));
        if (pwd.equals(old)) return new Reply(400, problem("BAD_REQUEST", "password", "The new password must differ from the current one"));
        u.password = pwd;
        // Clearing the flag ends the expired state a temporary password set, so this route is how
        // it is left.
        u.passwordExpired = false;
        u.failedSignIns = 0;
        return ok(map("status", "SUCCESS", "message", "Password changed"));
    }

    private Reply securityQuestion(User u) {
        if (u == null) return refused("user_not_found", "account", "No account was found for this e-mail address");
        if (u.securityQuestion == null) return refused("no_security_question", "account", "No security question is on file for this account");
        // Both refusals and this success use the ack shape.
        return ok(map("ack", "0", "userAccount", map("userId", u.email, "securityQuestion", u.securityQuestion)));
    }

    private Reply securityAnswer(JsonObject b) {
        User u = store.byEmail(str(b, "userId"));
        if (u == null) return refused("user_not_found", "account", "No account was found for this e-mail address");
        String answer = str(b, "securityAnswer");
        // The stored answer is trimmed but the given one is not, and case is ignored: a stored
        // "Blue " matches "blue", while a given " blue" does not.
        if (u.securityAnswer == null || answer == null || !answer.equalsIgnoreCase(u.securityAnswer.trim()))
            return refused("wrong_answer", "account", "The answer does not match our records");
        // A correct answer returns the guid and an access token from the store, as registration
        // does.
        return ok(map("ack", "0", "guid", u.guid, "token", store.accessToken(u)));
    }

    private Reply register(JsonObject b) {
        String first = str(b, "firstName"), last = str(b, "lastName"), email = str(b, "userId"), pwd = str(b, "password");
        String phone = phone(str(b, "ccPhone")), zip = str(b, "zipCode"), card = str(b, "clubCardNumber");
        // The first failing rule gives the message. Names take 2 to 29 letters or spaces, the zip
        // takes exactly 5 digits and the card is optional but must be 11 digits when given. The
        // e-mail is checked last.
        String why = first == null || !first.matches("[A-Za-z ]{2,29}") ? "First Name should contain only 2-30 characters"
                : last == null || !last.matches("[A-Za-z ]{2,29}") ? "Last name should contain only 2-30 characters"
                : zip == null || !zip.matches("\\d{5}") ? "Zip code should be 5 digits"
                : pwd == null || pwd.length() < 8 || pwd.length() > 12 ? "Password should be 8 to 12 characters"
                : card != null && !card.matches("\\d{11}") ? "Loyalty card number should be 11 digits"
                : emailProblem(email, null);
        // The phone is checked only once everything above has passed, so just one reason is
        // returned.
        if (why == null) why = phoneProblem(phone, null);
        if (why != null) return refused("registration_failed", "validation_error", why);
        User u = new User();
        // The guid is "200-" followed by store.digits(3), a dash and store.digits(7), in the form
        // 200-123-4567890.
        u.guid = "200-" + store.digits(3) + "-" + store.digits(7);
        u.email = email;
        u.password = pwd;
        u.firstName = first;
        u.lastName = last;
        u.phone = phone;
        u.zip = zip;
        // A new user has no store. Rewards are on only when a card number was given, and
        // emailOffers is "Y" only for "Y" in any case; anything else, including a missing value,
        // gives "N".
        u.storeId = "";
        u.hhid = store.digits(8);
        u.clubCardNumber = card;
        u.emailOffers = "Y".equalsIgnoreCase(str(b, "emailOffers")) ? "Y" : "N";
        u.securityQuestion = str(b, "securityQuestion");
        u.securityAnswer = str(b, "securityAnswer");
        u.rewardsFlag = card != null;
        u.printReceiptFlag = true;
        u.emailReceiptFlag = true;
        // The user is keyed by guid in store.users.
        store.users.put(u.guid, u);
        return ok(map("ack", "0", "guid", u.guid, "token", store.accessToken(u)));
    }

    private Reply updateId(User u, JsonObject b) {
        if (u == null) return unauthorized();
        String pwd = str(b, "password");
        // Changing the e-mail needs the current password, compared exactly.
        if (pwd == null || !pwd.equals(u.password)) return refused("wrong_password", "account", "The password is not correct");
        String why = emailProblem(str(b, "userId"), u);
        if (why != null) return refused("invalid_email", "validation_error", why);
        u.email = str(b, "userId");
        return ok(map("ack", "0", "message", "E-mail address changed"));
    }

    private Reply updatePhone(User u, JsonObject b) {
        if (u == null) return unauthorized();
        String userId = str(b, "userId");
        // userId is optional; when it is absent the account match is skipped.
        if (userId != null && !userId.equalsIgnoreCase(u.email)) return refused("user_mismatch", "account", "The account does not match the signed-in customer");
        String phone = phone(str(b, "phoneNumber"));
        String why = phoneProblem(phone, u);
        if (why != null) return refused("invalid_phone", "validation_error", why);
        u.phone = phone;
        return ok(map("ack", "0", "message", "Phone number changed"));
    }

    private Reply validEmail(String email) {
        String why = emailProblem(email, null);
        // Both answers are HTTP 200 and only ack and isValid tell them apart; an invalid value
        // also carries its reason in errors.
        return why == null ? ok(map("ack", "0", "isValid", "true"))
                : ok(map("ack", "1", "isValid", "false", "errors", List.of(error("invalid_email", "validation_error", why))));
    }

    private Reply validPhone(String digits) {
        // The digits come already reduced by phone() at the route.
        String why = phoneProblem(digits, null);
        return why == null ? ok(map("ack", "0", "isValid", "true"))
                : ok(map("ack", "1", "isValid", "false", "errors", List.of(error("invalid_phone", "validation_error", why))));
    }
}
