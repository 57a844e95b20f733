/*
 * Holds a single fare name, read from the JSON key "name".
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import com.dravavo.app.model.RailModel
import com.fasterxml.jackson.annotation.JsonProperty

public data class RailIncludedFare(
    @JsonProperty("name") public val name: String,
) : RailModel
