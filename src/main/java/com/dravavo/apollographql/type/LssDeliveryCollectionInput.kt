package com.dravavo.apollographql.type

import unnamed.Optional

/**
 * The delivery/collection options
 */
data class LssDeliveryCollectionInput(
		/**
		 * Shortened form of country name
		 */
		val countryCode: Optional<String?> = Optional.Absent
)
