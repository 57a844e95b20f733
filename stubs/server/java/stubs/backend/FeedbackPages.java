/*
 * Stand-in for the back end's feedback and legal pages, part of the back-end stand-in (see
 * BackendServer). Written from the app's callers, not from the real service:
 * - the feedback page that FeedbackActivity opens (GET /feedback/opinionlab?referer=...): a form
 *   for a rating and a comment, which carries the referer the app built (the user, the company, the
 *   role, the screen, the app and device); sending it (POST) keeps the message with those fields.
 *   A message needs a rating from 1 to 5 and a comment, and a referer that names the user (tuid).
 * - the privacy policy and the terms that LegalInformationActivity opens
 *   (GET /legal/{document}), read from /backend/legal.json.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class FeedbackPages {

    public static final String FEEDBACK = "/feedback/opinionlab";

    private final JsonNode legal;
    /** The messages sent, each with the referer's fields, oldest first. */
    public final List<Map<String, String>> messages = new ArrayList<>();

    FeedbackPages(JsonNode legal) {
        this.legal = legal;
    }

    void register(BackendServer server) {
        server.route("GET", FEEDBACK, this::page);
        server.route("POST", FEEDBACK, this::send);
        server.route("GET", "/legal/{document}", this::legal);
    }

    Reply page(Call call) {
        String referer = call.query.get("referer");
        Map<String, String> fields = refererFields(referer);
        if (fields.get("tuid") == null) {
            return new Reply(400, new Html("<html><body><p>This feedback page needs the user it is for.</p></body></html>"));
        }
        return Reply.ok(new Html("<html><body><h1>Your feedback</h1>"
                + "<p>About: " + escape(fields.getOrDefault("pagename", "")) + " (" + escape(fields.get("user_role")) + ")</p>"
                + "<form method=\"post\" action=\"" + FEEDBACK + "\">"
                + "<input type=\"hidden\" name=\"referer\" value=\"" + escape(referer) + "\">"
                + "<label>Rating (1 to 5) <input name=\"rating\"></label>"
                + "<label>Comment <textarea name=\"comment\"></textarea></label>"
                + "<button type=\"submit\">Send</button></form></body></html>"));
    }

    Reply send(Call call) throws java.io.IOException {
        Map<String, String> form = call.fields();
        Map<String, String> message = refererFields(form.get("referer"));
        String rating = form.getOrDefault("rating", "").trim();
        String comment = form.getOrDefault("comment", "").trim();
        if (message.get("tuid") == null || !rating.matches("[1-5]") || comment.isEmpty()) {
            return new Reply(400, new Html("<html><body><p>Please give a rating from 1 to 5 and a comment.</p></body></html>"));
        }
        message.put("rating", rating);
        message.put("comment", comment);
        synchronized (messages) {
            messages.add(message);
        }
        return Reply.ok(new Html("<html><body><p>Thank you for your feedback.</p></body></html>"));
    }

    Reply legal(Call call) {
        JsonNode document = legal.get(call.pathParams.get("document"));
        if (document == null) {
            return new Reply(404, new Html("<html><body><p>No such page.</p></body></html>"));
        }
        return Reply.ok(new Html("<html><body><h1>" + escape(document.get("title").asText()) + "</h1><p>"
                + escape(document.get("text").asText()) + "</p></body></html>"));
    }

    /** The query fields of the referer URL that the app built. */
    static Map<String, String> refererFields(String referer) {
        if (referer == null) {
            return new LinkedHashMap<>();
        }
        int query = referer.indexOf('?');
        return BackendServer.formFields(query < 0 ? "" : referer.substring(query + 1));
    }
}
