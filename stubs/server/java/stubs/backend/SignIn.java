/*
 * Stand-in for the app's sign-in service, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers, not from the real service: the password login of
 * com.dravavo.app.connection.request.LoginRequest (POST, form fields grant_type=password,
 * username, password) and AuthService.passwordLogin, answered with the JSON fields that
 * com.dravavo.app.entity.OldAuthResponse reads. It accepts the accounts of
 * /backend/accounts.json and refuses every other one with HTTP 400 and a login error body
 * ("error", "localized_message"); 400 rather than 401, so that the app's OkHttp authenticator
 * does not retry the call.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class SignIn {

    public static final String PATH = "/auth/v1/token";

    private final JsonNode accounts;
    /** Access token to the account it was issued to. */
    private final Map<String, JsonNode> sessions = new ConcurrentHashMap<>();

    SignIn(JsonNode data) {
        this.accounts = data.get("accounts");
    }

    Reply token(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String grantType = fields.get("grant_type");
        if (grantType != null && !"password".equals(grantType)) {
            return refusal("unsupported_grant_type", "The grant type " + grantType + " is not supported.");
        }
        JsonNode account = fields.containsKey("username")
                ? find(fields.get("username"), fields.get("password"))
                : findAmong(fields.values());
        if (account == null) {
            return refusal("invalid_grant", "The user name or password is incorrect.");
        }
        String accessToken = UUID.randomUUID().toString();
        sessions.put(accessToken, account);

        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("access_token", accessToken);
        auth.put("refresh_token", UUID.randomUUID().toString());
        auth.put("scope", account.path("scope").asText());
        for (String name : new String[] {"userId", "companyId", "productId"}) {
            auth.put(name, account.get(name).asInt());
        }
        for (String name : new String[] {"firstName", "lastName", "email", "locale", "companyName"}) {
            auth.put(name, account.get(name).asText());
        }
        return Reply.ok(auth);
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

    private JsonNode find(String username, String password) {
        for (JsonNode account : accounts) {
            if (account.get("username").asText().equalsIgnoreCase(String.valueOf(username))
                    && account.get("password").asText().equals(password)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Used when no field is named username: the login presenters build their field names with
     * hidden strings, so the account is the one whose user name and password are both sent.
     */
    private JsonNode findAmong(Collection<String> values) {
        for (JsonNode account : accounts) {
            boolean named = values.stream().anyMatch(v -> account.get("username").asText().equalsIgnoreCase(v));
            if (named && values.contains(account.get("password").asText())) {
                return account;
            }
        }
        return null;
    }

    private static Reply refusal(String error, String message) {
        return new Reply(400, Map.of("error", error, "localized_message", message));
    }
}
