/*
 * Bundles the vehicle model, separate pickup and dropoff vendor models, the reservation model,
 * checkout link, pickup location and dates into one immutable Parcelable value.
 */
package garroFen.l2IVA9.fop471.tzTx05.o8dmk3

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarSpecialEquipment
import org.joda.time.LocalDate
import garroFen.l2IVA9.fop471.tzTx05.lym2R9.CarVehicleViewModel
import garroFen.l2IVA9.fop471.tzTx05.lym2R9.CarVendorViewModel
import unnamed.Rz2

/**
 * No CREATOR is declared here and its lint check is suppressed; callers may omit the last three
 * parameters, which default to compliant, with no reasons and no special equipment.
 */
@Rz2
@SuppressLint("ParcelCreator")
data class CarDetailsViewModel(
    val vehicleViewModel: CarVehicleViewModel,
    val pickupVendorViewModel: CarVendorViewModel,
    val dropoffVendorViewModel: CarVendorViewModel,
    val reservationViewModel: CarReservationViewModel,
    val checkoutLink: String,
    val pickupLocation: String,
    val pickupDate: LocalDate,
    val dropoffDate: LocalDate,
    val compliant: Boolean = true,
    val complianceReasons: List<String> = emptyList(),
    val specialEquipments: List<CarSpecialEquipment> = emptyList()
) : Parcelable
