/*
 * Holds one location suggestion mapped from JSON keys such as short_name and gaia_id; each field
 * is nullable and defaults to null.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import com.dravavo.app.model.RailModel
import com.fasterxml.jackson.annotation.JsonProperty

public data class RailLocationSuggestion(
    @JsonProperty("name") public val name: String? = null,
    @JsonProperty("link") public val link: String? = null,
    @JsonProperty("short_name") public val shortName: String? = null,
    @JsonProperty("gaia_id") public val gaiaId: String? = null,
) : RailModel
