/*
 * Parcelable holder for the filters, sort options and current filter parameters that the filter
 * widgets read in bindData. The explicit equals and hashCode compare all three fields, and
 * toString joins them with decoded text pieces.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import kotlinx.parcelize.Parcelize
import strings.decoder.StringDecoder

/**
 * The lint warning about a missing CREATOR is suppressed because Parcelize generates the parcel
 * code.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CarFilterData(
    val filters: List<CarFilter> = emptyList(),
    val sortOptions: List<CarSortOption> = emptyList(),
    var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("mKeMA")
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarFilterData) return false

        if (filters != other.filters) return false
        if (sortOptions != other.sortOptions) return false
        if (appliedFilterParams != other.appliedFilterParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filters.hashCode()
        result = 31 * result + sortOptions.hashCode()
        // A null appliedFilterParams adds 0 to the hash. Because it is a var, reassigning it
        // changes both equality and the hash.
        result = 31 * result + (appliedFilterParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("mKeMc")}$filters${StringDecoder.decode("mKeM1")}$sortOptions${StringDecoder.decode("mKeM7")}$appliedFilterParams${
            StringDecoder.decode("mKeM9")
        }"
    }

}
