/*
 * Parcelable display data for one car: optional category, image URL and labels, a required
 * description and transmission type, and passenger, door and luggage counts.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarVehicleViewModel(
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
