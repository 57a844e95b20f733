/*
 * Models one rail subscription card as a Jackson-bound API object. Each constructor parameter maps
 * a snake_case JSON key to a property, and only cardCode has no default value.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8

import com.travel.app.api.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When a value is not supplied, the two Boolean flags default to false and the other optional
 * strings default to null.
 */
data class RailSubscriptionCard(
    @param:JsonProperty("card_name") val cardName: String? = null,
    @param:JsonProperty("card_code") val cardCode: String,
    @param:JsonProperty("card_number") val cardNumber: String? = null,
    @param:JsonProperty("supplier_code") val supplierCode: String? = null,
    @param:JsonProperty("saved_in_profile") val savedInProfile: Boolean = false,
    @param:JsonProperty("number_required") val numberRequired: Boolean = false,
    @param:JsonProperty("number_format") val numberFormat: String? = null,
) : ApiModel
