/*
 * Holds the cost-center choice for a rail search: the configured list plus an optional selected
 * entry, shown with a fixed default entry placed before the list. It is passed between Android
 * components as a Parcelable, so writeToParcel and the CREATOR must write and read the same fields
 * in the same order.
 */
package app.rail.search

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import util.text.StringDecoder

@SuppressLint("ParcelCreator")
data class RailSearchOptions (
    var selectedCostCenterOne: CustomDataField? = null,
    var costCenterOneList: List<CustomDataField> = emptyList()
) : Parcelable {

    companion object {
        /**
         * Shared default entry with code 0, always placed first by getAllFields.
         */
        val defaultField = CustomDataField(0, StringDecoder.decode("qUqUa"))

        @JvmField
        val CREATOR: Parcelable.Creator<RailSearchOptions> = object : Parcelable.Creator<RailSearchOptions> {
            override fun createFromParcel(parcel: Parcel): RailSearchOptions {
                // A nonzero flag means a selected field follows, read as its int and then its
                // string.
                val selectedField = if (parcel.readInt() != 0) CustomDataField(parcel.readInt(), parcel.readString()!!) else null

                // The count written before the list tells how many items to read; zero gives an
                // empty list.
                val listSize = parcel.readInt()
                val fieldList = (0 until listSize).map {
                    CustomDataField(parcel.readInt(), parcel.readString()!!)
                }

                return RailSearchOptions(selectedField, fieldList)
            }

            override fun newArray(size: Int): Array<RailSearchOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The default entry comes first, followed by the configured list.
    fun getAllFields(): List<CustomDataField> = mutableListOf(defaultField).apply { addAll(costCenterOneList) }
    /**
     * Labels keep the getAllFields order, so getSelection's index picks the matching label.
     */
    fun getFieldLabels(): List<String> = getAllFields().map { it.label }

    /** The selected field's place among getAllFields (0, the default entry, when none is). */
    fun getSelection(): Int = costCenterOneList.indexOf(selectedCostCenterOne) + 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag records whether a selection exists, so a null selection can be read back
        // as null.
        if (selectedCostCenterOne != null) {
            parcel.writeInt(1)
            selectedCostCenterOne?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // The size goes first so createFromParcel knows how many items follow.
        parcel.writeInt(costCenterOneList.size)
        costCenterOneList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
