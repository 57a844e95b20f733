package app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

/**
 * Data class for Rail subscription cards
 */
data class RailSubscriptionCard(

        /**
         * Display name of the card
         */
        @JsonProperty("card_name")
        val cardName: String? = null,

        /**
         * Backend code used to represent the card
         */
        @JsonProperty("card_code")
        val cardCode: String,

        /**
         * Number of the card
         */
        @JsonProperty("card_number")
        val cardNumber: String? = null,

        /**
         * Code of the supplier which owns the card
         */
        @JsonProperty("supplier_code")
        val supplierCode: String? = null,

        /**
         * Flag to represent if this card has been saved in the user's profile
         */
        @JsonProperty("saved_in_profile")
        val savedInProfile: Boolean = false,

        /**
         * Flag to represent if the card number is required
         */
        @JsonProperty("number_required")
        val numberRequired: Boolean = false,

        /**
         * Optional format of the card number
         */
        @JsonProperty("number_format")
        val numberFormat: String? = null
) : ApiModel
