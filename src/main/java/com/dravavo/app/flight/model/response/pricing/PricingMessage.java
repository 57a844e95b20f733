/*
 * Describes one message attached to a price, with its importance, issuer, title, short text and
 * extended text, bound to JSON through snake_case keys. Two messages count as equal when all five
 * fields match, so sets and maps treat such messages as a single key.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.dravavo.app.util.NullSafeEquality;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.Arrays;

import static com.google.common.base.MoreObjects.toStringHelper;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class PricingMessage
{
	/**
	 * Importance and issuer are free strings; nothing in this class restricts their values.
	 */
	private String importance;
	private String issuer;
	private String title;
	private String message;
	private String extendedMessage;

	public String getImportance()
	{
		return importance;
	}

	public void setImportance(String importance)
	{
		this.importance = importance;
	}

	public String getIssuer()
	{
		return issuer;
	}

	public void setIssuer(String issuer)
	{
		this.issuer = issuer;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getExtendedMessage()
	{
		return extendedMessage;
	}

	public void setExtendedMessage(String extendedMessage)
	{
		this.extendedMessage = extendedMessage;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same five fields that equals compares, so equal messages always get equal
		// hashes; Arrays.hashCode counts a null field as zero.
		return Arrays.hashCode(new Object[] {importance, issuer, title, message, extendedMessage});
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (!(obj instanceof PricingMessage))
		{
			return false;
		}
		else
		{
			PricingMessage typedObj = (PricingMessage) obj;
			// Each field goes through NullSafeEquality.equal and any mismatch among the five
			// returns false; the order of the checks does not change the result.
			if (!NullSafeEquality.equal(importance, typedObj.importance) || !NullSafeEquality.equal(issuer, typedObj.issuer)
					|| !NullSafeEquality.equal(message, typedObj.message) || !NullSafeEquality.equal(extendedMessage, typedObj.extendedMessage) || !NullSafeEquality.equal(title, typedObj.title))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	@Override
	public String toString()
	{
		return toStringHelper(this)
			.add("importance", importance)
			.add("issuer", issuer)
			.add("title", title)
			.add("message", message)
			.add("extendedMessage", extendedMessage)
			.omitNullValues()
			.toString();
	}
}
