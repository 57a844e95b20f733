/*
 * Wraps a single trip name as the JSON body field name.
 */
package trip.request

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel

data class TripNameRequest(
	@JsonProperty("name")
	val name: String
): ApiModel
