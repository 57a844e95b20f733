package com.dravavo.app.locationsuggest

/** Suggested places under one heading; no title for the service's own suggestions. */
data class LocationSuggestionGroup(
    val title: String?,
    val locations: List<LocationSuggestion>,
)
