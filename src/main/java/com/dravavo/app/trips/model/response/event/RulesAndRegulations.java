/*
 * Holds the rules and regulations of a booking as four lists read from JSON: full disclosure,
 * rules, inclusions and exclusions. The three string lists are joined into one string with an
 * encoded separator. The rule list is rendered by asking each Rule for its message details and
 * joining the results with a different encoded separator.
 */
package com.dravavo.app.trips.model.response.event;

import checks.ValueChecks;

import text.ListJoiner;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import resources.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

import base.platform.common.model.ResponseModel;

/**
 * POJO class for rules and regulations.
 */

public class RulesAndRegulations implements ResponseModel {

    /**
     * All four lists start empty, so a response that leaves out a key gives an empty list instead
     * of null.
     */
    @JsonProperty("full_disclosure")
    private List<String> fullDisclosureList = new ArrayList<>();
    @JsonProperty("rules")
    private List<Rule> ruleList = new ArrayList<>();
    @JsonProperty("inclusions")
    private List<String> inclusionsList = new ArrayList<>();
    @JsonProperty("exclusions")
    private List<String> exclusionsList = new ArrayList<>();

    private String formatHtmlStringList(List<String> stringList) {
        // Shared by the three string-list getters, so they all use the same separator.
        return ListJoiner.join(stringList, EncodedStrings.get("47870"));
    }

    public String getExclusions() {
        return formatHtmlStringList(this.exclusionsList);
    }

    public String getFullDisclosure() {
        return formatHtmlStringList(this.fullDisclosureList);
    }

    public String getInclusions() {
        return formatHtmlStringList(this.inclusionsList);
    }

    /**
     * Builds a new string on each call and leaves the rule list unchanged.
     */
    public String getRules(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Rule rule : this.ruleList) {
            // Null list entries are skipped instead of causing an exception.
            if (null != rule) {
                final String messageDetails = rule.getMessageDetails(context);
                // Only non-empty details are kept. A rule with an empty message still produces
                // Rule's fallback text, so it is not dropped here.
                if (ValueChecks.isNotEmptyText(messageDetails)) {
                    stringBuilder.append(messageDetails);
                    // The separator follows every kept entry, including the last one: rules A and
                    // B give "A", separator, "B", separator. No kept rules give an empty string.
                    stringBuilder.append(EncodedStrings.get("47871"));
                }
            }
        }
        return stringBuilder.toString();
    }
}
