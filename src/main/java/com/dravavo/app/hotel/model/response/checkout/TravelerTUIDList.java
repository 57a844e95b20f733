/*
 * Keeps an array of long traveler ids for JSON mapping, with unknown properties ignored and a null
 * array omitted on output. Ids can also be appended one at a time.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.ArrayUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TravelerTUIDList {

	private long[] travelerTUIDs;

	/**
	 * @return the travelerTUIDs
	 */
	final public long[] getTravelerTUIDs() {
		return travelerTUIDs;
	}

	/**
	 * @param travelerTUIDs
	 *            the travelerTUIDs to set
	 */
	final public void setTravelerTUIDs(long[] travelerTUIDs) {
		this.travelerTUIDs = travelerTUIDs;
	}

	/**
	 * ArrayUtils.add returns a new array one longer, with the id at the end. A null array yields a
	 * one-element array, and duplicate ids are kept. The field is replaced, so arrays returned
	 * earlier by getTravelerTUIDs keep their old contents.
	 */
	final public long[] addTravelerTUID(long travelerTUID) {
		this.travelerTUIDs = ArrayUtils.add(travelerTUIDs, travelerTUID);
		return travelerTUIDs;
	}

}
