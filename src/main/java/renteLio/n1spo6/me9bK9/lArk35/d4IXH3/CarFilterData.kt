/*
 * Parcelable holder for the filter groups and sort options a filter screen shows, plus the
 * parameters currently applied. Only appliedFilterParams can be reassigned after construction.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import kotlinx.android.parcel.Parcelize
import util.crypto.StringDecoder

/**
 * Parcelize generates the CREATOR, so the lint check for a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CarFilterData(
    val filters: List<CarFilter> = emptyList(),
    val sortOptions: List<CarSortOption> = emptyList(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    companion object {
        /**
         * Decoded once when the companion is initialised; JvmField exposes it to Java as a plain
         * static field.
         */
        @JvmField
        val tag: String = StringDecoder.decode("PYOT")
    }
}
