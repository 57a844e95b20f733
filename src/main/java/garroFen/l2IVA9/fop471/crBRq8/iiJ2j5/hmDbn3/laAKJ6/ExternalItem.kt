package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import com.travel.app.model.ApiModel

/**
 * Attributes:
 *
 * * `string external_system`: external system name
 * * `string line_id`: line id
 * * `string group_id`: group id
 * * `List external_references`: list of external references
 */
data class ExternalItem (
    /**
     * Gets external references.
     *
     * See: [ExternalReference]
     */
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),

    /**
     * Gets the external system name.
     */
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("ihbiZ"),

    /**
     * Gets the group ID.
     */
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("ihbiZ"),

    /**
     * Gets the line ID.
     */
    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("ihbiZ")
) : ApiModel {

    /**
     * When the JSON omits a field, the defaults apply: an empty list for externalReferences and
     * the same decoded string for the three text fields. So an absent field and one sent with that
     * default value look the same here.
     */
    override fun toString(): String {
        // The list is printed through its own toString, so each ExternalReference appears in its
        // own format.
        return StringDecoder.decode("ihbiV") + externalReferences +
                StringDecoder.decode("ihbi8") + externalSystem +
                StringDecoder.decode("ihbiw") + groupId +
                StringDecoder.decode("ihbiY") + lineId +
                StringDecoder.decode("ihbiP")
    }

}
