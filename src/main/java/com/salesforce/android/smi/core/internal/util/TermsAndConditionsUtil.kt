/*
 * Turns a message string into a SpannableString with URLSpan links, in two passes. The first pass
 * finds term markup, keeps terms whose extracted URI fully matches d_2.a, and replaces each with
 * its display text. The second pass collects d_2.a matches in the rewritten text as links to
 * themselves, and both maps are merged before spans are set.
 */
package com.salesforce.android.smi.core.internal.util

import F1.d_2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan

import j86e1f5cf.qfec4454a.l08995f96

import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

internal object TermsAndConditionsUtil {

    private val logger: Logger = Logger.getLogger(l08995f96.bdb69ebf0("57944"))

    /**
     * Converts term links and plain web URLs in the given text into clickable URL spans.
     *
     * Term links are matched first and replaced by their display text, which is then linked to the term's URL;
     * the remaining web URLs are linked as they are.
     */
    fun linkifyTerms(value: String?): SpannableString? {
        (value ?: return null).let {
            var valueToLink: String = value

            // Keyed by the whole matched markup, so a repeated term is stored once; the pair holds
            // display text, then URI.
            val linkedTermsMap: MutableMap<String, Pair<String, String>> = mutableMapOf()

            val termsPattern: Pattern = Pattern.compile(l08995f96.bdb69ebf0("57947"))
            try {
                termsPattern.matcher(valueToLink).apply {
                    while (this.find()) {
                        this.group().let {
                            // The URI is the text after the first delimiter (or the whole match if
                            // that delimiter is absent), cut at the second delimiter and trimmed;
                            // terms failing d_2.a stay in the text unchanged.
                            val uri: String = it
                                .substringAfter(l08995f96.bdb69ebf0("57948"), it)
                                .substringBefore(l08995f96.bdb69ebf0("57949"))
                                .trim()
                            if (d_2.a.matcher(uri).matches()) {
                                linkedTermsMap.put(
                                    this.group(),
                                    Pair(
                                        this.group().substringAfter(l08995f96.bdb69ebf0("57950"), this.group())
                                            .substringBefore(l08995f96.bdb69ebf0("57951")),
                                        uri
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed scan is logged with the text, and the terms already collected are still
                // applied.
                logger.log(
                    Level.WARNING,
                    l08995f96.bdb69ebf0("57952") + valueToLink + l08995f96.bdb69ebf0("57945")
                )
            }

            linkedTermsMap.forEach {
                // Replacing before the second scan makes the URL pass and the span offsets work on
                // the displayed text, not the markup.
                valueToLink = valueToLink.replace(it.key, it.value.first)
            }

            val linkedUrlsMap: MutableMap<String, Pair<String, String>> = mutableMapOf()

            try {
                d_2.a.matcher(valueToLink).apply {
                    while (this.find()) {
                        linkedUrlsMap.put(
                            this.group(),
                            Pair(this.group(), this.group())
                        )
                    }
                }
            } catch (e: Exception) {
                logger.log(
                    Level.WARNING,
                    l08995f96.bdb69ebf0("57953") + valueToLink + l08995f96.bdb69ebf0("57945")
                )
            }

            val cumulativeLinkedMap: Map<String, Pair<String, String>> = linkedTermsMap + linkedUrlsMap

            return SpannableString(valueToLink).apply {
                cumulativeLinkedMap.values.forEach {
                    val urlSpan: URLSpan = object : URLSpan(it.second) {}
                    // indexOf links only the first occurrence of each display text; text at index
                    // 10 with length 5 gets a span over 10 to 15, end exclusive, and text not
                    // found gets none.
                    val linkIndex: Int = valueToLink.indexOf(it.first)
                    if (linkIndex != -1) {
                        this.setSpan(urlSpan, linkIndex, linkIndex + (it.first.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }
}
