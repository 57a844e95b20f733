/*
 * Deserializes a user's list of scope strings from JSON. isArranger then checks whether any of
 * them is one of the fixed scope strings held in the private enum.
 */
package com.dravavo.app.entity;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Holds the authentication scopes of a user
 */
@Deprecated
public class AuthenticatedProfile implements JsonObject {

    /**
     * Each constant's string is matched exactly against the deserialized scopes with
     * List.contains. Adding a constant widens what counts as an arranger.
     */
    private enum ArrangerScope {

        ARRANGE_VIEW("trips.arrange.view"),
        ARRANGE_GLOBAL_VIEW("trips.view.globalarranger"),
        ARRANGE_ASSIGN_COMPANIES("user.arrangerassign.companies"),
        ARRANGE_DIRECT("user.arrange.directarrangees"),
        ARRANGE_COMPANY("user.arrange.owncompany");

        private final String stringValue;

        ArrangerScope(final String stringValue) {
            this.stringValue = stringValue;
        }

        public final String getStringValue() {
            return this.stringValue;
        }
    }

    @JsonProperty("scopes")
    private List<String> scopes;

    public List<String> getScopes() {
        return this.scopes;
    }

    /**
     * Returns false when scopes is null or empty. Otherwise it returns true at the first enum
     * value found; for example, scopes ["trips.arrange.view"] gives true on the first pass.
     */
    public boolean isArranger() {
        boolean returnValue = false;
        if (CollectionUtils.isNotEmpty(this.scopes)) {
            for (final ArrangerScope arrangerScope : ArrangerScope.values()) {
                if (this.scopes.contains(arrangerScope.getStringValue())) {
                    returnValue = true;
                    break;
                }
            }
        }
        return returnValue;
    }
}
