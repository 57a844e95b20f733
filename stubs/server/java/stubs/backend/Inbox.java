/*
 * Stand-in for the notification service's inbox and device-token calls, part of the back-end
 * stand-in (see BackendServer). Written from the app's callers (NotificationItemsRequest,
 * NotificationSummaryRequest, UpdateNotificationsUseCase, GcmTokenUploadRequest,
 * GcmTokenRemoveRequest, LogoutApi.removeToken): each signed-in account has the inbox of /backend/inbox.json; the items
 * call pages through it (startIndex, notificationsPerRequest), newest first, the item call gives
 * one by id, the summary counts the unread items, the update call marks items read or unread, and
 * the token calls keep or drop the account's push token. A call without a signed-in bearer token
 * gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Inbox {

    public static final String ITEMS = "/notification/v1/inbox/items";
    public static final String SUMMARY = "/notification/v1/inbox/summary";
    public static final String UPDATE = "/notification/v1/inbox/items";
    public static final String TOKEN = "/notification/v1/devices/token";
    public static final String TOKEN_REMOVE = "/notification/v1/devices/token/remove";
    public static final String FCM_TOKEN_REMOVE = "/notification-delivery-service/v1/remove-fcm-token";

    private final SignIn signIn;
    private final JsonNode data;
    /** Each account's inbox, copied from the data file on its first call. */
    private final Map<String, List<ObjectNode>> inboxes = new ConcurrentHashMap<>();
    /** Each account's push token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    Inbox(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.data = data.get("inbox");
    }

    void register(BackendServer server) {
        server.route("GET", ITEMS, this::items);
        server.route("GET", ITEMS + "/{id}", this::item);
        server.route("GET", SUMMARY, this::summary);
        server.route("PUT", UPDATE, this::update);
        server.route("PUT", TOKEN, call -> token(call, true));
        server.route("PUT", TOKEN_REMOVE, call -> token(call, false));
        server.route("PUT", FCM_TOKEN_REMOVE, call -> token(call, false));
    }

    /** The signed-in account's inbox, newest first, or null without a session. */
    private List<ObjectNode> inboxOf(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return null;
        }
        return inboxes.computeIfAbsent(account.get("username").asText(), name -> {
            List<ObjectNode> items = new ArrayList<>();
            data.path(name).forEach(item -> items.add(item.deepCopy()));
            items.sort(Comparator.comparing((ObjectNode item) -> item.path("createdDate").asText()).reversed());
            return items;
        });
    }

    Reply items(Call call) {
        List<ObjectNode> inbox = inboxOf(call);
        if (inbox == null) {
            return unauthorized();
        }
        int start = Math.max(0, number(call.query.get("startIndex"), 0));
        int count = Math.max(0, number(call.query.get("notificationsPerRequest"), inbox.size()));
        Map<String, Object> page = counts(inbox);
        page.put("entries", inbox.subList(Math.min(start, inbox.size()), Math.min(start + count, inbox.size())));
        return Reply.ok(page);
    }

    /** One item by id, as a page of one entry; 404 for an id not in the account's inbox. */
    Reply item(Call call) {
        List<ObjectNode> inbox = inboxOf(call);
        if (inbox == null) {
            return unauthorized();
        }
        String id = call.pathParams.get("id");
        List<ObjectNode> found = inbox.stream().filter(i -> i.path("notificationId").asText().equals(id)).toList();
        if (found.isEmpty()) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "No item " + id));
        }
        Map<String, Object> page = counts(inbox);
        page.put("entries", found);
        return Reply.ok(page);
    }

    Reply summary(Call call) {
        List<ObjectNode> inbox = inboxOf(call);
        if (inbox == null) {
            return unauthorized();
        }
        Map<String, Object> summary = counts(inbox);
        summary.put("entries", List.of());
        return Reply.ok(summary);
    }

    /** Body {"updates": [{"notificationId": .., "status": "READ"|"UNREAD"}]}; answers one record each. */
    Reply update(Call call) throws IOException {
        List<ObjectNode> inbox = inboxOf(call);
        if (inbox == null) {
            return unauthorized();
        }
        List<Map<String, Object>> responses = new ArrayList<>();
        for (JsonNode update : BackendServer.JSON.readTree(call.body).path("updates")) {
            String id = update.path("notificationId").asText();
            String status = update.path("status").asText();
            ObjectNode item = inbox.stream().filter(i -> i.path("notificationId").asText().equals(id)).findFirst().orElse(null);
            int code = item == null ? 404 : ("READ".equals(status) || "UNREAD".equals(status)) ? 200 : 400;
            if (code == 200) {
                item.put("status", status);
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("notificationId", id);
            record.put("response", Map.of("statusCodeValue", code));
            responses.add(record);
        }
        return Reply.ok(Map.of("responses", responses));
    }

    Reply token(Call call, boolean keep) throws IOException {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return unauthorized();
        }
        JsonNode body = call.body.isEmpty() ? BackendServer.JSON.createObjectNode() : BackendServer.JSON.readTree(call.body);
        // The log-out's removal (LogoutApi) sends the token as fcmToken.
        String field = call.path.equals(FCM_TOKEN_REMOVE) ? "fcmToken" : "gcmToken";
        String token = body.path(field).asText();
        if (token.isEmpty()) {
            return new Reply(400, Map.of("error", "invalid_request", "localized_message", "No " + field + " in the body."));
        }
        String name = account.get("username").asText();
        if (keep) {
            tokens.put(name, token);
        } else {
            tokens.remove(name, token);
        }
        return Reply.ok(Map.of(field, token));
    }

    private static Map<String, Object> counts(List<ObjectNode> inbox) {
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("totalEntries", inbox.size());
        counts.put("unreadEntries", inbox.stream().filter(i -> "UNREAD".equals(i.path("status").asText())).count());
        return counts;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Reply unauthorized() {
        return new Reply(401, Map.of("error", "invalid_token", "localized_message", "Sign in first."));
    }
}
