/*
 * Carries the car filter screen's state (available filters, sort options and the applied filter
 * params) through an Android Parcel, written and read by hand. writeToParcel writes each list as a
 * count followed by its items, then a 0 or 1 flag, then the params if present.
 * CREATOR.createFromParcel reads these back in the same order, so the two methods must change
 * together. Filters travel through writeParcelable and readParcelable, while sort options and
 * params write their fields inline and are rebuilt through their own CREATORs.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import runtime.strings.StringDecoder

/**
 * The two lists are read-only vals, but appliedFilterParams is a var, so an existing instance can
 * take new params; all three default to empty or null.
 */
@SuppressLint("ParcelCreator")
data class CarFilterViewModel(
    val filters: List<CarFilter> = listOf(),
    val sortOptions: List<CarSortOption> = listOf(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is fixed: filter count, filters, sort option count, sort options, params flag,
     * params. For example, two filters with no sort options and no params give int 2, two
     * parcelables, int 0, int 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filters.size)
        filters.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(sortOptions.size)
        // Sort options are written without the class-name header that writeParcelable adds, so the
        // reader must rebuild them through CarSortOption.CREATOR, not readParcelable.
        sortOptions.forEach { it.writeToParcel(dest, flags) }
        // A leading 0 marks missing filter params, 1 marks params that follow
        if (appliedFilterParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appliedFilterParams?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarFilterViewModel> = object : Parcelable.Creator<CarFilterViewModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): CarFilterViewModel {
                val filters = mutableListOf<CarFilter?>()
                val filtersSize = source.readInt()
                repeat(filtersSize) {
                    // This class's loader resolves the CarFilter class name that writeParcelable
                    // stored.
                    filters.add(source.readParcelable<CarFilter>(CarFilterViewModel::class.java.classLoader))
                }
                val sortOptions = mutableListOf<CarSortOption>()
                val sortOptionSize = source.readInt()
                repeat(sortOptionSize) {
                    sortOptions.add(CarSortOption.CREATOR.createFromParcel(source))
                }
                // Only 0 means absent; any other value makes the params be read.
                val appliedFilterParamsNull = source.readInt()
                val appliedFilterParams =
                    if (appliedFilterParamsNull == 0) null else CarFilterParams.CREATOR.createFromParcel(source)
                return CarFilterViewModel(
                    filters = filters as List<CarFilter>,
                    sortOptions = sortOptions,
                    appliedFilterParams = appliedFilterParams
                )
            }

            override fun newArray(size: Int): Array<CarFilterViewModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val TAG: String = StringDecoder.decode("BBrPs")
    }
}
