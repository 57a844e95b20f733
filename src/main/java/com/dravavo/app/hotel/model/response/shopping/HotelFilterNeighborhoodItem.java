/*
 * Holds one neighbourhood entry that HotelFilters lists in a search's metrics; it has getters
 * only, and applied starts false.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/**
 * A neighbourhood that hotels found lie in: its region id, its name, and whether the search was
 * narrowed to it.
 */
public class HotelFilterNeighborhoodItem implements JsonObject {

    private String gaiaId;
    private String label;
    private boolean applied;

    public String getGaiaId() { return gaiaId; }
    public String getLabel() { return label; }
    public boolean isApplied() { return applied; }
}
