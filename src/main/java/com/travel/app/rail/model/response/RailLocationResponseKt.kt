/*
 * Turns rail location suggestions into typeahead sections for a suggestion list.
 */
@file:JvmName("RailLocationResponseKt")

package com.travel.app.rail.model.response

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

/**
 * Always yields one section, even for an empty list; names are HTML-parsed to plain text, null
 * names become empty, and each suggestion rides along as payload.
 */
fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> = listOf(TypeaheadSection(context.getString(
        R.string.general_header_suggested),
        map { TypeaheadItem<RailLocationSuggestion>(Html.fromHtml(it.name.orEmpty(), 0).toString(), R.drawable.icon__train, payload = it) }))
