/*
 * Immutable vehicle details that move between Android components as a Parcelable. The fields are
 * written one by one and rebuilt by a private creator in the same order.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.TransmissionType

@SuppressLint("ParcelCreator")
data class CarVehicleData(
	val category: String?,
	val imageUrl: String?,
	val description: String,
	val numPassenger: Int,
	val numDoors: Int,
	val numLuggages: Int,
	val transmissionType: TransmissionType,
	val transmissionLabel: String?,
	val airConditioningLabel: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order must match the read order in createFromParcel, because swapping two fields
	 * mixes up their values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(category)
		dest.writeString(imageUrl)
		dest.writeString(description)
		dest.writeInt(numPassenger)
		dest.writeInt(numDoors)
		dest.writeInt(numLuggages)
		// The enum is stored by its name and restored with valueOf, so an unknown name throws
		// IllegalArgumentException.
		dest.writeString(transmissionType.name)
		dest.writeString(transmissionLabel)
		dest.writeString(airConditioningLabel)
	}

	private class VehicleCreator : Parcelable.Creator<CarVehicleData> {
		override fun createFromParcel(parcel: Parcel) = with(parcel) {
			// description is cast to a non-null String, so a null value there throws.
			CarVehicleData(
				readString(), readString(),
				readString() as String,
				readInt(), readInt(), readInt(),
				TransmissionType.valueOf(readString() as String),
				readString(), readString()
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<CarVehicleData?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CarVehicleData> = VehicleCreator()
	}
}
