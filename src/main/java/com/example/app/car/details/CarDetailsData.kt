/*
 * Packs vehicle, pickup and dropoff vendor, reservation, link, location, date and compliance data
 * into one immutable value that can pass through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and ParcelCreator.createFromParcel reads them back in exactly that
 * order, so any change to one must be mirrored in the other.
 */
package com.example.app.car.details

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarSpecialEquipment
import app.car.search.filter.widget.CarVehicleData
import app.car.search.filter.widget.CarVendorData
import org.joda.time.LocalDate

/**
 * The creator is supplied by hand as the CREATOR field in the companion object.
 */
@SuppressLint("ParcelCreator")
public data class CarDetailsData(
    public val vehicleViewModel: CarVehicleData,
    public val pickupVendorViewModel: CarVendorData,
    public val dropoffVendorViewModel: CarVendorData,
    public val reservationViewModel: CarReservationData,
    public val checkoutLink: String,
    public val pickupLocation: String,
    public val pickupDate: LocalDate,
    public val dropoffDate: LocalDate,
    public val compliant: Boolean = true,
    public val complianceReasons: List<String> = emptyList(),
    public val specialEquipments: List<CarSpecialEquipment> = emptyList(),
) : Parcelable {

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested parcelables are written inline, without their class names
        this.vehicleViewModel.writeToParcel(dest, flags)
        this.pickupVendorViewModel.writeToParcel(dest, flags)
        this.dropoffVendorViewModel.writeToParcel(dest, flags)
        this.reservationViewModel.writeToParcel(dest, flags)
        dest.writeString(this.checkoutLink)
        dest.writeString(this.pickupLocation)
        // LocalDate goes through Java serialization, and the reader casts readSerializable back to
        // LocalDate.
        dest.writeSerializable(this.pickupDate)
        dest.writeSerializable(this.dropoffDate)
        // Booleans are stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (this.compliant) 1 else 0)
        dest.writeStringList(this.complianceReasons)
        val specialEquipmentsSize = this.specialEquipments.size
        // The count comes before the elements so the reader knows how many records follow. For
        // example, two equipments write 2 and then two inline records.
        dest.writeInt(specialEquipmentsSize)
        for (equipment in this.specialEquipments) {
            equipment.writeToParcel(dest, flags)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<CarDetailsData> = ParcelCreator()
    }

    public class ParcelCreator() : Parcelable.Creator<CarDetailsData> {

        override fun createFromParcel(parcel: Parcel): CarDetailsData {
            val vehicleData = CarVehicleData.CREATOR.createFromParcel(parcel)
            val vendorCreator = CarVendorData.CREATOR
            val pickupVendorData = vendorCreator.createFromParcel(parcel)
            // This second vendor read is the dropoff vendor, matching the write order.
            val carDetailsCarVendorData_ = vendorCreator.createFromParcel(parcel)
            val carDetailsCarReservationData = CarReservationData.CREATOR.createFromParcel(parcel)
            // The !! throws if the string is null. Non-null properties mean the writer never
            // writes null here.
            val carDetailsCheckoutLink = parcel.readString()!!
            val carDetailsPickupLocation = parcel.readString()!!
            val carDetailPickupDate = parcel.readSerializable() as LocalDate
            val carDetailsDropoffDate = parcel.readSerializable() as LocalDate
            val carDetailsCompliant = parcel.readInt() != 0
            val carDetailsComplianceReasons = parcel.createStringArrayList()!!
            // With a count of 0, the range below is empty and specialEquipments becomes an empty
            // list.
            val carDetailsSpecialEquipmentsSize = parcel.readInt()
            return CarDetailsData(
                vehicleViewModel = vehicleData,
                pickupVendorViewModel = pickupVendorData,
                dropoffVendorViewModel = carDetailsCarVendorData_,
                reservationViewModel = carDetailsCarReservationData,
                checkoutLink = carDetailsCheckoutLink,
                pickupLocation = carDetailsPickupLocation,
                pickupDate = carDetailPickupDate,
                dropoffDate = carDetailsDropoffDate,
                compliant = carDetailsCompliant,
                complianceReasons = carDetailsComplianceReasons,
                specialEquipments = (0 until carDetailsSpecialEquipmentsSize).map {
                    CarSpecialEquipment.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * The platform fills the returned array, so each slot starts as null.
         */
        public override fun newArray(size: Int): Array<CarDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
