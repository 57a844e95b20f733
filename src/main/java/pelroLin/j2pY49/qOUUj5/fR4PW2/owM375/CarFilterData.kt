/*
 * Carries the filters and sort options on offer, together with the filter params last applied, as
 * one Parcelable value.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import kotlinx.parcelize.Parcelize
import mVh9N2.wRzQp9.eyVU44

/**
 * Both lists default to empty and appliedFilterParams defaults to null, so a no-argument instance
 * has no options and no applied params; appliedFilterParams is the only mutable field.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class CarFilterData(
        val filters: List<CarFilter> = emptyList(),
        val sortOptions: List<CarSortOption> = emptyList(),
        var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    companion object {
        @JvmField
        val TAG: String = eyVU44.yOJqJ8("11g0b")
    }
}
