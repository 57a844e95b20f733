/*
 * Bundles a car rental's vehicle, vendor, reservation, checkout and compliance details into one
 * Parcelable value so it can pass between Android components. writeToParcel flattens the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so any change
 * to one must be mirrored in the other. Nested models are written inline and rebuilt through their
 * own CREATOR objects.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.g0sIt6

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import pelroLin.j2pY49.qOUUj5.fR4PW2.owM375.CarVehicleData
import pelroLin.j2pY49.qOUUj5.fR4PW2.owM375.CarVendorData
import com.dravavo.app.car.model.response.CarSpecialEquipment
import org.joda.time.LocalDate
import java.util.ArrayList

@SuppressLint("ParcelCreator")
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
    val complianceReasons: List<String> = emptyList(),
    val specialEquipments: List<CarSpecialEquipment> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Nested models are written inline with no type marker or null flag, so the reader
            // must call the matching CREATOR in the same position.
            vehicleViewModel.writeToParcel(parcel, flags)
            pickupVendorViewModel.writeToParcel(parcel, flags)
            dropoffVendorViewModel.writeToParcel(parcel, flags)
            reservationViewModel.writeToParcel(parcel, flags)
            this.writeString(checkoutLink)
            this.writeString(pickupLocation)
            // Dates go through Java serialization and are cast back to LocalDate on read.
            this.writeSerializable(pickupDate)
            this.writeSerializable(dropoffDate)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            this.writeInt(if (compliant) 1 else 0)
            this.writeStringList(complianceReasons)
            // Equipment list is written as a count followed by each entry
            this.writeInt(specialEquipments.size)
            // Each entry writes itself inline; an empty list writes only the count 0.
            specialEquipments.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarDetailsData> {
            override fun newArray(size: Int): Array<CarDetailsData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CarDetailsData {
                with(source) {
                    val vehicleViewModel = CarVehicleData.CREATOR.createFromParcel(this)
                    val pickupVendorViewModel = CarVendorData.CREATOR.createFromParcel(this)
                    val dropoffVendorViewModel = CarVendorData.CREATOR.createFromParcel(this)
                    val reservationViewModel = CarReservationData.CREATOR.createFromParcel(this)
                    // The !! throws only if the parcel is out of step, since writeToParcel always
                    // writes a non-null string here.
                    val checkoutLink = readString()!!
                    val pickupLocation = readString()!!
                    val pickupDate = readSerializable() as LocalDate
                    val dropoffDate = readSerializable() as LocalDate
                    val compliant = readInt() != 0
                    // Pairs with writeStringList, so an empty reasons list comes back as an empty
                    // list.
                    val reasons = createStringArrayList()!!
                    val equipmentCount = readInt()
                    val specialEquipments = ArrayList<CarSpecialEquipment>(equipmentCount).apply {
                        repeat(equipmentCount) {
                            // this@with is the Parcel, because plain this inside apply is the
                            // list; a count of 3 reads three entries in order.
                            add(CarSpecialEquipment.CREATOR.createFromParcel(this@with))
                        }
                    }
                    return CarDetailsData(
                        vehicleViewModel,
                        pickupVendorViewModel,
                        dropoffVendorViewModel,
                        reservationViewModel,
                        checkoutLink,
                        pickupLocation,
                        pickupDate,
                        dropoffDate,
                        compliant,
                        reasons,
                        specialEquipments
                    )
                }
            }
        }
    }
}
