package com.dravavo.app.advisory.destinationadvisory.model

import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One travel advisory for a destination as the advisory service returns it; the original texts
 * are the untranslated ones of an auto-translated advisory.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationAdvisory(
    var title: String = "",
    var originalTitle: String? = null,
    var description: String? = null,
    var originalDescription: String? = null,
    var additionalInfo: String? = null,
    var originalAdditionalInfo: String? = null,
    var autoTranslated: Boolean = false,
    var includedLocations: String? = null,
    var lastModified: String? = null,
    var externalLinks: List<ExternalLink>? = null,
    var additionalLinks: List<TravelAdvisoryAdditionalLink>? = null,
    var translationDisclaimer: String? = null,
)

/** A link to an outside page: its address and the text that stands for it. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExternalLink(var target: String = "", var text: String? = null)
