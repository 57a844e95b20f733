/*
 * Abstract base for trip events, read polymorphically by Jackson. The JSON "type" property picks
 * one of five registered subclasses, with NoClass as defaultImpl. eventDate is parsed by
 * DateTimeDeserializer. Subclasses fix getType, and the flight and hotel events also override the
 * action count and the directions action.
 */
package com.dravavo.common.model;

import com.dravavo.common.model.action.DirectionsAction;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.NoClass;

import org.joda.time.DateTime;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property="type",
        defaultImpl = NoClass.class
)

@JsonSubTypes({
        @JsonSubTypes.Type(value = WearHotelEvent.class, name = "HOTEL"),
        @JsonSubTypes.Type(value = WearFlightEvent.class, name = "FLIGHT"),
        @JsonSubTypes.Type(value = WearCarEvent.class, name = "CAR"),
        @JsonSubTypes.Type(value = WearTrainEvent.class, name = "TRAIN"),
        @JsonSubTypes.Type(value = WearHiredCarEvent.class, name = "HIRED_CAR")
})

public abstract class WearEvent implements JsonObject {

    // getType() never reads this field, because each subclass returns its own fixed constant.
    protected String type;

    // Protected so that subclass constructors and date formatting can use it directly.
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected org.joda.time.DateTime eventDate;

    private String bookingReference;

    public DateTime getEventDate() {
        return eventDate;
    }

    public void setEventDate(DateTime eventDate) {
        this.eventDate = eventDate;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    // Default of 3 actions; the flight and hotel events return 5 instead.
    public int getActionCount() {
        return 3;
    }

    // Null means there are no directions, and the flight and hotel events build one from their
    // coordinates.
    public DirectionsAction getDirectionsAction() {
        return null;
    }

    public abstract TripEventType getType();

}
