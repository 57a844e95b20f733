/*
 * The expense list of the back-end stand-in (see BackendServer), written from the app's
 * ExpenseListQuery and its response adapter: the spender's expenses of /backend/expenses.json
 * sorted into the tabs of that file by status, each tab with quick filter pills (one per status
 * in it), a category select (one option per category in it) and a status card per expense
 * carrying its status and category as filter values. The variables isTrip and isExpense keep
 * only the expenses of that kind when true. The landing (ExpenseLandingQuery) sums the same
 * expenses up: a card per tab with its count and totals by currency, and buttons that open the
 * list and add a receipt. Each status card links to the expense's details page
 * (/expense/details/{id}, for the signed-in user's token, as ExpenseDetailsActivity loads it):
 * its fields and its receipt, which the page opens (/expense/receipts/{id}), or a form that adds
 * one of the receipts that the user uploaded (the buttons' upload action: a multipart POST of the
 * picked image to its destination); uploads and added receipts are kept in memory while the server
 * runs, and a PNG receipt shows on its receipt page.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class Expenses {

    /** The operation name that the app sends with its expense list query (ExpenseListQuery.name()). */
    public static final String LIST_OPERATION = "PPr8B";
    /** The operation name that the app sends with its expense landing query (ExpenseLandingQuery.name()). */
    public static final String LANDING_OPERATION = "PPrex";

    public static final String DETAILS = "/expense/details";
    public static final String RECEIPTS = "/expense/receipts";

    private final JsonNode data;
    private final SignIn signIn;
    /** Expense id to the file name of the receipt added to it. */
    private final Map<String, String> addedReceipts = new ConcurrentHashMap<>();
    /** User name to the receipts that the user uploaded, by file name. */
    private final Map<String, Map<String, byte[]>> uploads = new ConcurrentHashMap<>();
    /** Expense id to the file of the uploaded receipt added to it. */
    private final Map<String, byte[]> receiptFiles = new ConcurrentHashMap<>();

    public Expenses(JsonNode data, SignIn signIn) {
        this.data = data;
        this.signIn = signIn;
    }

    void register(BackendServer server) {
        server.graphql.operation(LIST_OPERATION, this::list);
        server.graphql.operation(LANDING_OPERATION, this::landing);
        server.route("GET", DETAILS + "/{id}", this::details);
        server.route("POST", DETAILS + "/{id}/receipt", this::addReceipt);
        server.route("GET", RECEIPTS + "/{id}", this::receipt);
        server.route("GET", RECEIPTS + "/{id}/image", this::receiptImage);
        server.route("POST", "/" + data.path("primaryButton").path("uploadQuery").asText(), this::upload);
    }

    /** A receipt uploaded by the app (ExpenseApi.uploadFile): the file part of the multipart body. */
    private Reply upload(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Please sign in again."));
        }
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        String raw = new String(call.bytes, StandardCharsets.ISO_8859_1);
        if (at >= 0) {
            for (String part : raw.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]+)\"").matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
                if (name.find()) {
                    // The part's content ends with the line break before the next boundary.
                    byte[] file = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    uploads.computeIfAbsent(account.path("username").asText(), user -> new LinkedHashMap<>()).put(name.group(1), file);
                    return Reply.ok(Map.of("fileName", name.group(1), "size", file.length));
                }
            }
        }
        return new Reply(400, Map.of("error", "no_file", "localized_message", "No file was sent."));
    }

    private Reply receiptImage(Call call) {
        byte[] file = receiptFiles.get(call.pathParams.get("id"));
        return file != null && isPng(file) ? Reply.ok(new Conferma.Png(file)) : new Reply(404, new Html("<html><body><p>No such image.</p></body></html>"));
    }

    private static boolean isPng(byte[] file) {
        return file.length > 4 && file[0] == (byte) 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
    }

    private Reply details(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        return page(call.pathParams.get("id"), call.token(), null);
    }

    private Reply addReceipt(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String token = fields.get("token");
        if (token == null || signIn.accountOf(token) == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        String id = call.pathParams.get("id");
        String file = fields.getOrDefault("file", "").trim();
        if (expense(id) == null) {
            return page(id, token, null);
        }
        if (file.isEmpty()) {
            return new Reply(400, page(id, token, "Choose the receipt's file.").body());
        }
        JsonNode account = signIn.accountOf(token);
        byte[] uploaded = uploads.getOrDefault(account.path("username").asText(), Map.of()).get(file);
        if (uploaded == null) {
            return new Reply(400, page(id, token, "Upload the receipt first.").body());
        }
        addedReceipts.put(id, file);
        receiptFiles.put(id, uploaded);
        return page(id, token, "Receipt " + file + " added.");
    }

    private Reply receipt(Call call) {
        String id = call.pathParams.get("id");
        JsonNode expense = expense(id);
        String file = expense == null ? null : receiptOf(expense);
        if (file == null) {
            return new Reply(404, new Html("<html><body><p>No such receipt.</p></body></html>"));
        }
        return Reply.ok(new Html("<html><head><title>Receipt</title></head><body><h1>Receipt " + escape(file) + "</h1><p>"
                + escape(expense.path("merchant").asText()) + "</p><p>" + escape(expense.path("date").asText()) + "</p><p>Total "
                + escape(expense.path("currency").asText() + " " + expense.path("amount").asText()) + "</p>"
                + (isPng(receiptFiles.getOrDefault(id, new byte[0])) ? "<img src=\"" + RECEIPTS + "/" + escape(id) + "/image\">" : "")
                + "</body></html>"));
    }

    private Reply page(String id, String token, String message) {
        JsonNode expense = expense(id);
        if (expense == null) {
            return new Reply(404, new Html("<html><body><p>No such expense.</p></body></html>"));
        }
        StringBuilder html = new StringBuilder("<html><head><title>Expense</title></head><body><h1>")
                .append(escape(expense.path("merchant").asText())).append("</h1>");
        if (message != null) {
            html.append("<p class=\"message\">").append(escape(message)).append("</p>");
        }
        html.append("<p>").append(escape(expense.path("currency").asText() + " " + expense.path("amount").asText())).append("</p>")
                .append("<p>").append(escape(expense.path("date").asText())).append("</p>")
                .append("<p>").append(escape(expense.path("category").asText())).append("</p>")
                .append("<p>").append(escape(expense.path("status").asText())).append("</p>");
        String receipt = receiptOf(expense);
        if (receipt != null) {
            html.append("<p><a href=\"").append(RECEIPTS).append('/').append(escape(id)).append("\">Receipt ")
                    .append(escape(receipt)).append("</a></p>");
        } else {
            html.append("<p>No receipt yet.</p><form method=\"post\" action=\"").append(DETAILS).append('/').append(escape(id))
                    .append("/receipt\"><input type=\"hidden\" name=\"token\" value=\"").append(escape(token == null ? "" : token))
                    .append("\"><select name=\"file\">");
            JsonNode account = token == null ? null : signIn.accountOf(token);
            for (String file : uploads.getOrDefault(account == null ? "" : account.path("username").asText(), Map.of()).keySet()) {
                html.append("<option>").append(escape(file)).append("</option>");
            }
            html.append("</select><button type=\"submit\">Add receipt</button></form>");
        }
        return Reply.ok(new Html(html.append("</body></html>").toString()));
    }

    private JsonNode expense(String id) {
        for (JsonNode expense : data.path("expenses")) {
            if (expense.path("id").asText().equals(id)) {
                return expense;
            }
        }
        return null;
    }

    private String receiptOf(JsonNode expense) {
        String added = addedReceipts.get(expense.path("id").asText());
        return added != null ? added : expense.hasNonNull("receipt") ? expense.path("receipt").asText() : null;
    }


    Object list(JsonNode variables, Call call) {
        List<JsonNode> expenses = expenses(variables);
        List<Object> tabs = new ArrayList<>();
        for (JsonNode tab : data.path("tabs")) {
            tabs.add(tab(tab, expenses, "http://" + call.header("Host")));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("__typename", "EGDSTabs");
        content.put("selectedTabId", data.path("selectedTabId").asText());
        content.put("tabs", tabs);
        return Map.of("fetchSpenderExpenseList", Map.of("header", Map.of("primaryButton", primaryButton()), "content", content));
    }

    Object landing(JsonNode variables, Call call) {
        List<JsonNode> expenses = expenses(variables);
        List<Object> cards = new ArrayList<>();
        for (JsonNode tab : data.path("tabs")) {
            Set<String> wanted = new LinkedHashSet<>();
            tab.path("statuses").forEach(status -> wanted.add(status.asText()));
            int count = 0;
            Map<String, BigDecimal> totals = new TreeMap<>();
            for (JsonNode expense : expenses) {
                if (wanted.contains(expense.path("status").asText())) {
                    count++;
                    totals.merge(expense.path("currency").asText(), new BigDecimal(expense.path("amount").asText()), BigDecimal::add);
                }
            }
            List<String> secondaries = new ArrayList<>();
            secondaries.add(count + (count == 1 ? " expense" : " expenses"));
            totals.forEach((currency, total) -> secondaries.add(currency + " " + total.toPlainString()));
            cards.add(Map.of("__typename", "SlimCard", "primary", tab.path("label").asText(), "secondaries", secondaries,
                    "action", openList()));
        }
        JsonNode landing = data.path("landing");
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("__typename", "LandingView");
        view.put("title", Map.of("text", landing.path("title").asText(), "headingType", "HEADING_1"));
        view.put("subTitle", Map.of("text", landing.path("subTitle").asText(), "style", "PARAGRAPH_1"));
        view.put("buttonContainer", Map.of("__typename", "ButtonContainer", "buttons", List.of(
                Map.of("__typename", "UIPrimaryButton", "primary", landing.path("listButton").asText(), "action", openList()),
                Map.of("__typename", "UISecondaryButton", "primary", data.path("primaryButton").path("text").asText(), "action", uploadPhoto()))));
        view.put("slimCardContainer", Map.of("__typename", "SlimCardContainer", "heading", landing.path("cardsHeading").asText(), "cards", cards));
        return Map.of("expenseLandingView", view);
    }

    /** Opens the expense list: its query by the name that the app sends for it. */
    private static Map<String, Object> openList() {
        return Map.of("__typename", "ExpenseLoadUIAction", "query", Map.of("name", LIST_OPERATION, "parameters", List.of()),
                "analytics", Map.of("referrerId", "expense.landing.list"));
    }

    private List<JsonNode> expenses(JsonNode variables) {
        List<JsonNode> expenses = new ArrayList<>();
        for (JsonNode expense : data.path("expenses")) {
            String kind = expense.path("kind").asText();
            if (variables.path("isTrip").asBoolean(false) && !kind.equals("trip")
                    || variables.path("isExpense").asBoolean(false) && !kind.equals("expense")) {
                continue;
            }
            expenses.add(expense);
        }
        return expenses;
    }

    private Map<String, Object> tab(JsonNode tab, List<JsonNode> expenses, String root) {
        Set<String> wanted = new LinkedHashSet<>();
        tab.path("statuses").forEach(status -> wanted.add(status.asText()));
        Set<String> statuses = new LinkedHashSet<>();
        Set<String> categories = new LinkedHashSet<>();
        List<Object> cards = new ArrayList<>();
        for (JsonNode expense : expenses) {
            String status = expense.path("status").asText();
            if (!wanted.contains(status)) {
                continue;
            }
            String category = expense.path("category").asText();
            statuses.add(status);
            categories.add(category);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("title", Map.of("text", expense.path("merchant").asText()));
            card.put("value", Map.of("text", expense.path("currency").asText() + " " + expense.path("amount").asText()));
            card.put("status", status);
            card.put("filterableValues", List.of(filterValue("status", status), filterValue("category", category)));
            card.put("action", Map.of("__typename", "UILinkAction",
                    "resource", Map.of("value", root + DETAILS + "/" + expense.path("id").asText()),
                    "analytics", Map.of("referrerId", "expense.list.details")));
            cards.add(card);
        }
        List<Object> pills = new ArrayList<>();
        for (String status : statuses) {
            pills.add(Map.of("__typename", "EGDSStandardPill", "primary", status, "selected", false, "disabled", false,
                    "action", Map.of("__typename", "UIFilterAction", "filterValue", filterValue("status", status))));
        }
        List<Object> options = new ArrayList<>();
        for (String category : categories) {
            options.add(Map.of("__typename", "EGDSBasicOption", "label", category, "value", category, "selected", false));
        }
        Map<String, Object> searchPanel = new LinkedHashMap<>();
        searchPanel.put("__typename", "ExpenseSearchPanel");
        searchPanel.put("quickFilters", pills);
        searchPanel.put("searchCriterias", List.of(Map.of("__typename", "EGDSBasicSelect", "label", "category", "options", options)));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("__typename", "ExpenseListContent");
        list.put("emptyState", Map.of("__typename", "UIEmptyState",
                "heading", data.path("emptyState").path("heading").asText(),
                "message", data.path("emptyState").path("message").asText()));
        list.put("statusCards", cards);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "EGDSTab");
        result.put("tabId", tab.path("tabId").asText());
        result.put("label", tab.path("label").asText());
        result.put("content", List.of(searchPanel, list));
        return result;
    }

    private static Map<String, Object> filterValue(String id, String value) {
        return Map.of("__typename", "StringFilterValue", "id", id, "value", value);
    }

    private Object primaryButton() {
        return Map.of("__typename", "UIPrimaryButton", "primary", data.path("primaryButton").path("text").asText(), "action", uploadPhoto());
    }

    private Object uploadPhoto() {
        JsonNode button = data.path("primaryButton");
        return Map.of("__typename", "UploadPhotoAction",
                "uploadPhotoDestination", Map.of("name", button.path("uploadQuery").asText(), "parameters", List.of()),
                "analytics", Map.of("referrerId", button.path("referrerId").asText()));
    }
}
