/*
 * Holds the outcome of a booking as plain JSON-bound values: the provider, the plating carrier,
 * reference codes, a last-ticketing date kept as unparsed text, the local booking time and any
 * provider error messages. Jackson maps each field through snake_case keys such as
 * plating_carrier, skips unknown keys on read and drops null fields on write.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import static com.google.common.base.MoreObjects.toStringHelper;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Booking
{
	private String provider;
	private String platingCarrier;
	private String lastTicketingDate;
	private String bookingReference;
	/**
	 * The airline's record locator, letters and digits, kept as a String.
	 */
	private String recordLocator;
	/**
	 * Joda LocalDateTime carries no time zone or offset, so the value is kept exactly as given
	 * with no conversion.
	 */
	private LocalDateTime bookingDateTime;
	/**
	 * Starts as an empty list so a response without messages still yields a list; setMessages
	 * replaces it with whatever it is given, null included.
	 */
	private List<AmadeusMessage> messages = new ArrayList<>();

	public String getProvider()
	{
		return provider;
	}

	public void setProvider(String provider)
	{
		this.provider = provider;
	}

	public String getPlatingCarrier()
	{
		return platingCarrier;
	}

	public void setPlatingCarrier(String platingCarrier)
	{
		this.platingCarrier = platingCarrier;
	}

	public String getLastTicketingDate()
	{
		return lastTicketingDate;
	}

	public void setLastTicketingDate(String lastTicketingDate)
	{
		this.lastTicketingDate = lastTicketingDate;
	}

	public String getBookingReference()
	{
		return bookingReference;
	}

	public void setBookingReference(String bookingReference)
	{
		this.bookingReference = bookingReference;
	}

	public String getRecordLocator()
	{
		return recordLocator;
	}

	public void setRecordLocator(String recordLocator)
	{
		this.recordLocator = recordLocator;
	}

	public LocalDateTime getBookingDateTime()
	{
		return bookingDateTime;
	}

	public void setBookingDateTime(LocalDateTime bookingDateTime)
	{
		this.bookingDateTime = bookingDateTime;
	}

	public List<AmadeusMessage> getMessages()
	{
		return messages;
	}

	public void setMessages(List<AmadeusMessage> messages)
	{
		this.messages = messages;
	}

	@Override
	public String toString()
	{
		// Lists the six scalar fields and skips the null ones; the messages list is not part of
		// the output.
		return toStringHelper(this)
			.add("provider", provider)
			.add("platingCarrier", platingCarrier)
			.add("lastTicketingDate", lastTicketingDate)
			.add("bookingReference", bookingReference)
			.add("recordLocator", recordLocator)
			.add("bookingDateTime", bookingDateTime)
			.omitNullValues()
			.toString();
	}
}
