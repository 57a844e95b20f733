/*
 * Builds one typeahead section under the suggested header, with a train-icon item for each rail
 * location suggestion in list order.
 */
@file:JvmName("RailLocationResponseKt")

package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import android.content.Context
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY

import com.dravavo.app.R

import unnamed.SimpleTypeaheadItem
import unnamed.SimpleTypeaheadSection

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context) = listOf(
        SimpleTypeaheadSection(
            headerText = context.getString(R.string.general_header_suggested),
            items = map {
                // A null name gives an empty label, fromHtml turns markup and entities into plain
                // text, and the suggestion itself is kept as the item's value.
                SimpleTypeaheadItem(
                    valueText = Html.fromHtml(it.name.orEmpty(), FROM_HTML_MODE_LEGACY).toString(),
                    iconRes = R.drawable.icon__train,
                    value = it
                )
            },
        )
)
