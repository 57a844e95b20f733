/*
 * Carries a cancel message and form URL, bound to snake_case JSON keys.
 */
package trip.cancel.content

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel
import util.crypto.StringDecoder

/**
 * Both fields default to the same decoded literal when absent.
 */
data class TripCancelModalContent (

	 @JsonProperty("message")
	 val message: String = StringDecoder.decode("PVUY"),

	 @JsonProperty("cancellation_form_url")
	 val cancellationFormUrl: String = StringDecoder.decode("PVUY")
): ApiModel
