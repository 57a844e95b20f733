/*
 * Plain JSON model of a rail subscription card; only the card code is mandatory, and the other
 * fields default to null or false when they are absent.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

/**
 * Jackson binds each property to the snake_case key in its JsonProperty annotation, so renaming a
 * Kotlin property leaves the JSON mapping unchanged.
 */
data class RailSubscriptionCard(
	@JsonProperty("card_name") val cardName: String? = null,
	@JsonProperty("card_code") val cardCode: String,
	@JsonProperty("card_number") val cardNumber: String? = null,
	@JsonProperty("supplier_code") val supplierCode: String? = null,
	@JsonProperty("saved_in_profile") val savedInProfile: Boolean = false,
	@JsonProperty("number_required") val numberRequired: Boolean = false,
	@JsonProperty("number_format") val numberFormat: String? = null,
) : ApiModel
