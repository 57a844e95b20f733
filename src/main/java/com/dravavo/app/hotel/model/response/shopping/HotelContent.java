/*
 * Holds a hotel's amenity lists and description texts and turns them into display strings. Both
 * lists start empty, but the setters store whatever they get, so join and the count treat a null
 * list as empty. hasPoliciesOrFees counts a text that is null or only whitespace as absent.
 * hasAmenities and the count look only at the property list, never at room amenities.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a hotel says of itself: its amenities (of the property and of its rooms, with a
 * description) and its policy and fee texts (HTML).
 */
public class HotelContent implements JsonObject {

    /**
     * Start empty, so a hotel that never receives amenities has no null lists.
     */
    private List<String> propertyAmenities = new ArrayList<>();
    private List<String> roomAmenities = new ArrayList<>();
    private String propertyAmenityDescription;
    private String mandatoryFeesAndTaxesDescription;
    private String feeDescription;
    private String policyDescription;
    private String knowBeforeYouGoDescription;

    public List<String> getPropertyAmenities() { return propertyAmenities; }
    public void setPropertyAmenities(List<String> propertyAmenities) { this.propertyAmenities = propertyAmenities; }
    public List<String> getRoomAmenities() { return roomAmenities; }
    public void setRoomAmenities(List<String> roomAmenities) { this.roomAmenities = roomAmenities; }
    public String getPropertyAmenityDescription() { return propertyAmenityDescription; }
    public void setPropertyAmenityDescription(String description) { this.propertyAmenityDescription = description; }
    public String getMandatoryFeesAndTaxesDescription() { return mandatoryFeesAndTaxesDescription; }
    public void setMandatoryFeesAndTaxesDescription(String description) { this.mandatoryFeesAndTaxesDescription = description; }
    public String getFeeDescription() { return feeDescription; }
    public void setFeeDescription(String feeDescription) { this.feeDescription = feeDescription; }
    public String getPolicyDescription() { return policyDescription; }
    public void setPolicyDescription(String policyDescription) { this.policyDescription = policyDescription; }
    public String getKnowBeforeYouGoDescription() { return knowBeforeYouGoDescription; }
    public void setKnowBeforeYouGoDescription(String description) { this.knowBeforeYouGoDescription = description; }

    public boolean hasAmenities() {
        // Only property amenities count; room amenities don't.
        return propertyAmenities != null && !propertyAmenities.isEmpty();
    }

    /** Whether any of the four policy and fee texts has something to say. */
    public boolean hasPoliciesOrFees() {
        return hasText(mandatoryFeesAndTaxesDescription) || hasText(feeDescription)
                || hasText(policyDescription) || hasText(knowBeforeYouGoDescription);
    }

    public int getPropertyAmenitiesCount() {
        // A null list counts as zero, which also caps getFormattedTopPropertyAmenities.
        return propertyAmenities == null ? 0 : propertyAmenities.size();
    }

    /** The first count amenities of the property, joined by the separator. */
    public String getFormattedTopPropertyAmenities(int count, String separator) {
        // The count is capped at the list size. With ["Pool", "Gym"] and ", ", a count of 3 gives
        // "Pool, Gym" and a count of 1 gives "Pool".
        return join(propertyAmenities.subList(0, Math.min(count, getPropertyAmenitiesCount())), separator);
    }

    public String getFormattedPropertyAmenities(String separator) {
        return join(propertyAmenities, separator);
    }

    public String getFormattedRoomAmenities(String separator) {
        return join(roomAmenities, separator);
    }

    /** The property's amenities described in HTML; empty when there is no description. */
    public String getFormattedPropertyAmenityDescription() {
        return propertyAmenityDescription == null ? "" : propertyAmenityDescription;
    }

    private static String join(List<String> items, String separator) {
        // String.join writes each element in list order with the separator between them, so
        // ["Wi-Fi", "Spa"] with " | " gives "Wi-Fi | Spa", and an empty list gives "".
        return items == null ? "" : String.join(separator, items);
    }

    private static boolean hasText(String text) {
        // Trims first, so a text of only spaces counts as having no text.
        return text != null && !text.trim().isEmpty();
    }
}
