/*
 * Collects the rules text for a fare: full-disclosure note paragraphs, a list of MiniRule
 * summaries and a link. Both lists start empty, so callers can iterate over them when the response
 * omits those fields, but a setter or an explicit JSON null can still make them null.
 */
package com.dravavo.app.flight.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class RulesAndRegulations {
    private List<NoteParagraph> fullDisclosure = new ArrayList<>();
    private List<MiniRule> rules = new ArrayList<>();
    private String link;

    public List<NoteParagraph> getFullDisclosure() {
        return fullDisclosure;
    }

    public void setFullDisclosure(List<NoteParagraph> fullDisclosure) {
        this.fullDisclosure = fullDisclosure;
    }

    public List<MiniRule> getRules() {
        return rules;
    }

    public void setRules(List<MiniRule> rules) {
        this.rules = rules;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * An empty list is not null, so it still appears in the debug text. Only a null list or link
     * is dropped.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("fullDisclosure", fullDisclosure)
                .add("rules", rules)
                .add("link", link)
                .omitNullValues()
                .toString();
    }
}
