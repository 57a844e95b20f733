/*
 * Immutable vehicle details that can be passed through a Parcel. writeToParcel writes the fields
 * in constructor order and CREATOR reads them back in that same order, so adding or reordering a
 * field means changing both places together.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.dravavo.app.car.model.response.TransmissionType

@Immutable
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(numPassenger)
        parcel.writeInt(numDoors)
        parcel.writeInt(numLuggages)
        // The enum is stored by its name and rebuilt with enumValueOf, which throws
        // IllegalArgumentException for a name that is not a TransmissionType constant.
        parcel.writeString(transmissionType.name)
        parcel.writeString(transmissionLabel)
        parcel.writeString(airConditioningLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarVehicleData> {
            override fun createFromParcel(parcel: Parcel) = CarVehicleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                enumValueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CarVehicleData>(size)
        }
    }
}
