/*
 * Converts rich text between Android Spanned text carrying Annotation spans and Compose
 * AnnotatedString span styles, and wraps ClipData and ClipDescription in Request2 and
 * ClipDescriptionHolder. toAnnotatedString reads Annotation spans with a matching key and
 * deserializes each value into a style over the same range. toSpannable goes the other way: it
 * encodes each span style into an Annotation value over its range.
 */
package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import crypto.strings.StringDecoder

@JvmField
internal val __ANNOTATION_TAG = StringDecoder.decode("PVCOJ4")

/**
 * Null input gives null. Input that is not Spanned becomes an AnnotatedString with the same text
 * and no styles.
 */
fun CharSequence?.toAnnotatedString(): androidx.compose.ui.text.AnnotatedString? {
    if (this == null) {
        return null
    } else if (this is Spanned) {
        // All Annotation spans over the whole text are collected. Only those whose key matches
        // become style ranges, and the rest are dropped.
        val spans = this.getSpans(0, length, Annotation::class.java)
        val newSpans = spans
            .filter { it.key == StringDecoder.decode("PVCOJs") }
            .map { span ->
                androidx.compose.ui.text.AnnotatedString.Range(
                    item = SpanStyleDeserializer(span.value)
                        .decodeSpanStyle(),
                    start = this.getSpanStart(span),
                    end = this.getSpanEnd(span),
                )
            }
        return androidx.compose.ui.text.AnnotatedString(toString(), newSpans)
    }
    return androidx.compose.ui.text.AnnotatedString(toString())
}

fun androidx.compose.ui.text.AnnotatedString.toSpannable(): CharSequence {
    // With no span styles, the plain text is returned rather than a SpannableString.
    if (spanStyles.isEmpty()) {
        return text
    }
    val spannable  = SpannableString(text)
    // One encoder is reused for every style. The reset before each encode keeps every annotation
    // value limited to its own style.
    val builder = SpanStyleEncoder()

    spanStyles.forEach {
        val style = it.item
        val start = it.start
        val end = it.end
        builder.reset()
        builder.encode(style)
        val annotation = Annotation(
            StringDecoder.decode("PVCOJo"),
            builder.encodedString(),
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary outside the annotation.
        spannable.setSpan(annotation, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

inline fun ClipData.toClipEntry(): Request2 = Request2(this)

inline fun ClipDescription.toClipMetadata(): ClipDescriptionHolder =
    ClipDescriptionHolder(this)
