package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import com.dravavo.app.model.RailModel
import com.fasterxml.jackson.annotation.JsonProperty

/**
* Represents information about rail carriers.
* code - rail carrier code
* name - rail carrier name
 */
public data class RailCarrier(
    @JsonProperty("code") public val code: String?,
    @JsonProperty("name") public val name: String?,
) : RailModel
