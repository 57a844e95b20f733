/*
 * Holds the cost center a user picked and the cost centers they can choose from. It can build a
 * choice list with a placeholder entry in front, plus the labels for that list. It also writes
 * both values to a Parcel and reads them back through CREATOR, and both sides must keep the same
 * field order.
 */
package ncg646.veBw33.uAsOt8.boQfK9.zbyre1

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import util.strings.StringDecoder

@SuppressLint("ParcelCreator")
data class RailSearchOptions(var selectedCostCenterOne: CustomDataField? = null,
                             var costCenterOneList: List<CustomDataField> = emptyList()) : Parcelable {

	// The empty placeholder entry comes first, followed by the actual cost centers
	fun getCostCentersWithEmpty(): List<CustomDataField> {
		// Putting the placeholder at index 0 moves each real cost center up by one. For example,
		// two cost centers give three entries, and position 1 in the list maps to
		// costCenterOneList[0].
		val costCenterItems = mutableListOf(EMPTY_FIELD)
		costCenterItems.addAll(costCenterOneList)

		return costCenterItems
	}

	fun getCostCenterLabels() = getCostCentersWithEmpty().map { it.label }

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		selectedCostCenterOne.let {
			// A 0 or 1 flag goes first so createFromParcel can tell whether a field follows or the
			// selection was null.
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				it.writeToParcel(dest, flags)
			}
		}

		with(costCenterOneList) {
			// The count comes before the items so the reader knows how many to read back; an empty
			// list writes only 0.
			dest.writeInt(size)
			forEach { it.writeToParcel(dest, flags) }
		}
	}

	companion object {
		val EMPTY_FIELD = CustomDataField(0, StringDecoder.decode("ZZ7L8"))

		@JvmField
		val CREATOR = object : Parcelable.Creator<RailSearchOptions> {
			override fun createFromParcel(parcel: Parcel): RailSearchOptions {
				// The reads mirror writeToParcel exactly: the presence flag, then the optional
				// field, then the count and each item.
				val selectedCostCenter = if (parcel.readInt() == 0) {
					null
				} else {
					CustomDataField.CREATOR.createFromParcel(parcel)
				}

				val costCenterList = mutableListOf<CustomDataField>()

				parcel.readInt().let {
					for (i in 0 until it) {
						costCenterList.add(CustomDataField.CREATOR.createFromParcel(parcel))
					}
				}

				return RailSearchOptions(selectedCostCenter, costCenterList)
			}

			override fun newArray(size: Int) = arrayOfNulls<RailSearchOptions>(size)
		}
	}
}
