/*
 * Carries car search filters, sort options and any applied filter parameters across a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the filter
 * count and filters, then the sort option count and sort options, then a presence flag followed by
 * the parameters.
 */
package app.car.search.filter.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption

import shared.ParcelableModel
import util.strings.StringDecoder

/**
 * A [Parcelable] wrapper class for filters and sort options.
 */
@ParcelableModel
@SuppressLint("ParcelCreator")
data class CarFilterData(
    val filters: List<CarFilter> = listOf(),
    val sortOptions: List<CarSortOption> = listOf(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * With two filters, no sort options and null params, the parcel holds 2, both filters, 0, and
     * then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(filters.size)
        for (filter in filters) {
            // writeParcelable also stores the class, which matches the readParcelable call on the
            // read side.
            writeParcelable(filter, flags)
        }

        writeInt(sortOptions.size)
        for (sortOption in sortOptions) {
            // This writes no class information, so the reader must call CarSortOption.CREATOR
            // directly.
            sortOption.writeToParcel(dest, flags)
        }

        if (appliedFilterParams == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            appliedFilterParams!!.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val KEY: String = StringDecoder.decode("WxFxv")

        @JvmField
        val CREATOR: Parcelable.Creator<CarFilterData> = object : Parcelable.Creator<CarFilterData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): CarFilterData {
                val filterCount = source.readInt()
                // readParcelable returns a nullable value, so the list is nullable here and is
                // cast unchecked when the result is built.
                val filters = ArrayList<CarFilter?>(filterCount)
                for (i in 0 until filterCount) {
                    filters.add(source.readParcelable<CarFilter>(CarFilterData::class.java.classLoader))
                }
                val sortOptionCount = source.readInt()
                val sortOptions = ArrayList<CarSortOption>(sortOptionCount)
                for (i in 0 until sortOptionCount) {
                    sortOptions += CarSortOption.CREATOR.createFromParcel(source)
                }

                // Zero marks absent params, mirroring the flag written in writeToParcel.
                val filterParams = if (source.readInt() == 0) {
                    null
                } else {
                    CarFilterParams.CREATOR.createFromParcel(source)
                }

                return CarFilterData(filters as List<CarFilter>, sortOptions, filterParams)
            }

            override fun newArray(size: Int) = arrayOfNulls<CarFilterData>(size)
        }
    }
}
