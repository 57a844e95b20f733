package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.CardContract

/**
 * A specialized wrapper for search criteria parameters for subscription travel passes
 */
public data class SubscriptionCardParams(

    /** Pass product code */
    @JsonProperty("code")
    val code: String,

    /** Issuer code for the provider that sold the pass */
    @JsonProperty("issuer_code")
    val issuerCode: String?,

    /** Pass card number */
    @JsonProperty("number")
    val cardNumber: String?

) : CardContract {
}
