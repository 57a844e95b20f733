/*
 * Carries three optional country fields for a GraphQL input, where each one left Absent is omitted
 * from the request.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

data class LssCountryInput(
		val isoCode2: Optional<String?> = Optional.Absent,
		val isoCode3: Optional<String?> = Optional.Absent,
		val name: Optional<String?> = Optional.Absent
)
