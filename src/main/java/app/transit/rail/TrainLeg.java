/*
 * Holds one train segment of a journey, filled by Jackson from JSON keys such as
 * departure_date_time, and derives display text from it. Date-time strings stay raw and are parsed
 * into Joda DateTime only when a getter runs, and getTrainLabel builds on getTrainCarrierName so
 * the carrier fallback also shapes the label.
 */
package app.transit.rail;

import format.DurationFormatter;

import text.StringChecks;

import security.codec.StringCodec;

import android.content.Context;
import android.content.res.Resources;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import app.transit.core.data.ApiModel;

import org.joda.time.DateTime;

public class TrainLeg implements ApiModel {

    @JsonProperty("amenities")
    private List<Amenity> amenities;

    @JsonProperty("arrival_date_time")
    private String arrivalDateTime;

    @JsonProperty("carrier")
    private RailCarrier carrier;

    @JsonProperty("departure_date_time")
    private String departureDateTime;

    @JsonProperty("destination")
    private Station destination;

    @JsonProperty("duration_minutes")
    private int durationMinutes;

    @JsonProperty("mode_of_transfer")
    private TransportMode modeOfTransfer;

    @JsonProperty("mode_of_transport")
    private TransportMode modeOfTransport;

    @JsonProperty("origin")
    private Station origin;

    @JsonProperty("train_number")
    private String trainNumber;

    @JsonProperty("train_type_code")
    private String trainTypeCode;

    @JsonProperty("train_type_name")
    private String trainTypeName;

    public List<Amenity> getAmenities() {
        return this.amenities;
    }

    /**
     * Walks the amenities in list order and, for each whose icon resource id is not -1, appends
     * that icon's string followed by the same separator resource twice; entries with -1 add
     * nothing, so an empty list or one where every id is -1 yields an empty string.
     */
    public String getAmenityIconMessage(Resources r) {
        StringBuilder message = new StringBuilder();
        for (Amenity amenity : this.amenities) {
            int iconId = amenity.getIconResId();
            if (iconId != -1) {
                message.append(r.getString(iconId));
                message.append(r.getString(2132018653));
                message.append(r.getString(2132018653));
            }
        }
        return message.toString();
    }

    /**
     * Parses the stored string on every call instead of caching a DateTime, so a malformed value
     * only surfaces here as a parse exception.
     */
    public DateTime getArrivalDateTime() {
        return DateTime.parse(this.arrivalDateTime);
    }

    public RailCarrier getCarrier() {
        return this.carrier;
    }

    public DateTime getDepartureDateTime() {
        return DateTime.parse(this.departureDateTime);
    }

    public Station getDestination() {
        return this.destination;
    }

    public int getDurationMinutes() {
        return this.durationMinutes;
    }

    public String getDurationString(Context context) {
        return DurationFormatter.format(context, this.durationMinutes);
    }

    public TransportMode getModeOfTransfer() {
        return this.modeOfTransfer;
    }

    public TransportMode getModeOfTransport() {
        return this.modeOfTransport;
    }

    public Station getOrigin() {
        return this.origin;
    }

    /**
     * Uses the carrier's name only when a carrier is set and its name is non-empty; otherwise
     * returns a fixed decoded fallback string.
     */
    public String getTrainCarrierName() {
        if (this.carrier != null && StringChecks.isNotEmpty(this.carrier.getName())) {
            return this.carrier.getName();
        }
        return StringCodec.decode("yEK");
    }

    /**
     * Joins the carrier name with either a decoded prefix plus the train number or, when the
     * number is empty, a decoded fallback, then trims so whitespace at either end of the joined
     * text is dropped.
     */
    public String getTrainLabel() {
        CharSequence nameString;
        String carrierName = getTrainCarrierName();
        if (StringChecks.isNotEmpty(this.trainNumber)) {
            nameString = StringCodec.decode("yEQ") + this.trainNumber;
        } else {
            nameString = StringCodec.decode("yEZ");
        }
        return (carrierName + nameString).trim();
    }

    public String getTrainNumber() {
        return this.trainNumber;
    }

    public String getTrainTypeCode() {
        return this.trainTypeCode;
    }

    public String getTrainTypeName() {
        return this.trainTypeName;
    }

    public void setCarrier(RailCarrier carrier) {
        this.carrier = carrier;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setTrainTypeCode(String trainTypeCode) {
        this.trainTypeCode = trainTypeCode;
    }
}
