/*
 * Turns a package's full disclosure, rules, inclusions and exclusions, read from JSON, into HTML
 * fragments separated by <br/>. The three string lists are joined directly. Rules go through
 * Rule.getMessageDetails, which needs a Context for the localized date phrase.
 */
package com.dravavo.app.entity.event;

import android.content.Context;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Rules and Regulation class
 */
public class RulesAndRegulations implements JsonObject {
    @JsonProperty("full_disclosure")
    private List<String> fullDisclosureList = new ArrayList<>();

    @JsonProperty("rules")
    private List<Rule> ruleList = new ArrayList<>();

    @JsonProperty("inclusions")
    private List<String> inclusionsList = new ArrayList<>();

    @JsonProperty("exclusions")
    private List<String> exclusionsList = new ArrayList<>();

    public String getFullDisclosure() {
        return formatHtmlStringList(fullDisclosureList);
    }

    public String getInclusions() {
        return formatHtmlStringList(inclusionsList);
    }

    public String getExclusions() {
        return formatHtmlStringList(exclusionsList);
    }

    /**
     * Each non-null rule with non-empty text is added followed by <br/>, so the result ends with a
     * trailing <br/>, unlike the joined lists. For example, rules "A" and "B" give "A<br/>B<br/>";
     * no usable rules give "".
     */
    public String getRules(final Context context) {
        final StringBuilder rulesInfo = new StringBuilder();
        for (Rule rule : ruleList) {
            if (rule != null) {
                String rulesMsg = rule.getMessageDetails(context);
                if (CollectionUtils.isNotEmpty(rulesMsg)) {
                    rulesInfo.append(rulesMsg).append("<br/>");
                }
            }
        }
        return rulesInfo.toString();
    }

    /**
     * StringUtils.join puts the separator only between items: ["a", "b"] gives "a<br/>b" and an
     * empty list gives "". A null list gives null.
     */
    private String formatHtmlStringList(final List<String> list) {
        // Join the texts in the list, separated by "<br/>".
        return StringUtils.join(list, "<br/>");
    }
}
