/*
 * The expense list of the back-end stand-in (see BackendServer), written from the app's
 * ExpenseListQuery and its response adapter: the spender's expenses of /backend/expenses.json
 * sorted into the tabs of that file by status, each tab with quick filter pills (one per status
 * in it), a category select (one option per category in it) and a status card per expense
 * carrying its status and category as filter values. The variables isTrip and isExpense keep
 * only the expenses of that kind when true.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Call;

public final class Expenses {

    /** The operation name that the app sends with its expense list query (ExpenseListQuery.name()). */
    public static final String LIST_OPERATION = "PPr8B";

    private final JsonNode data;

    public Expenses(JsonNode data) {
        this.data = data;
    }

    Object list(JsonNode variables, Call call) {
        List<JsonNode> expenses = new ArrayList<>();
        for (JsonNode expense : data.path("expenses")) {
            String kind = expense.path("kind").asText();
            if (variables.path("isTrip").asBoolean(false) && !kind.equals("trip")
                    || variables.path("isExpense").asBoolean(false) && !kind.equals("expense")) {
                continue;
            }
            expenses.add(expense);
        }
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
        JsonNode button = data.path("primaryButton");
        return Map.of("__typename", "UIPrimaryButton", "primary", button.path("text").asText(),
                "action", Map.of("__typename", "UploadPhotoAction",
                        "uploadPhotoDestination", Map.of("name", button.path("uploadQuery").asText(), "parameters", List.of()),
                        "analytics", Map.of("referrerId", button.path("referrerId").asText())));
    }
}
