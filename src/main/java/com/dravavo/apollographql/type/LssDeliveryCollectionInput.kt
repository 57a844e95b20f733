package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

/**
 * The delivery/collection options
 */
data class LssDeliveryCollectionInput(
		/**
		 * Shortened form of country name
		 */
		val countryCode: Optional<String?> = Optional.Absent
)
