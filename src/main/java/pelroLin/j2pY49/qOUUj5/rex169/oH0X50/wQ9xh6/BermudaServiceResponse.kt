/*
 * Holds the session id that Jackson reads from the JSON field "id".
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class BermudaServiceResponse(@JsonProperty("id") val sessionId: String) : ApiModel
