package com.dravavo.app.user.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

/**
 * Data class to represent the airline credit resource.
 *
 * @property pnrCode code associated with the airline credit
 * @property statusCode of the credit, used to keep only open tickets
 * @property itineraryText describing the itinerary of the credit
 * @property expirationDate of the credit
 * @property refundabilityStatusCode of the credit
 * @property currencyCode of the credit amount
 * @property amount value of the credit
 * @property carrierName of the airline associated with the credit
 */
data class AirlineCredit(
    @JsonProperty("pnr_code") val pnrCode: String?,
    @JsonProperty("status_code") val statusCode: Int?,
    @JsonProperty("itinerary_text") val itineraryText: String?,
    @JsonProperty("expiration_date") val expirationDate: String?,
    @JsonProperty("refundability_status_code") val refundabilityStatusCode: Int?,
    @JsonProperty("currency_code") val currencyCode: String?,
    @JsonProperty("amount") val amount: Double?,
    @JsonProperty("carrier_name") val carrierName: String?
) : ApiModel
