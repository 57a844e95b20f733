package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

/**
 * Input type used to identify a location.
 */
data class LssLocationInput(
		val car: Optional<LssCarInput?> = Optional.Absent,
		val cityId: Optional<String?> = Optional.Absent,
		val coordinates: Optional<LssCoordinatesInput?> = Optional.Absent,
		val gaiaId: Optional<String?> = Optional.Absent,
		val hierarchyInfo: Optional<LssHierarchyInfoInput?> = Optional.Absent,
		val hotelId: Optional<String?> = Optional.Absent,
		val id: Optional<String?> = Optional.Absent,
		val isCustomDestination: Optional<Boolean?> = Optional.Absent,
		val regionId: Optional<String?> = Optional.Absent,
		val regionNames: Optional<LssRegionNamesInput?> = Optional.Absent,
		val type: Optional<String?> = Optional.Absent
)
