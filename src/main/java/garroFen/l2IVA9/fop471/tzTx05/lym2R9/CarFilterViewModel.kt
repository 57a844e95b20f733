/*
 * Holds a car search's filter options, sort options and applied filter parameters, and moves them
 * through an Android Parcel. writeToParcel writes each list as a count followed by its items, then
 * a presence flag and the optional params. The private Creator reads these fields in the same
 * order, so the two methods must be changed together.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.ParcelableModel
import util.strings.StringDecoder

@ParcelableModel
@SuppressLint("ParcelCreator")
data class CarFilterViewModel(
    val filters: List<CarFilter> = listOf(),
    val sortOptions: List<CarSortOption> = listOf(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val KEY: String = StringDecoder.decode("iiFix")

        @JvmField
        val CREATOR: Parcelable.Creator<CarFilterViewModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is prefixed with its size so the reader knows how many items follow; an empty
        // list writes only 0.
        parcel.writeInt(filters.size)
        filters.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(sortOptions.size)
        sortOptions.forEach {
            // Sort options are written inline rather than with writeParcelable, so the reader must
            // call CarSortOption.CREATOR directly instead of readParcelable.
            it.writeToParcel(parcel, flags)
        }
        // A leading 0 marks missing params, 1 marks params that follow
        if (appliedFilterParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appliedFilterParams!!.writeToParcel(parcel, flags)
        }
    }

    private class Creator : Parcelable.Creator<CarFilterViewModel> {
        override fun createFromParcel(parcel: Parcel): CarFilterViewModel {
            val filters = mutableListOf<CarFilter>()
            val filterSize = parcel.readInt()
            repeat(filterSize) {
                // Filters went through writeParcelable, so they are read back with readParcelable
                // using this class's class loader.
                filters += parcel.readParcelable(CarFilterViewModel::class.java.classLoader)
            }

            val sortOptions = mutableListOf<CarSortOption>()
            val sortOptionSize = parcel.readInt()
            repeat(sortOptionSize) {
                sortOptions += CarSortOption.CREATOR.createFromParcel(parcel)
            }

            // Reads the flag written before the params: 0 gives null, and any other value reads
            // the params that follow.
            val appliedFilterParams =
                if (parcel.readInt() == 0) null else CarFilterParams.CREATOR.createFromParcel(parcel)

            return CarFilterViewModel(filters, sortOptions, appliedFilterParams)
        }

        override fun newArray(size: Int): Array<CarFilterViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
