/*
 * Strict readers for styled attributes. Each getter first requires that the attribute at index has
 * a value, throwing IllegalArgumentException if it does not, and only then reads it. Because of
 * that check, the fallback defaults passed to the platform getters never stand in for a missing
 * attribute. Null platform results become exceptions instead of being returned. useTypedArray runs
 * a block over the array and then recycles it.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import security.crypto.StringDecoder

fun TypedArray.checkHasValue(@StyleableIndex index: Int) {
    require(hasValue(index)) { StringDecoder.decode("PVCfrs") }
}

fun TypedArray.getStringValue(@StyleableIndex index: Int): String {
    checkHasValue(index)

    // A null result here throws IllegalStateException even though the presence check passed.
    return checkNotNull(getString(index)) { StringDecoder.decode("PVCfr5") }
}

@RequiresSdk(26)
fun TypedArray.getFontValue(@StyleableIndex index: Int): Typeface {
    checkHasValue(index)

    // A null font throws NullPointerException through the non-null assertion.
    return getFont(index)!!
}

@PixelDimension
fun TypedArray.getDimensionPixelSizeValue(@StyleableIndex index: Int): Int {
    checkHasValue(index)

    // The platform rounds the dimension to whole pixels for this call.
    return getDimensionPixelSize(index, 0)
}

fun TypedArray.getTextArrayValue(@StyleableIndex index: Int): Array<CharSequence> {
    checkHasValue(index)

    return getTextArray(index)
}

@AnyResourceId
fun TypedArray.getResourceIdValue(@StyleableIndex index: Int): Int {
    checkHasValue(index)

    return getResourceId(index, 0)
}

@ColorValue
fun TypedArray.getColorValue(@StyleableIndex index: Int): Int {
    checkHasValue(index)

    return getColor(index, 0)
}

fun TypedArray.getColorStateListValue(@StyleableIndex index: Int): ColorStateList {
    checkHasValue(index)

    return checkNotNull(getColorStateList(index)) { StringDecoder.decode("PVCfro") }
}

fun TypedArray.getTextValue(@StyleableIndex index: Int): CharSequence {
    checkHasValue(index)

    return checkNotNull(getText(index)) { StringDecoder.decode("PVCfrc") }
}

fun TypedArray.getDrawableValue(@StyleableIndex index: Int): Drawable {
    checkHasValue(index)

    return getDrawable(index)!!
}

@PixelDimension
fun TypedArray.getDimensionPixelOffsetValue(@StyleableIndex index: Int): Int {
    checkHasValue(index)

    // Unlike getDimensionPixelSizeValue, the platform truncates the dimension to an offset instead
    // of rounding it.
    return getDimensionPixelOffset(index, 0)
}

fun TypedArray.getBooleanValue(@StyleableIndex index: Int): Boolean {
    checkHasValue(index)

    return getBoolean(index, false)
}

fun TypedArray.getFloatValue(@StyleableIndex index: Int): Float {
    checkHasValue(index)

    return getFloat(index, 0f)
}

fun TypedArray.getIntValue(@StyleableIndex index: Int): Int {
    checkHasValue(index)

    return getInt(index, 0)
}

fun TypedArray.getIntegerValue(@StyleableIndex index: Int): Int {
    checkHasValue(index)

    return getInteger(index, 0)
}

fun TypedArray.getDimensionValue(@StyleableIndex index: Int): Float {
    checkHasValue(index)

    return getDimension(index, 0f)
}

fun <T> TypedArray.useTypedArray(block: TypedArray.() -> T): T {
    // Recycled only after the block returns normally
    val result = block()
    // The block result is computed before recycling, so it may read attributes, but nothing may
    // read the array after this call.
    recycle()
    return result
}
