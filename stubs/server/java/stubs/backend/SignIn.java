/*
 * Stand-in for the app's sign-in service, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers, not from the real service: the password login of
 * com.dravavo.app.connection.request.LoginRequest (POST, form fields grant_type=password,
 * username, password) and AuthService.passwordLogin, answered with the JSON fields that
 * com.dravavo.app.entity.OldAuthResponse reads. It accepts the accounts of
 * /backend/accounts.json and refuses every other one with HTTP 400 and a login error body
 * ("error", "localized_message"); 400 rather than 401, so that the app's OkHttp authenticator
 * does not retry the call. Beside it, the auth service's other calls of the login screens: the
 * password reset of ForgotPasswordPresenter (POST, form field email) and the SSO lookup of
 * LoginPresenter and SSOIdentificationPresenter (GET, query email), answered from the accounts
 * and from the companies with SSO in /backend/sso.json. The companies' own sign-in pages (their
 * vanity URLs) are stood in for too: a form that takes an account of the company and sends the
 * browser back to the app's redirect address with a one-time code, which the app exchanges for a
 * session (grant_type authorization_code). An account with an "mfaCode" signs in only after the
 * multi-factor check (OtpService): its login is answered with error data that names the account's
 * address and a token; the code calls with that token send a code (the account's code, a few times
 * at most) and verify it (a few tries), and a verified code sets a cookie that the next login of
 * the account carries.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class SignIn {

    public static final String PATH = "/auth/v1/token";
    public static final String RESET_PATH = "/auth/v1/password/reset";
    public static final String SSO_PATH = "/auth/v1/sso/users";
    public static final String LOGOUT_PATH = "/auth/v1/logout";
    public static final String OTP_GENERATE_PATH = "/auth/v1/otp/generate";
    public static final String OTP_VERIFY_PATH = "/auth/v1/otp/verify";

    /** The cookie of a verified code, sent back with the login that follows as a field. */
    static final String MFA_COOKIE = "mfa_proof";
    static final int CODES_PER_CHECK = 3;
    static final int TRIES_PER_CHECK = 3;
    public static final String COMPANY_PAGE_PATH = "/sso/{companyId}/login";

    /**
     * The query parameter that SSOVanityUrlPresenter reads the code from: a hidden string, sent
     * as the app's StringDecoder stand-in gives it.
     */
    static final String REDIRECT_CODE = "33hDs";

    /**
     * The status that ForgotPasswordPresenter takes for a reset sent: a string that the app hides
     * (StringDecoder), sent as the app's StringDecoder stand-in gives it.
     */
    static final String RESET_SENT = "3DWh";

    /**
     * The error code that the app's LoginErrors takes for a login that matches several company
     * accounts (isDisambiguationError): a hidden string too, sent as the StringDecoder stand-in
     * gives it.
     */
    static final String DISAMBIGUATION = "PVCfHA";

    /**
     * The error code that LoginErrors takes for a login error whose data asks for a further step
     * (hasErrorData): a hidden string, sent as the StringDecoder stand-in gives it.
     */
    static final String FURTHER_STEP = "PVCfHB";

    private final JsonNode accounts;
    private final JsonNode ssoCompanies;
    private final String appRedirectUri;
    /** One-time codes that the company pages issued, to the account they were issued for. */
    private final Map<String, JsonNode> codes = new ConcurrentHashMap<>();
    /** Access token to the account it was issued to. */
    private final Map<String, JsonNode> sessions = new ConcurrentHashMap<>();
    /** The multi-factor checks under way, by the token of the login that waits for them. */
    private final Map<String, Check> checks = new ConcurrentHashMap<>();
    /** The cookies of verified codes, to the account that they let sign in once. */
    private final Map<String, JsonNode> proofs = new ConcurrentHashMap<>();

    private static final class Check {
        final JsonNode account;
        int codesLeft = CODES_PER_CHECK;
        int triesLeft = TRIES_PER_CHECK;

        Check(JsonNode account) {
            this.account = account;
        }
    }

    SignIn(JsonNode data, JsonNode sso) {
        this.accounts = data.get("accounts");
        this.ssoCompanies = sso.get("companies");
        this.appRedirectUri = sso.get("appRedirectUri").asText();
    }

    /** A reset goes to an address that an account has; others are refused with a login error. */
    Reply resetPassword(Call call) throws IOException {
        String email = call.fields().get("email");
        for (JsonNode account : accounts) {
            if (account.get("email").asText().equalsIgnoreCase(String.valueOf(email))) {
                return Reply.ok(Map.of("status", RESET_SENT));
            }
        }
        return new Reply(400, Map.of("error", "No account uses the e-mail address " + email + "."));
    }

    /** The SSO companies of the accounts with the e-mail address; none is an empty list. */
    Reply ssoDetails(Call call) {
        String email = call.query.get("email");
        java.util.List<Map<String, Object>> details = new java.util.ArrayList<>();
        boolean ssoOnly = false;
        for (JsonNode account : accounts) {
            if (!account.get("email").asText().equalsIgnoreCase(String.valueOf(email))) {
                continue;
            }
            for (JsonNode company : ssoCompanies) {
                if (company.get("companyId").asInt() == account.get("companyId").asInt()) {
                    // The company's page is served here, under this server's address.
                    details.add(Map.of("companyName", company.get("companyName").asText(),
                            "vanityUrl", "http://" + call.header("Host") + "/" + company.get("vanityUrl").asText()));
                    ssoOnly |= company.path("ssoOnly").asBoolean();
                }
            }
        }
        return Reply.ok(Map.of("ssoDetails", details, "ssoOnlyUser", ssoOnly));
    }

    Reply token(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String grantType = fields.get("grant_type");
        if (grantType != null && !"password".equals(grantType) && !"authorization_code".equals(grantType)) {
            return refusal("unsupported_grant_type", "The grant type " + grantType + " is not supported.");
        }
        if ("authorization_code".equals(grantType)) {
            JsonNode account = codes.remove(String.valueOf(fields.get("code")));
            return account == null ? refusal("invalid_grant", "The sign-in code is unknown or used.") : session(account);
        }
        List<JsonNode> matching = fields.containsKey("username")
                ? find(fields.get("username"), fields.get("password"))
                : findAmong(fields.values());
        if (matching.size() > 1) {
            matching = chosen(matching, fields);
        }
        if (matching.size() > 1 && matching.stream().map(a -> a.get("companyId").asInt()).distinct().count() == 1) {
            // Accounts of one company under the same name: the account's e-mail address tells them apart.
            List<JsonNode> byEmail = matching.stream().filter(a -> fields.containsValue(a.get("email").asText())).toList();
            if (!byEmail.isEmpty()) {
                matching = byEmail;
            } else if (fields.values().stream().anyMatch(v -> v.contains("@"))) {
                return refusal("invalid_grant", "None of the accounts of this user name has that e-mail address.");
            } else {
                return emailRequired();
            }
        }
        if (matching.isEmpty()) {
            return refusal("invalid_grant", "The user name or password is incorrect.");
        }
        if (matching.size() > 1) {
            return disambiguation(matching);
        }
        JsonNode account = matching.get(0);
        if (account.has("mfaCode") && !account.equals(proofs.remove(String.valueOf(fields.get(MFA_COOKIE))))) {
            return mfaRequired(account);
        }
        return session(account);
    }

    /** Sends a code of the check that the token names; a check that has sent all its codes locks. */
    Reply generateOtp(Call call) throws IOException {
        Check check = checks.get(String.valueOf(call.fields().get("token")));
        if (check == null) {
            return refusal("invalid_token", "No sign-in waits for a code.");
        }
        synchronized (check) {
            if (check.codesLeft == 0) {
                return new Reply(400, Map.of("errorCode", "ACCOUNT_LOCKED", "error", "account_locked",
                        "localized_message", "Too many codes were asked for."));
            }
            check.codesLeft--;
            return Reply.ok(Map.of("attemptsLeft", check.codesLeft));
        }
    }

    /**
     * The account's code ends the check with a cookie for the next login; another code costs a
     * try, and the last try ends the check.
     */
    Reply verifyOtp(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String token = String.valueOf(fields.get("token"));
        Check check = checks.get(token);
        if (check == null) {
            return refusal("invalid_token", "No sign-in waits for a code.");
        }
        synchronized (check) {
            if (check.account.get("mfaCode").asInt() == Integer.parseInt(String.valueOf(fields.get("otp")))) {
                checks.remove(token);
                String proof = UUID.randomUUID().toString();
                proofs.put(proof, check.account);
                return Reply.ok(new BackendServer.WithCookie(MFA_COOKIE, proof, Map.of()));
            }
            check.triesLeft--;
            if (check.triesLeft > 0) {
                return new Reply(400, Map.of("errorCode", "OTP_VALIDATION_FAILURE", "attemptsLeft", check.triesLeft));
            }
            checks.remove(token);
            return new Reply(400, Map.of("errorCode", "OTP_VERIFY_LIMIT_REACHED", "attemptsLeft", 0));
        }
    }

    private Reply session(JsonNode account) {
        String accessToken = UUID.randomUUID().toString();
        sessions.put(accessToken, account);

        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("access_token", accessToken);
        auth.put("refresh_token", UUID.randomUUID().toString());
        auth.put("scope", account.path("scope").asText());
        // Arrangers book and search for their arrangees (the scope to view arranged trips).
        auth.put("isArranger", account.path("scope").asText().contains("trips.arrange.view"));
        for (String name : new String[] {"userId", "companyId", "productId"}) {
            auth.put(name, account.get(name).asInt());
        }
        for (String name : new String[] {"firstName", "lastName", "email", "locale", "companyName"}) {
            auth.put(name, account.get(name).asText());
        }
        return Reply.ok(auth);
    }

    /** The company's sign-in page: a form for an account of the company. */
    Reply companyPage(Call call) {
        JsonNode company = ssoCompany(call);
        return company == null ? new Reply(404, new BackendServer.Html("<p>No such company.</p>"))
                : Reply.ok(companyForm(company, null));
    }

    /**
     * The form sent: an account of the company goes back to the app with a new one-time code;
     * anything else gets the form again with the error.
     */
    Reply companySignIn(Call call) throws IOException {
        JsonNode company = ssoCompany(call);
        if (company == null) {
            return new Reply(404, new BackendServer.Html("<p>No such company.</p>"));
        }
        Map<String, String> fields = call.fields();
        for (JsonNode account : find(fields.get("username"), fields.get("password"))) {
            if (account.get("companyId").asInt() == company.get("companyId").asInt()) {
                String code = UUID.randomUUID().toString();
                codes.put(code, account);
                return Reply.ok(new BackendServer.Redirect(appRedirectUri + "?" + REDIRECT_CODE + "=" + code));
            }
        }
        return new Reply(401, companyForm(company, "The user name or password is incorrect."));
    }

    private JsonNode ssoCompany(Call call) {
        for (JsonNode company : ssoCompanies) {
            if (company.get("companyId").asText().equals(call.pathParams.get("companyId"))) {
                return company;
            }
        }
        return null;
    }

    private static BackendServer.Html companyForm(JsonNode company, String error) {
        return new BackendServer.Html("<html><body><h1>" + company.get("companyName").asText() + " sign-in</h1>"
                + (error == null ? "" : "<p>" + error + "</p>")
                + "<form method=\"post\"><input name=\"username\" placeholder=\"User name\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    /** Ends the session of the query's token (LogoutApi); a token of no session is refused. */
    Reply logout(Call call) {
        String token = call.query.get("dravavo_authtoken");
        if (token == null || sessions.remove(token) == null) {
            return new Reply(401, Map.of("error", "invalid_token", "localized_message", "No such session."));
        }
        return Reply.ok(Map.of());
    }

    /** The account signed in with the call's bearer token, or null. */
    public JsonNode accountOf(Call call) {
        String token = call.token();
        return token == null ? null : sessions.get(token);
    }

    /** The account that an access token was issued to, or null. */
    public JsonNode accountOf(String token) {
        return sessions.get(token);
    }

    private List<JsonNode> find(String username, String password) {
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode account : accounts) {
            if (account.get("username").asText().equalsIgnoreCase(String.valueOf(username))
                    && account.get("password").asText().equals(password)) {
                found.add(account);
            }
        }
        return found;
    }

    /**
     * Used when no field is named username: the login presenters build their field names with
     * hidden strings, so the accounts are those whose user name and password are both sent.
     */
    private List<JsonNode> findAmong(Collection<String> values) {
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode account : accounts) {
            boolean named = values.stream().anyMatch(v -> account.get("username").asText().equalsIgnoreCase(v));
            if (named && values.contains(account.get("password").asText())) {
                found.add(account);
            }
        }
        return found;
    }

    /**
     * The account of the company that the login names (its gpid, the company id: the field gpid,
     * or, under a hidden field name, a value that is one of the companies' ids); all when none.
     */
    private static List<JsonNode> chosen(List<JsonNode> matching, Map<String, String> fields) {
        String gpid = fields.get("gpid");
        List<JsonNode> chosen = new ArrayList<>();
        for (JsonNode account : matching) {
            String companyId = account.get("companyId").asText();
            if (gpid != null ? companyId.equals(gpid) : fields.containsValue(companyId)) {
                chosen.add(account);
            }
        }
        return chosen.isEmpty() ? matching : chosen;
    }

    /** The login matches accounts in several companies: the user picks one by its gpid. */
    private static Reply disambiguation(List<JsonNode> matching) {
        List<Map<String, Object>> companies = new ArrayList<>();
        for (JsonNode account : matching) {
            companies.add(Map.of("gpid", account.get("companyId").asInt(),
                    "companyName", account.get("companyName").asText()));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errorCode", DISAMBIGUATION);
        body.put("error", "disambiguation_required");
        body.put("localized_message", "The user name belongs to accounts in several companies.");
        body.put("disambigData", companies);
        return new Reply(400, body);
    }

    /** The login's further step, with what it needs in the error's data: the e-mail address. */
    private static Reply emailRequired() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errorCode", FURTHER_STEP);
        body.put("error", "email_required");
        body.put("localized_message", "Several accounts have this user name: enter the account's e-mail address.");
        body.put("data", Map.of());
        return new Reply(400, body);
    }

    /** The login's further step for an account with the multi-factor check: where the code goes. */
    private Reply mfaRequired(JsonNode account) {
        String token = UUID.randomUUID().toString();
        checks.put(token, new Check(account));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errorCode", FURTHER_STEP);
        body.put("error", "mfa_required");
        body.put("localized_message", "Enter the code that is sent to the account's e-mail address.");
        body.put("data", Map.of("email", account.get("email").asText(), "token", token));
        return new Reply(400, body);
    }

    private static Reply refusal(String error, String message) {
        return new Reply(400, Map.of("error", error, "localized_message", message));
    }
}
