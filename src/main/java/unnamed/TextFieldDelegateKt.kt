/*
 * Measures laid-out text and places a text cursor, packing pairs of 32-bit values into one Long.
 * measureTextSize lays out text, by default a repeated placeholder, and packs the rounded-up width
 * into the high half and the height into the low half. cursorRect picks a caret rectangle for an
 * offset, maps its top-left corner to root coordinates and rebuilds the rectangle at that point
 * with the original size.
 */
package unnamed

import androidx.compose.ui.text.A
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.n
import app.crypto.StringDecoder

const val DEFAULT_MAX_LINES: Int = 10

/**
 * The decoded fragment repeated DEFAULT_MAX_LINES (10) times.
 */
val PLACEHOLDER: String = 
    StringDecoder.decode("PVCeeA").repeat(DEFAULT_MAX_LINES)

fun measureTextSize(style: A, 
    density: CellScope, 
    fontFamilyResolver: Fonts.Resolver, 
    text: String = PLACEHOLDER, 
    maxLines: Int = 1): Long {
    val defaultLn: OverflowMode = OverflowMode.DEFAULT
    val builtParagraph: AndroidParagraph = 
        (n.j(text, style, LayoutConstraints.create(), 
        density, fontFamilyResolver, emptyList(), 
        maxLines = maxLines, overflow = defaultLn) as AndroidParagraph)
    // Rounding up keeps fractional sizes from being cut short, so 12.3 px becomes 13.
    val width: Int = PixelRounding.ceilToInt(builtParagraph.c())
    val height: Int = PixelRounding.ceilToInt(builtParagraph.height)
    // Width 100 and height 20 pack to (100 shl 32) or 20; the mask keeps a negative height from
    // setting high bits.
    return ((width.toLong() and 0xFFFFFFFFL) shl 32) or
        ((height.toLong()) and 0xFFFFFFFF.toLong())
}

fun cursorRect(layoutResult: TextLayout, 
    layoutCoordinates: DragEvent2, 
    focusOffset: Int, 
    sizeForDefaultText: () -> PackedSize): FloatRect {
    // An offset inside the text uses its own caret and an offset at or past the end uses the
    // previous character's. Empty text at offset 0 gets a 1-pixel-wide box as tall as the default
    // text.
    val rect: FloatRect = if (focusOffset < layoutResult.input.annotatedText.text.length) {
        layoutResult.paragraphs.cursorRect(focusOffset)
    } else if (focusOffset != 0) {
        layoutResult.paragraphs.cursorRect(focusOffset - 1)
    } else {
        // The height is read from the low 32 bits of the packed size, the same layout
        // measureTextSize produces.
        val height: Float = (sizeForDefaultText.invoke().packedValue and
            0xFFFFFFFF.toLong()).toInt().toFloat()
        FloatRect(0f, 0f, 1.0f, height)
    }
    // right and bottom hold the rectangle's left and top edges, the corner that gets mapped to
    // root coordinates.
    val right: Float = rect.left
    val bottom: Float = rect.top
    val offset: Long = layoutCoordinates.toRootOffset(
        (right.toRawBits().toLong() shl 32) or 
        (bottom.toRawBits().toLong() and 0xFFFFFFFF.toLong())
    )
    // The mapped x and y are unpacked from the raw float bits in each half of the returned Long.
    val localRight: Float = Float.fromBits((offset shr 32).toInt())
    val localBottom: Float = Float.fromBits((
        offset and 0xFFFFFFFF.toLong()).toInt())
    val left: Long = (
        (localRight.toRawBits().toLong() shl 32) or 
        (localBottom.toRawBits().toLong() and 0xFFFFFFFF.toLong())
    )
    // The size comes from the unmapped rectangle, so only the position changes.
    val height: Float = rect.bottom - rect.top
    val width: Float = rect.right - rect.left
    return FloatRects.fromOffsetAndSize(left, ((width.toRawBits().toLong() shl 32) or
        ((height.toRawBits().toLong()) and 0xFFFFFFFF.toLong())))
}
