/*
 * Holds the car filters, the sort options and the last applied filter params, and writes them to
 * and reads them from a Parcel by hand. writeToParcel and createFromParcel must keep the same
 * order: the filter count and then the filters, the sort option count and then the options, and
 * finally a 0/1 flag that is followed by the params only when it is 1. For example, two filters,
 * one sort option and no params are written as 2, filter, filter, 1, option, 0.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.util.StringDecoder
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption

/**
 * Defines all possible filter/sort options
 */
@SuppressLint("ParcelCreator")
data class CarFilterData(
        val filters: List<CarFilter> = emptyList(),
        val sortOptions: List<CarSortOption> = emptyList(),
        var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    companion object{
        @JvmField
        val KEY = StringDecoder.decode("ZLKZs")

        @JvmField
        val CREATOR: Parcelable.Creator<CarFilterData> = object : Parcelable.Creator<CarFilterData> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CarFilterData {
                val filterCount = parcel.readInt()
                val filters = MutableList(filterCount) {
                    // writeParcelable stores each filter's class along with it, so the filters are
                    // read back with readParcelable and this class's loader.
                    parcel.readParcelable<CarFilter>(CarFilterData::class.java.classLoader)
                }

                val sortOptionCount = parcel.readInt()
                val sortOptions = MutableList(sortOptionCount) {
                    // Sort options are written with no class header, so they are read straight
                    // through CarSortOption.CREATOR.
                    CarSortOption.CREATOR.createFromParcel(parcel)
                }

                // Any nonzero value means params follow, but writeToParcel only ever writes 0 or
                // 1.
                val rawLastFilterValues = parcel.readInt()
                val lastFilterValues = if(rawLastFilterValues == 0) null else CarFilterParams.CREATOR.createFromParcel(parcel)

                // filter entries are passed on as read, without a null check
                return CarFilterData(filters as List<CarFilter>, sortOptions, lastFilterValues)
            }

            override fun newArray(size: Int): Array<CarFilterData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(filters.size)
        filters.forEach {
            writeParcelable(it, flags)
        }

        writeInt(sortOptions.size)
        sortOptions.forEach {
            it.writeToParcel(dest, flags)
        }

        //last filter values
        if(appliedFilterParams == null){
            writeInt(0)
        }else{
            writeInt(1)
            appliedFilterParams?.writeToParcel(dest, flags)
        }

        // run returns its last expression, and ending with Unit makes the block match
        // writeToParcel's Unit return type.
        Unit
    }
}
