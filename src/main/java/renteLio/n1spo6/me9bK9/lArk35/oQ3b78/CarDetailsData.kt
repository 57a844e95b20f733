/*
 * Gathers a rental's vehicle, pickup and dropoff vendors, reservation, checkout link, pickup
 * location and dates into one immutable Parcelable value.
 */
package renteLio.n1spo6.me9bK9.lArk35.oQ3b78

import android.annotation.SuppressLint
import android.os.Parcelable
import renteLio.n1spo6.me9bK9.lArk35.d4IXH3.CarVehicleData
import renteLio.n1spo6.me9bK9.lArk35.d4IXH3.CarVendorData
import com.dravavo.app.car.model.response.CarSpecialEquipment
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDate

/**
 * Parcelize generates the CREATOR, so the lint check for a missing one is silenced; omitted
 * compliance fields mean compliant with no reasons or equipment.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CarDetailsData(
    val vehicleViewModel: CarVehicleData,
    val pickupVendorViewModel: CarVendorData,
    val dropoffVendorViewModel: CarVendorData,
    val reservationViewModel: CarReservationData,
    val checkoutLink: String,
    val pickupLocation: String,
    val pickupDate: LocalDate,
    val dropoffDate: LocalDate,
    val compliant: Boolean = true,
    val complianceReasons: List<String> = listOf(),
    val specialEquipments: List<CarSpecialEquipment> = listOf()
) : Parcelable
