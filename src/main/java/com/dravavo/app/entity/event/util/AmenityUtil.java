/*
 * Joins amenity descriptions into one display string, skipping the ones that have no text.
 */
package com.dravavo.app.entity.event.util;

import com.dravavo.app.trips.model.response.event.Amenity;

import java.util.ArrayList;
import java.util.List;

public final class AmenityUtil {

    /**
     * Static helpers only; the private constructor stops instances.
     */
    private AmenityUtil() {
    }

    /** The amenities' descriptions, comma separated; empty for none. */
    public static String buildAmenityDescriptions(List<Amenity> amenities) {
        List<String> descriptions = new ArrayList<>();
        // A null list is handled like an empty one, so the result is "".
        if (amenities != null) {
            for (Amenity amenity : amenities) {
                // Null and empty descriptions are skipped so no stray separator appears; ["Wi-Fi",
                // null, "Pool"] gives "Wi-Fi, Pool".
                if (amenity.getDescription() != null && !amenity.getDescription().isEmpty()) {
                    descriptions.add(amenity.getDescription());
                }
            }
        }
        return String.join(", ", descriptions);
    }
}
