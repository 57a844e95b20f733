/*
 * The expense list of the back-end stand-in (see BackendServer), written from the app's
 * ExpenseListQuery and its response adapter: the spender's expenses of /backend/expenses.json
 * sorted into the tabs of that file by status, each tab with quick filter pills (one per status
 * in it), a category select (one option per category in it) and a status card per expense
 * carrying its status and category as filter values. The variables isTrip and isExpense keep
 * only the expenses of that kind when true. The landing (ExpenseLandingQuery) sums the same
 * expenses up: a card per tab with its count and totals by currency, and buttons that open the
 * list and add a receipt.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import stubs.backend.BackendServer.Call;

public final class Expenses {

    /** The operation name that the app sends with its expense list query (ExpenseListQuery.name()). */
    public static final String LIST_OPERATION = "PPr8B";
    /** The operation name that the app sends with its expense landing query (ExpenseLandingQuery.name()). */
    public static final String LANDING_OPERATION = "PPrex";

    private final JsonNode data;

    public Expenses(JsonNode data) {
        this.data = data;
    }

    Object list(JsonNode variables, Call call) {
        List<JsonNode> expenses = expenses(variables);
        List<Object> tabs = new ArrayList<>();
        for (JsonNode tab : data.path("tabs")) {
            tabs.add(tab(tab, expenses));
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

    private Map<String, Object> tab(JsonNode tab, List<JsonNode> expenses) {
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
