/*
 * Holds the selected cost center and the cost centers offered for a rail search, and carries both
 * through an Android Parcel. getAllCostCenters puts a fixed default entry ahead of the list, and
 * getCostCenterLabels keeps that same order, so label index 0 is always the default. writeToParcel
 * and the CREATOR use the same sequence: a presence flag, the optional selected field, a count,
 * then each list item.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.xl28l1

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import runtime.strings.StringDecoder
import unnamed.Fz2

@Fz2
@SuppressLint("ParcelCreator")
data class RailSearchOptions(
    var selectedCostCenterOne: CustomDataField? = null,
    var costCenterOneList: List<CustomDataField> = emptyList()
) : Parcelable {

    // Default entry first, followed by the available cost centers
    fun getAllCostCenters(): List<CustomDataField> {
        val result = mutableListOf<CustomDataField>()
        // The default is added on every call and is never stored in costCenterOneList, so a list
        // of two cost centers gives three entries.
        result.add(DEFAULT_COST_CENTER)
        result.addAll(costCenterOneList)
        return result
    }

    fun getCostCenterLabels(): List<String> {
        return getAllCostCenters().map { it.label }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag comes before the optional field so that createFromParcel knows whether to read
        // one: 1 means present and 0 means absent.
        if (selectedCostCenterOne == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedCostCenterOne?.writeToParcel(parcel, flags)
        }
        // The size is written before the items because the reader needs it to know how many fields
        // to read.
        parcel.writeInt(costCenterOneList.size)
        for (field in costCenterOneList) {
            field.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * A single shared instance with id 0, which every getAllCostCenters result starts with.
         */
        val DEFAULT_COST_CENTER = CustomDataField(0, StringDecoder.decode("Dnu"))

        @JvmField
        val CREATOR: Parcelable.Creator<RailSearchOptions> = object : Parcelable.Creator<RailSearchOptions> {
            override fun createFromParcel(source: Parcel): RailSearchOptions {
                // Any nonzero value counts as present, which matches the 1 that writeToParcel
                // writes.
                val hasSelectedCostCenter = source.readInt() != 0
                val selectedCostCenter = if (hasSelectedCostCenter) {
                    CustomDataField.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                val costCenterCount = source.readInt()
                val costCenterList = ArrayList<CustomDataField>(costCenterCount)
                for (i in 0 until costCenterCount) {
                    costCenterList.add(CustomDataField.CREATOR.createFromParcel(source))
                }

                return RailSearchOptions(selectedCostCenter, costCenterList)
            }

            override fun newArray(size: Int): Array<RailSearchOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
