/*
 * Holds one string, read by Jackson from the JSON field "id".
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class BermudaServiceResponse(@JsonProperty("id") val sessionId: String) : ApiModel
