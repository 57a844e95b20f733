/*
 * Parcelable holder for the car filters, the sort options and the currently applied filter params,
 * using a hand-written parcel format. writeToParcel and FilterDataCreator.createFromParcel must
 * use the same order: filter count, each filter with class info, sort option count, each bare
 * option, then a 0/1 flag followed by the params when present.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import qjSpf3.beaSO7.haizF0
import unnamed.dd4

@SuppressLint("ParcelCreator")
@dd4
data class CarFilterData(
    val filters: List<CarFilter> = emptyList(),
    val sortOptions: List<CarSortOption> = emptyList(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    companion object {
        @JvmField
        val KEY: String = haizF0.eVb0Z2("q6Sl")

        @JvmField
        val CREATOR: Parcelable.Creator<CarFilterData> = FilterDataCreator()
    }

    class FilterDataCreator : Parcelable.Creator<CarFilterData> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CarFilterData {
            // Each count is read just before its items; any mismatch with writeToParcel would
            // shift every later read.
            val filterCount = parcel.readInt()
            val carFilters = ArrayList<CarFilter?>(filterCount)
            for (i in 0 until filterCount) {
                // Filters were written with writeParcelable, so they are read back with
                // readParcelable and this class's class loader. Sort options carry no class header
                // and go straight through CarSortOption.CREATOR.
                carFilters += parcel.readParcelable<CarFilter>(CarFilterData::class.java.classLoader)
            }
            val sortOptionCount = parcel.readInt()
            val sortOptions = ArrayList<CarSortOption>(sortOptionCount)
            for (i in 0 until sortOptionCount) {
                sortOptions += CarSortOption.CREATOR.createFromParcel(parcel)
            }
            // Params are parsed only after a non-zero flag, so a null appliedFilterParams comes
            // back as null.
            val carFilterParams = if (parcel.readInt() != 0) CarFilterParams.CREATOR.createFromParcel(parcel) else null
            return CarFilterData(carFilters as List<CarFilter>, sortOptions, carFilterParams)
        }

        override fun newArray(size: Int): Array<CarFilterData?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        StringBuilder(haizF0.eVb0Z2("q6SF")).append(filters).append(haizF0.eVb0Z2("q6SE")).append(sortOptions)
            .append(haizF0.eVb0Z2("q6Sp")).append(appliedFilterParams).append(haizF0.eVb0Z2("q6S9")).toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filters.size)
        for (filter in filters) {
            dest.writeParcelable(filter, flags)
        }
        dest.writeInt(sortOptions.size)
        for (option in sortOptions) {
            option.writeToParcel(dest, flags)
        }
        // A leading 0/1 flag marks whether filter params follow
        appliedFilterParams.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }
    }
}
