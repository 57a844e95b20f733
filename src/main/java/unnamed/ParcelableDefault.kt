/*
 * Exposes one shared Parcelable TypeHandler through its private-constructor instance.
 */
package unnamed

import android.os.Parcelable

internal class ParcelableDefault private constructor() : TypeHandler<Parcelable>() {
    companion object {
        @JvmStatic
        val instance = ParcelableDefault()
    }
}
