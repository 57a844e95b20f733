/*
 * Turns a plain label holding links written as "[text](target)" into a SpannableString with
 * clickable URL spans. createSpannableString calls extractLinks to collect link substrings whose
 * target is a web URL. It then calls replaceLinkLabels to swap each one for its bracketed text,
 * and findUrls to scan the rewritten text for bare URLs. Both maps share one shape, raw match to a
 * pair of shown text and url, so their merge drives a single loop that sets the spans. Each
 * scanner catches its own exceptions, logs a warning and returns whatever it had collected so far.
 */
package com.salesforce.android.smi.network.internal.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import androidx.annotation.VisibleForTesting
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Matcher
import java.util.regex.Pattern
import text.decoder.StringDecoder
import unnamed.UrlPatterns

object TermsAndConditionsUtil {
    private val LOGGER = Logger.getLogger(StringDecoder.decode("11z2"))

    @JvmField
    val LOCALE_KEY_C: String = StringDecoder.decode("11zh")

    @JvmField
    val LOCALE_KEY_D: String = StringDecoder.decode("11z1")

    @JvmField
    val LOCALE_KEY_E: String = StringDecoder.decode("11z0")

    @JvmField
    val LOCALE_KEY_F: String = StringDecoder.decode("11zX")

    @JvmField
    val LOCALE_KEY_G: String = StringDecoder.decode("11zI")

    /**
     * This function creates a [SpannableString] in which the links found in [label] are clickable.
     *  How the function works:
     *   Find all link substrings within the label; the text between '[' and ']' is the link label
     *   and the text between '(' and ')' is the url
     *   Replace each link substring in the source string by its label
     *   Find url substrings in the resulting string
     *   Set a URL span over each link label and each url found
     *  Returns null if [label] is null.
     */
    fun createSpannableString(
            label: String?
    ): SpannableString? {
        // A null label skips all work and falls through to return null.
        label?.let { nonNullLabel ->
            val samlItems = extractLinks(nonNullLabel)
            val sourceString = replaceLinkLabels(nonNullLabel, samlItems)
            // Map.plus lets an entry from findUrls replace an entry from extractLinks that has the
            // same key.
            val allLinks = samlItems.plus(findUrls(sourceString))
            val spannableString = SpannableString(sourceString)
            allLinks.values.forEach {
                val urlSpan = object : URLSpan(it.second) {}
                // indexOf finds only the first occurrence, so text that appears twice gets a span
                // on its first copy only; -1 means the text is absent and it is skipped.
                val startIndex = sourceString.indexOf(it.first)
                if (startIndex != -1) {
                    spannableString.setSpan(urlSpan, startIndex, startIndex + it.first.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannableString
        }
        return null
    }

    @VisibleForTesting
    fun extractLinks(label: String): Map<String, Pair<String, String>> {
        val samlToDisplay = mutableMapOf<String, Pair<String, String>>()
        val patternSAML = Pattern.compile(StringDecoder.decode("11zl"))

        try {
            val matcher = patternSAML.matcher(label)
            while (matcher.find()) {
                val unprocessedSAML = matcher.group()
                // Takes the text after the first "(" up to the last ")", so a match like
                // "[Terms](target)" yields "target" before trimming.
                val samlKeyUnprocessed = unprocessedSAML.substringAfter("(").substringBeforeLast(")")
                val key = samlKeyUnprocessed.trim()
                val urlPattern = UrlPatterns.WEB_URL
                val mFind: Matcher = urlPattern.matcher(key)
                // matches() needs the whole trimmed target to be a URL; otherwise the match gets
                // no entry and stays unchanged in the text.
                if (mFind.matches()) {
                    val mapped = matcher.group()
                    var text = matcher.group()
                    text = text.substringAfter("[").substringBeforeLast("]")
                    // The whole raw match is the key so that replaceLinkLabels can find and
                    // replace it; a repeated identical link keeps one entry.
                    samlToDisplay[mapped] = Pair(text, key)
                }
            }
        } catch (exp: Exception) {
            LOGGER.log(Level.WARNING, StringBuilder(StringDecoder.decode("11z3")).append(label).append(StringDecoder.decode("11z4")).toString())
        }
        return samlToDisplay
    }

    @VisibleForTesting
    fun findUrls(sourceString: String): Map<String, Pair<String, String>> {
        val matchedUrlMap = mutableMapOf<String, Pair<String, String>>()
        try {
            val matcher = UrlPatterns.WEB_URL.matcher(sourceString)
            while (matcher.find()) {
                val mapValue = matcher.group()
                val mapKey = matcher.group()
                // The shown text and the url are the same matched string, and a repeated URL
                // collapses into one key.
                matchedUrlMap[mapKey] = Pair(mapValue, mapKey)
            }
        } catch (exp: Exception) {
            LOGGER.log(Level.WARNING, StringBuilder(StringDecoder.decode("11zB")).append(sourceString).append(StringDecoder.decode("11zU")).toString())
        }
        return matchedUrlMap
    }

    @VisibleForTesting
    fun replaceLinkLabels(label: String?, linkLabels: Map<String, Pair<String, String>>): String =
            linkLabels.entries.fold(label ?: StringDecoder.decode("11z7")) { acc, cur ->
                acc.replace(cur.key, cur.value.first)
            }
}
