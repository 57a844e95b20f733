/*
 * Holds the cost-center choice for a rail search and moves it between components through an
 * Android Parcel. The Parcel format is a 0/1 presence flag plus the selected field, then a count
 * followed by each list entry. The creator reads those values back in exactly that order.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import guard.strings.StringDecoder

@SuppressLint("ParcelCreator")
data class RailSearchOptions(
    var selectedCostCenterOne: CustomDataField? = null,
    var costCenterOneList: List<CustomDataField> = emptyList()
) : Parcelable {

    /**
     * Built anew on every read, so the placeholder always sits at index 0 and real entries start
     * at index 1; a list of 3 entries yields 4 items.
     */
    val allCostCenters: List<CustomDataField>
        get() = ArrayList<CustomDataField>().apply {
            add(EMPTY_COST_CENTER)
            addAll(costCenterOneList)
        }

    fun getCostCenterLabels(): List<String> {
        return allCostCenters.map { it.label }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (selectedCostCenterOne == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedCostCenterOne!!.writeToParcel(dest, flags)
        }
        // The size prefix tells the creator how many entries to read; an empty list writes just 0.
        dest.writeInt(costCenterOneList.size)
        for (item in costCenterOneList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        val EMPTY_COST_CENTER = CustomDataField(0, StringDecoder.decode("WW0Wo"))

        @JvmField
        val CREATOR: Parcelable.Creator<RailSearchOptions> = object : Parcelable.Creator<RailSearchOptions> {
            override fun createFromParcel(source: Parcel): RailSearchOptions {
                return RailSearchOptions().apply {
                    selectedCostCenterOne =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        CustomDataField.CREATOR.createFromParcel(source)
                    }
                    costCenterOneList = ArrayList<CustomDataField>().apply {
                        // The count is read once when the range is built, before any entry is
                        // read.
                        for (i in 0 until source.readInt()) {
                            add(CustomDataField.CREATOR.createFromParcel(source))
                        }
                    }
                }
            }

            override fun newArray(size: Int): Array<RailSearchOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
