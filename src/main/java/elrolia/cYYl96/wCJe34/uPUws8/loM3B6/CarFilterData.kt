/*
 * Holds the filter and sort options offered for a car search, plus the filter params currently
 * applied, and writes them to and reads them from a Parcel. writeToParcel and createFromParcel
 * must keep the same field order: filters, sort options, then the applied params.
 * appliedFilterParams is a var, so it can be replaced after construction.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import qLZYS5.gZ1fI7.xM9jQ4

/**
 * Class to hold car filter options.
 *
 * @param filters list of available car filter options
 * @param sortOptions list of available car sort options
 * @param appliedFilterParams applied filter params, if any
 *
 */
@SuppressLint("ParcelCreator")
data class CarFilterData(
    val filters: List<CarFilter> = emptyList(),
    val sortOptions: List<CarSortOption> = emptyList(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items, so two filters become the int 2
        // and then two parcelables. Filters go through writeParcelable, which stores class
        // information, while sort options write only their own fields.
        parcel.writeInt(filters.size)
        filters.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(sortOptions.size)
        sortOptions.forEach { it.writeToParcel(parcel, flags) }
        // The int flag marks whether params follow; null writes only 0, and createFromParcel reads
        // nothing more.
        if (appliedFilterParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appliedFilterParams?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CarFilterData> {
        @JvmField
        val KEY: String = xM9jQ4.xilPH7("33xf")

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CarFilterData {
            val listSize = parcel.readInt()
            val filters = ArrayList<CarFilter?>(listSize)
            for (i in 0 until listSize) {
                // readParcelable needs a class loader to rebuild each filter from the class
                // information written with it.
                filters.add(parcel.readParcelable(CarFilterData::class.java.classLoader))
            }
            val sortOptionSize = parcel.readInt()
            val sortOptions = ArrayList<CarSortOption>(sortOptionSize)
            for (i in 0 until sortOptionSize) {
                // Sort options are rebuilt directly with the CarSortOption creator, matching the
                // bare writeToParcel calls.
                sortOptions.add(CarSortOption.CREATOR.createFromParcel(parcel))
            }
            val filterParams = if (parcel.readInt() == 0) null else CarFilterParams.CREATOR.createFromParcel(parcel)
            // The unchecked cast treats the nullable list as List<CarFilter>.
            return CarFilterData(filters as List<CarFilter>, sortOptions, filterParams)
        }

        override fun newArray(size: Int): Array<CarFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
