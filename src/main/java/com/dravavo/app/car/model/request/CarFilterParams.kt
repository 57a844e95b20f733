/*
 * Carries the user's chosen sort and filter codes between screens as a Parcelable, and counts the
 * chosen filters. writeToParcel and CREATOR.createFromParcel must keep one layout. That layout is
 * a 0/1 presence flag and then the sort option's own fields, followed by a flag and the list for
 * each of the eight lists in constructor order. The extension and the small request classes build
 * the calls that refine a search's results, select a car, change its extras and book it.
 */
package com.dravavo.app.car.model.request

import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarSortOption

/** The filters and the sort chosen on the results; each list holds the chosen filters' codes. */
data class CarFilterParams(
    val sortOption: CarSortOption? = null,
    val vendors: List<String>? = null,
    val classes: List<String>? = null,
    val rates: List<String>? = null,
    val types: List<String>? = null,
    val transmissions: List<String>? = null,
    val mileage: List<String>? = null,
    val policy: List<String>? = null,
    val greenCar: List<String>? = null
) : Parcelable {

    /** The filters chosen, the sort aside. */
    fun selectedCount(): Int = listOf(vendors, classes, rates, types, transmissions, mileage, policy, greenCar)
        .sumOf { it?.size ?: 0 }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null sort writes only the flag 0, and the reader then skips CarSortOption's fields, so
        // both sides stay aligned.
        parcel.writeInt(if (sortOption == null) 0 else 1)
        sortOption?.writeToParcel(parcel, flags)
        listOf(vendors, classes, rates, types, transmissions, mileage, policy, greenCar).forEach {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.let(parcel::writeStringList)
        }
    }

    companion object CREATOR : Parcelable.Creator<CarFilterParams> {
        override fun createFromParcel(parcel: Parcel): CarFilterParams {
            val sort = if (parcel.readInt() == 0) null else CarSortOption.CREATOR.createFromParcel(parcel)
            // List's initializer runs for indexes 0 to 7 in order, matching the write order.
            // Adding a filter list means changing this count, the list in writeToParcel and the
            // constructor call below together. For example, absent vendors read as flag 0 and
            // nothing more, and types of one code read as flag 1 followed by that one-element
            // list.
            val lists = List(8) { if (parcel.readInt() == 0) null else parcel.createStringArrayList() }
            return CarFilterParams(sort, lists[0], lists[1], lists[2], lists[3], lists[4], lists[5], lists[6], lists[7])
        }

        override fun newArray(size: Int): Array<CarFilterParams?> = arrayOfNulls(size)
    }
}

/** The same filters with that sort. */
fun CarFilterParams.updateSortOption(option: CarSortOption) = copy(sortOption = option)

/** Which search's results a filter refines. */
data class CarFilterResultLink(val searchId: String? = null)

/** The car chosen from the results, whose details are asked for. */
data class CarSelectRequest(val searchId: String? = null, val resultId: String? = null)

/**
 * A change to the chosen car's selection (its special equipment): the selection link of its
 * details, the changed values, and the search.
 */
data class CarUpdateSelectionRequest(
    val selectionLink: String? = null,
    val changes: Map<String, Any?> = emptyMap(),
    val searchId: String? = null
)

/** The booking of the chosen car, handed to the check-out: the product link of its details and the search. */
data class CarCreateProductRequest(val productLink: String? = null, val searchId: String? = null)
