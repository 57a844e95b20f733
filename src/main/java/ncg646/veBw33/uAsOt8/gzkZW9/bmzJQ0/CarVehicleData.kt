/*
 * Parcelable holder of one vehicle's display data. @Parcelize generates the Parcel read and write
 * code from the constructor properties, so every property must be of a type it can parcel.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarVehicleData(
    val category: String?,
    val imageUrl: String?,
    val description: String,
    val numPassenger: Int,
    val numDoors: Int,
    val numLuggages: Int,
    val transmissionType: TransmissionType,
    val transmissionLabel: String?,
    val airConditioningLabel: String?,
) : Parcelable
