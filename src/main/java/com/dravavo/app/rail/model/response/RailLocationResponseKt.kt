/*
 * Turns location suggestions into typeahead sections for the search form's location field.
 */
@file:JvmName("RailLocationResponseKt")

package com.dravavo.app.rail.model.response

import typeahead.TypeaheadItem
import typeahead.TypeaheadSection

import android.content.Context
import android.text.Html

import com.dravavo.app.R

/**
 * This always returns one titled section, even when the receiver is empty, in which case the
 * section has no items.
 */
internal fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context) =
    listOf(
        TypeaheadSection(
            title = context.getString(R.string.rail_search_form_location_header),
            items = map { railLocation ->
                TypeaheadItem(
                    item = railLocation,
                    primaryText = Html.fromHtml(railLocation.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
                    icon = R.drawable.ic_ui__clock
                )
            }
        )
    )
