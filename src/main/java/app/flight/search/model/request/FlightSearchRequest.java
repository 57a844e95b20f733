/*
 * Pairs a search form model with the FlightSearchParams built from it. The form-input constructor
 * stores the form, then picks the round-trip or one-way factory by the form's isRoundTrip flag.
 * Date and city getters read the form, while cabin class and legs read the built params, and
 * equality and hashing use only the params.
 */
package app.flight.search.model.request;

import com.dravavo.app.entity.Place;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import app.flight.search.model.CabinClass;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormModel;
import com.travel.app.model.ApiModel;

import org.joda.time.LocalDate;

/**
 * Flight search request built from the search form input, holding the derived request params.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlightSearchRequest implements ApiModel {

    private FlightSearchFormModel flightSearchFormInput;
    private FlightSearchParams flightSearchRequestParams;

    /**
     * After this constructor both fields are null, and each getter that reads through the form or
     * params then throws NullPointerException.
     */
    public FlightSearchRequest() {
    }

    public FlightSearchRequest(FlightSearchFormModel flightSearchFormInput) {
        this.flightSearchFormInput = flightSearchFormInput;
        // Must run after the form is stored, since buildRequestParams reads it.
        this.flightSearchRequestParams = buildRequestParams();
    }

    /**
     * Assigns the field and also returns it, so the constructor's assignment stores the same
     * object again.
     */
    private FlightSearchParams buildRequestParams() {
        if (flightSearchFormInput.isRoundTrip()) {
            flightSearchRequestParams = FlightSearchParams.createRoundTripParams(flightSearchFormInput);
        } else {
            flightSearchRequestParams = FlightSearchParams.createOneWayParams(flightSearchFormInput);
        }
        return flightSearchRequestParams;
    }

    /**
     * Requests built from different forms are equal when their params are, so legs, cabin class
     * and refundability decide it, not the form.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FlightSearchRequest that = (FlightSearchRequest) o;

        return flightSearchRequestParams != null ? flightSearchRequestParams.equals(that.flightSearchRequestParams)
                : that.flightSearchRequestParams == null;
    }

    public CabinClass getCabinClass() {
        return flightSearchRequestParams.getCabinClass();
    }

    public LocalDate getDepartureDate() {
        return flightSearchFormInput.getDepartureDate();
    }

    public Place getDestinationCity() {
        return flightSearchFormInput.getDestinationCity();
    }

    public FlightSearchFormModel getFlightSearchFormInput() {
        return flightSearchFormInput;
    }

    public FlightSearchParams getFlightSearchRequestParams() {
        return flightSearchRequestParams;
    }

    public Place getOriginCity() {
        return flightSearchFormInput.getOriginCity();
    }

    public List<OriginDestinationRequest> getOriginDestinationRequests() {
        return flightSearchRequestParams.getOriginDestinationRequests();
    }

    public LocalDate getReturnDate() {
        return flightSearchFormInput.getReturnDate();
    }

    @Override
    public int hashCode() {
        return flightSearchRequestParams != null ? flightSearchRequestParams.hashCode() : 0;
    }
}
