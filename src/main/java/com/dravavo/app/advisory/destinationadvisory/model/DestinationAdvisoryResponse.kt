/*
 * advisories defaults to an empty list, so when the answer has no advisories field, hasAdvisories
 * is false rather than failing.
 */
package com.dravavo.app.advisory.destinationadvisory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The advisory service's answer: the advisories for the places asked about. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationAdvisoryResponse(var advisories: List<DestinationAdvisory> = emptyList()) {
    fun hasAdvisories(): Boolean = advisories.isNotEmpty()
}
