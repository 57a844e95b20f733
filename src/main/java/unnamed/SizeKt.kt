/*
 * Exposes Kotlin properties with fixed JVM getter names over SizeValues, Size and SizeF
 * dimensions.
 */
package unnamed

import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

val SizeValues.primaryValue: Float @JvmName("getPrimary") get() = primary

val SizeValues.secondaryValue: Float @JvmName("getSecondary") get() = secondary

/**
 * The Size and SizeF getters are marked as needing API 21.
 */
@get:RequiresApi(21)
val Size.sizeWidth: Int @JvmName("getSizeWidth") get() = width

@get:RequiresApi(21)
val Size.sizeHeight: Int @JvmName("getSizeHeight") get() = height

@get:RequiresApi(21)
val SizeF.sizeFWidth: Float @JvmName("getSizeFWidth") get() = width

@get:RequiresApi(21)
val SizeF.sizeFHeight: Float @JvmName("getSizeFHeight") get() = height
