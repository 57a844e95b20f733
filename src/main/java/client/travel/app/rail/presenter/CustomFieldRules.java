/*
 * isSatisfied looks only at the first cost centre: any non-null selection passes, null fails, and
 * a null options throws NullPointerException.
 */
package client.travel.app.rail.presenter;

import app.rail.search.RailSearchOptions;

/**
 * The rule that the custom data fields (cost centres) of a rail search must meet before they are
 * sent: one of the offered fields is selected.
 */
public final class CustomFieldRules {

    private CustomFieldRules() {
    }

    public static boolean isSatisfied(RailSearchOptions options) {
        return options.getSelectedCostCenterOne() != null;
    }
}
