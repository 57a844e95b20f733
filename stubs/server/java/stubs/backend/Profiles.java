/*
 * Stand-in for the back end's profile page, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers, not from the real service: ProfileActivity opens GET /profile
 * with the signed-in user's token in its request headers; the page shows the user's details from
 * /backend/accounts.json as a form, and sending the form (POST /profile, the token in the form)
 * saves them for the rest of the server's run. A first and a last name are required and the
 * email needs an @; a refused change keeps the saved details and says why. A call without a
 * signed-in token gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class Profiles {

    public static final String PAGE = "/profile";
    private static final String[][] FIELDS = {
        {"firstName", "First name"}, {"lastName", "Last name"}, {"email", "Email"}, {"locale", "Language"}};

    private final SignIn signIn;

    Profiles(SignIn signIn) {
        this.signIn = signIn;
    }

    void register(BackendServer server) {
        server.route("GET", PAGE, this::page);
        server.route("POST", PAGE, this::save);
    }

    Reply page(Call call) {
        JsonNode account = signIn.accountOf(call);
        return account == null ? refused() : Reply.ok(form(account, call.token(), ""));
    }

    Reply save(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String token = call.token() != null ? call.token() : fields.get("access_token");
        JsonNode account = token == null ? null : signIn.accountOf(token);
        if (account == null) {
            return refused();
        }
        String error = null;
        if (fields.getOrDefault("firstName", "").isBlank() || fields.getOrDefault("lastName", "").isBlank()) {
            error = "First and last name are required.";
        } else if (!fields.getOrDefault("email", "").matches("[^@\\s]+@[^@\\s]+")) {
            error = "The email address is not valid.";
        }
        if (error != null) {
            return new Reply(400, form(account, token, error));
        }
        synchronized (account) {
            for (String[] field : FIELDS) {
                if (fields.containsKey(field[0])) {
                    ((ObjectNode) account).put(field[0], fields.get(field[0]).trim());
                }
            }
        }
        return Reply.ok(form(account, token, "Your profile is saved."));
    }

    private static Html form(JsonNode account, String token, String message) {
        StringBuilder html = new StringBuilder("<html><body><h1>Your profile</h1><p>");
        synchronized (account) {
            html.append(escape(account.path("firstName").asText() + " " + account.path("lastName").asText()))
                .append(", ").append(escape(account.path("email").asText())).append("</p>");
        }
        if (!message.isEmpty()) {
            html.append("<p>").append(escape(message)).append("</p>");
        }
        html.append("<form method=\"post\" action=\"").append(PAGE).append("\">")
            .append("<input type=\"hidden\" name=\"access_token\" value=\"").append(escape(token)).append("\">");
        synchronized (account) {
            for (String[] field : FIELDS) {
                html.append("<label>").append(field[1]).append(": <input name=\"").append(field[0])
                    .append("\" value=\"").append(escape(account.path(field[0]).asText())).append("\"></label>");
            }
        }
        return new Html(html.append("<button type=\"submit\">Save</button></form></body></html>").toString());
    }

    private static Reply refused() {
        return new Reply(401, new Html("<html><body><p>Please sign in to see your profile.</p></body></html>"));
    }
}
