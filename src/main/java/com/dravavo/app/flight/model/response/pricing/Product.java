/*
 * Represents one flight offer: its travelers, search id, pricing, reservations, policy violations,
 * search details and the origin-destinations that hold its segments. Helper getters flatten those
 * origin-destinations into all, outbound or inbound segments and sum their durations. Identity
 * rests on the origin-destinations alone, so equals and hashCode ignore price, travelers and
 * reservations.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.dravavo.app.flight.model.response.ProductPricing;
import com.dravavo.app.flight.model.response.Reservation;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.OriginDestination;
import com.dravavo.app.flight.model.response.results.PolicyViolation;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.google.common.base.MoreObjects.toStringHelper;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Product
{

	/**
	 * Starts empty and setTravelers ignores null, so getTravelers never returns null.
	 */
	private List<Traveler> travelers = new ArrayList<>();

	private String searchId;
	private ProductPricing pricing;
	private List<Reservation> reservations;
	@JsonProperty("policy_violations")
	private List<PolicyViolation> policyViolations;
	/**
	 * Starts as an empty list, but setOriginDestinations accepts null too, and a null list makes
	 * getAllSegments and getDuration throw NullPointerException.
	 */
	private List<OriginDestination> originDestinations = new ArrayList<>();
	private ProductSearchInformation productSearchInformation;
	/**
	 * A single reservation held apart from the reservations list; the two are set independently of
	 * each other.
	 */
	private Reservation mreservation;

	public String getSearchId()
	{
		return searchId;
	}

	public void setSearchId(String searchId)
	{
		this.searchId = searchId;
	}

	public ProductPricing getPricing()
	{
		return pricing;
	}

	public void setPricing(ProductPricing pricing)
	{
		this.pricing = pricing;
	}

	public List<Reservation> getReservations()
	{
		return reservations;
	}

	public void setReservations(List<Reservation> reservations)
	{
		this.reservations = reservations;
	}

	public List<PolicyViolation> getPolicyViolations()
	{
		return policyViolations;
	}

	public void setPolicyViolations(List<PolicyViolation> policyViolations)
	{
		this.policyViolations = policyViolations;
	}

	public boolean isOutOfPolicy()
	{
		// True when policyViolations has entries, as judged by CollectionUtils.isNotEmpty.
		return CollectionUtils.isNotEmpty(policyViolations);
	}

	public List<OriginDestination> getOriginDestinations()
	{
		return originDestinations;
	}

	public void setOriginDestinations(List<OriginDestination> originDestinations)
	{
		this.originDestinations = originDestinations;
	}

	public ProductSearchInformation getProductSearchInformation()
	{
		return productSearchInformation;
	}

	public void setProductSearchInformation(ProductSearchInformation productSearchInformation)
	{
		this.productSearchInformation = productSearchInformation;
	}

	@JsonIgnore
	public List<FlightSegment> getAllSegments()
	{
		List<FlightSegment> allSegments = new ArrayList<>();
		for (OriginDestination originDestination: originDestinations)
		{
			// Null origin-destinations are skipped; the rest contribute their segments in list
			// order, outbound before inbound.
			if (originDestination != null) allSegments.addAll(originDestination.getSegments());
		}
		return allSegments;
	}

	// The first origin-destination holds the outbound segments, the second one the inbound segments

	@JsonIgnore
	public List<FlightSegment> getOutboundSegments()
	{
		// Returns an empty list when there are no origin-destinations or the first one is null.
		return !originDestinations.isEmpty() && originDestinations.get(0) != null ? originDestinations.get(0).getSegments() : Collections.<FlightSegment>emptyList();
	}

	@JsonIgnore
	public List<FlightSegment> getInboundSegments()
	{
		// A one-way offer with a single origin-destination yields an empty list here.
		return !originDestinations.isEmpty() && originDestinations.size() > 1 ? originDestinations.get(1).getSegments() : Collections.<FlightSegment>emptyList();
	}

	@JsonIgnore
	public int getDuration()
	{
		int duration = 0;
		for (OriginDestination originDestination : getOriginDestinations())
		{
			// Sums each origin-destination's duration: legs of 120 and 95 give 215, and no legs
			// give 0.
			duration += originDestination.getDuration();
		}
		return duration;
	}

	public List<Traveler> getTravelers()
	{
		return travelers;
	}

	public void setTravelers(List<Traveler> travelers)
	{
		if (travelers != null)
		{
			this.travelers = travelers;
		}
	}

	public Reservation getReservation()
	{
		return mreservation;
	}

	public void setReservation(Reservation reservation)
	{
		mreservation = reservation;
	}

	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}

		if (!(object instanceof Product))
		{
			return false;
		}

		// Products are equal when their origin-destinations are equal
		Product objProduct = (Product) object;
		// Two offers with the same routes but different prices or travelers compare equal, which
		// matters when they are used as set members or map keys.
		return Objects.equal(originDestinations, objProduct.originDestinations);
	}

	@Override
	public int hashCode()
	{
		// Hashes only originDestinations, in step with equals.
		return Arrays.hashCode(new Object[] {originDestinations});
	}

	@Override
	public String toString()
	{
		return toStringHelper(this)
			.add("reservations", reservations)
			.add("policyViolations", getPolicyViolations())
			.add("originDestinations", originDestinations)
			.add("pricing", pricing)
			.omitNullValues()
			.toString();
	}
}
