/*
 * Request body for renameTrip; Jackson writes the new name under name.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7

import com.travelapp.core.network.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class TripNameRequest(
    @JsonProperty("name")
    val name: String
    ) : ApiModel
