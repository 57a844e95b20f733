/*
 * Carries a chosen cost center and the list it is picked from between screens by writing them into
 * a Parcel. writeToParcel and CREATOR must agree on order: a presence flag, the optional field,
 * the list size, then each list entry.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import runtime.strings.StringDecoder

@SuppressLint("ParcelCreator")
data class CarSearchOptions(
    var selectedCostCenterOne : CustomDataField? = null,
    var costCenterOneList : List<CustomDataField> = emptyList()
) : Parcelable {

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.apply {
            // Writes 0 for absent and 1 for present so the reader knows whether a field follows;
            // the reader tests only for 0, so any other flag counts as present.
            if (selectedCostCenterOne == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedCostCenterOne?.let { it.writeToParcel(this, flags) }
            }

            // The size goes before the entries so the reader can build a list of exactly that
            // length; an empty list writes just the 0.
            writeInt(costCenterOneList.size)
            costCenterOneList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        val emptyField = CustomDataField(0, StringDecoder.decode("mKfM"))

        @JvmField
        val CREATOR : Parcelable.Creator<CarSearchOptions> = object: Parcelable.Creator<CarSearchOptions> {
            override fun createFromParcel(parcel : Parcel) : CarSearchOptions {
                return CarSearchOptions(
                    selectedCostCenterOne = if (parcel.readInt() == 0) {
                        null
                    } else {
                        CustomDataField.CREATOR.createFromParcel(parcel)
                    },
                    costCenterOneList = List(parcel.readInt()) { CustomDataField.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size : Int) : Array<CarSearchOptions?> = arrayOfNulls(size)
        }
    }
}
