/*
 * Ties each feature to the config key string it is looked up by, held in the public final
 * configFlag field.
 */
package com.dravavo.app.enums;

/**
 * Features that are tested or turned on one by one; each reads the remote config's flag of its
 * name (remote_config), which is off unless set.
 */
public enum FeatureFlag {
    LOUNGEBUDDY("feature_loungebuddy"),
    DRAFT_TRIPS("feature_draft_trips"),
    SORT_FLIGHTS_BY_PRICE("feature_sort_flights_by_price");

    public final String configFlag;

    FeatureFlag(String configFlag) {
        this.configFlag = configFlag;
    }
}
