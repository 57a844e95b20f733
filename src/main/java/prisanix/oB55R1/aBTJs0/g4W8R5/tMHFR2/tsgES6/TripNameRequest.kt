/*
 * Holds a single trip name, which Jackson binds to the JSON key name.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.tsgES6

import com.fasterxml.jackson.annotation.JsonProperty

import client.booking.app.model.RailModel

data class TripNameRequest(
        @JsonProperty("name")
        val name: String
) : RailModel
