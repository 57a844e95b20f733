/*
 * Maps the JSON field "id" onto a session identifier property.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class BermudaServiceResponse(@JsonProperty("id") val sessionId: String) : ApiModel
