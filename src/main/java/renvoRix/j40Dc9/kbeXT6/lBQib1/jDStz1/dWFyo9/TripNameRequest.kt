/*
 * Carries a trip name serialized under the JSON key name.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.dWFyo9

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class TripNameRequest(@JsonProperty("name") val name: String): ApiModel
