/*
 * Groups optional airport and country inputs, both defaulting to Absent so unset parts stay out of
 * the request.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

data class LssHierarchyInfoInput(
		val airport: Optional<LssAirportInput?> = Optional.Absent,
		val country: Optional<LssCountryInput?> = Optional.Absent
)
