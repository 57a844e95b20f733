/*
 * Models the result of a hotel booking call and derives the app's view of it from the JSON. Every
 * derived method goes through getFirstLodgingBookingStatus, which takes the lodging status of the
 * first itinerary item only and ignores any later items. From that status the class decides
 * success from the status string, exposes the first error and its code, and scans all errors for
 * given codes. It also returns updated rate data that applyChangesTo can merge into a
 * RoomRateDetails, and turns the first error code into a localized message. The @JsonIgnore marks
 * keep these derived values out of serialization.
 */
package com.dravavo.app.hotel.model.response.checkout;

import android.content.Context;
import android.text.TextUtils;

import com.dravavo.app.R;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelBookingResponse {

    /**
     * Null or empty when the response has no itinerary items. All derived methods then report no
     * status, no error and no success.
     */
    private List<ItineraryItemStatus> itineraryItemsStatus;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItineraryItemStatus {
        private HtsLodgingBookingStatus htsLodgingBookingStatus;

        public HtsLodgingBookingStatus getHtsLodgingBookingStatus() {
            return htsLodgingBookingStatus;
        }

        public void setHtsLodgingBookingStatus(HtsLodgingBookingStatus htsLodgingBookingStatus) {
            this.htsLodgingBookingStatus = htsLodgingBookingStatus;
        }
    }

    /**
     * Per-item booking outcome: a status string, identifiers, optional updated rate data, and an
     * error list that may be null, empty or hold null entries.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HtsLodgingBookingStatus {
        private String bookingReference;
        private String bookingStatus;
        private String itineraryId;
        private RateDetailsUpdate updatedInformation;
        private List<ApplicationError> errors;

        public String getBookingReference() {
            return bookingReference;
        }

        public void setBookingReference(String bookingReference) {
            this.bookingReference = bookingReference;
        }

        public String getItineraryId() {
            return itineraryId;
        }

        public void setItineraryId(String itineraryId) {
            this.itineraryId = itineraryId;
        }

        public String getBookingStatus() {
            return bookingStatus;
        }

        public void setBookingStatus(String bookingStatus) {
            this.bookingStatus = bookingStatus;
        }

        public RateDetailsUpdate getUpdatedInformation() {
            return updatedInformation;
        }

        public void setUpdatedInformation(RateDetailsUpdate updatedInformation) {
            this.updatedInformation = updatedInformation;
        }

        public List<ApplicationError> getErrors() {
            return errors;
        }

        public void setErrors(List<ApplicationError> errors) {
            this.errors = errors;
        }

        /**
         * Success means one of three exact, case-sensitive strings: "SUCCESS", "WARNING" or
         * "PENDING". A null status or any other text, such as "success", yields false.
         */
        @JsonIgnore
        public boolean wasSuccessful() {
            String status = this.bookingStatus;
            return "SUCCESS".equals(status) || "WARNING".equals(status) || "PENDING".equals(status);
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RateDetailsUpdate {
        private String opaqueData;
        private LocalizedAmounts prices;
        private String taxInformation;
        private RoomPricingByDay[] roomPricingByDayList;
        private RoomPricingPerStay roomPricingPerStay;

        public String getOpaqueData() {
            return opaqueData;
        }

        public void setOpaqueData(String opaqueData) {
            this.opaqueData = opaqueData;
        }

        public LocalizedAmounts getPrices() {
            return prices;
        }

        public void setPrices(LocalizedAmounts prices) {
            this.prices = prices;
        }

        public String getTaxInformation() {
            return taxInformation;
        }

        public void setTaxInformation(String taxInformation) {
            this.taxInformation = taxInformation;
        }

        public RoomPricingByDay[] getRoomPricingByDayList() {
            return roomPricingByDayList;
        }

        public void setRoomPricingByDayList(RoomPricingByDay[] roomPricingByDayList) {
            this.roomPricingByDayList = roomPricingByDayList;
        }

        public RoomPricingPerStay getRoomPricingPerStay() {
            return roomPricingPerStay;
        }

        public void setRoomPricingPerStay(RoomPricingPerStay roomPricingPerStay) {
            this.roomPricingPerStay = roomPricingPerStay;
        }

        /**
         * Merges this update into model in place, and a null model does nothing. Opaque data is
         * always copied, so a null value here sets the descriptor's data to null. Prices, day
         * pricing and stay pricing replace the model's values only when non-null, and tax
         * information only when non-empty, so an empty string keeps the old text. The model's
         * ATLANTIS descriptor must already exist.
         */
        public void applyChangesTo(RoomRateDetails model) {
            if (model != null) {
                model.getAtlantisRateDescriptor().setOpaqueData(opaqueData);
                if (prices != null) {
                    model.setPrices(prices);
                }
                if (!TextUtils.isEmpty(taxInformation)) {
                    model.setTaxInformation(taxInformation);
                }
                if (roomPricingByDayList != null) {
                    model.setRoomPricingByDayList(roomPricingByDayList);
                }
                if (roomPricingPerStay != null) {
                    model.setRoomPricingPerStay(roomPricingPerStay);
                }
            }

        }
    }

    /**
     * errorCode is a primitive long and reads 0 when absent, the same value
     * getPrimaryLodgingErrorCode uses for no error.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ApplicationError {
        private long errorCode;
        private String errorType;
        private String errorDescription;
        private String additionalInfo;

        public long getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(long errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public void setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
        }

        public String getAdditionalInfo() {
            return additionalInfo;
        }

        public void setAdditionalInfo(String additionalInfo) {
            this.additionalInfo = additionalInfo;
        }
    }

    public List<ItineraryItemStatus> getItineraryItemsStatus() {
        return itineraryItemsStatus;
    }

    public void setItineraryItemsStatus(List<ItineraryItemStatus> itineraryItemsStatus) {
        this.itineraryItemsStatus = itineraryItemsStatus;
    }


    /**
     * True only when a first lodging status exists and its own status check passes; an empty
     * itinerary list gives false.
     */
    @JsonIgnore()
    public boolean wasSuccessful() {
        HtsLodgingBookingStatus lodgingPart = getFirstLodgingBookingStatus();

        return lodgingPart != null && lodgingPart.wasSuccessful();
    }

    /**
     * Returns element 0 of the first status's error list, or null when there is no status or the
     * list is null or empty. That element may itself be null.
     */
    @JsonIgnore()
    public ApplicationError getPrimaryLodgingError() {
        HtsLodgingBookingStatus lodgingPart = getFirstLodgingBookingStatus();
        return lodgingPart != null && lodgingPart.getErrors() != null && !lodgingPart.getErrors().isEmpty() ?
                lodgingPart.getErrors().get(0) : null;

    }

    /**
     * Gives 0 when getPrimaryLodgingError returns null, so a missing error and an error coded 0
     * look the same to callers.
     */
    @JsonIgnore()
    public long getPrimaryLodgingErrorCode() {
        ApplicationError error = getPrimaryLodgingError();
        return error == null ? 0 : error.errorCode;

    }

    /**
     * Scans every error, skipping null entries, and returns true on the first whose code is 8 or
     * 50184. For example, codes 29 then 8 give true even though 29 comes first.
     */
    @JsonIgnore()
    public boolean hasPriceChangeError() {
        HtsLodgingBookingStatus lodgingPart = getFirstLodgingBookingStatus();

        if (lodgingPart != null && lodgingPart.getErrors() != null) {
            for (ApplicationError error : lodgingPart.getErrors()) {
                if (error != null && (error.errorCode == 8 || error.errorCode == 50184)) {
                    return true;
                }
            }
        }
        return false;

    }


    /**
     * Same scan, for code 29. Because it checks every entry, a list with 2 then 29 returns true
     * here, while getErrorDescription reads only the first code and shows the card-invalid text.
     */
    @JsonIgnore()
    public boolean hasNoInventoryError() {
        HtsLodgingBookingStatus lodgingPart = getFirstLodgingBookingStatus();

        if (lodgingPart != null && lodgingPart.getErrors() != null) {
            for (ApplicationError error : lodgingPart.getErrors()) {
                if (error != null && (error.errorCode == 29)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the updated information only when the first status has a non-null error list. With a
     * null list the result is null, even if updated information was sent.
     */
    @JsonIgnore()
    public RateDetailsUpdate getRateDetailsUpdate() {
        HtsLodgingBookingStatus lodgingPart = getFirstLodgingBookingStatus();
        return lodgingPart != null && lodgingPart.getErrors() != null ? lodgingPart.getUpdatedInformation() : null;
    }

    /**
     * Null when the list is null or empty or its first item is null; otherwise that item's status,
     * which may itself be null.
     */
    @JsonIgnore
    public HtsLodgingBookingStatus getFirstLodgingBookingStatus() {
        HtsLodgingBookingStatus lodgingPart = null;
        if (itineraryItemsStatus != null && !itineraryItemsStatus.isEmpty()) {
            ItineraryItemStatus itineraryStatus = itineraryItemsStatus.get(0);
            lodgingPart = itineraryStatus == null ? null : itineraryStatus.getHtsLodgingBookingStatus();
        }
        return lodgingPart;
    }


    /**
     * Needs a non-null Context for the string lookup. Codes 2 and 429 share the card-invalid text,
     * while 29, 430, 20482 and 423 each have their own. Anything else, including 0 for no error,
     * gets the generic booking error text; for example, a first error coded 430 returns the
     * card-expired string.
     */
    @JsonIgnore
    public String getErrorDescription(Context context) {
        String result = null;

        // maps the primary lodging error code to a user-facing message
        switch ((int) getPrimaryLodgingErrorCode()) {
            case 2: //fall through
            case 429:
                result = context.getString(R.string.hotelBooking_msg_cardInvalid);
                break;
            case 29:
                result = context.getString(R.string.hotelBooking_msg_roomNoLongerAvailable);
                break;
            case 430:
                result = context.getString(R.string.hotelBooking_msg_cardExpired);
                break;
            case 20482:
                result = context.getString(R.string.hotelBooking_msg_cardWillExpireBeforeCheckout);
                break;
            case 423:
                result = context.getString(R.string.hotelBooking_msg_checkinInvalid);
                break;
            default:
                result = context.getString(R.string.hotelBooking_msg_bookingError);

        }
        return result;
    }
}
