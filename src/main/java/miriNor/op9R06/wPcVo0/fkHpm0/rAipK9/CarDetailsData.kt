/*
 * Represents a car booking as a Parcelable data class that can be passed through an Android
 * Parcel. writeToParcel stores the nested vehicle, vendor and reservation objects, then the
 * strings, dates, compliance flag and equipment list, in a fixed order. CarDetailsCreator reads
 * them back in that same order, so the two methods must be changed together.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.rAipK9

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.CarSpecialEquipment

import org.joda.time.LocalDate

import tqTit0.ahyxF4.StringDecoder

import miriNor.op9R06.wPcVo0.fkHpm0.aURNr2.CarVehicleData
import miriNor.op9R06.wPcVo0.fkHpm0.aURNr2.CarVendorData

import unnamed.I14

/**
 * Details of a car booking: vehicle, pickup and dropoff vendors, reservation,
 * checkout link, pickup location, dates, compliance and special equipment.
 */
@I14
@SuppressLint("ParcelCreator")
data class CarDetailsData(val vehicleViewModel: CarVehicleData,
                          val pickupVendorViewModel: CarVendorData,
                          val dropoffVendorViewModel: CarVendorData,
                          val reservationViewModel: CarReservationData,
                          val checkoutLink: String,
                          val pickupLocation: String,
                          val pickupDate: LocalDate,
                          val dropoffDate: LocalDate,
                          val compliant: Boolean = true,
                          val complianceReasons: List<String> = emptyList(),
                          val specialEquipments: List<CarSpecialEquipment> = emptyList()): Parcelable {

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Replaces the data-class toString by placing each field, in declaration order, between
   * separator strings that StringDecoder supplies at runtime.
   */
  override fun toString(): String {
    return buildString {
      append(StringDecoder.decode("rEoEs"))
      append(vehicleViewModel)
      append(StringDecoder.decode("rEoEe"))
      append(pickupVendorViewModel)
      append(StringDecoder.decode("rEoES"))
      append(dropoffVendorViewModel)
      append(StringDecoder.decode("rEoE7"))
      append(reservationViewModel)
      append(StringDecoder.decode("rEoET"))
      append(checkoutLink)
      append(StringDecoder.decode("rEoEH"))
      append(pickupLocation)
      append(StringDecoder.decode("rEoEB"))
      append(pickupDate)
      append(StringDecoder.decode("rEoEv"))
      append(dropoffDate)
      append(StringDecoder.decode("rEoEI"))
      append(compliant)
      append(StringDecoder.decode("rEoEj"))
      append(complianceReasons)
      append(StringDecoder.decode("rEoEm"))
      append(specialEquipments)
      append(StringDecoder.decode("rEoE4"))
    }
  }

  /**
   * Nested objects are written inline with no length or null marker, so the reader has to consume
   * them in this exact sequence. Moving any line shifts every later read.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    vehicleViewModel.writeToParcel(dest, flags)
    pickupVendorViewModel.writeToParcel(dest, flags)
    dropoffVendorViewModel.writeToParcel(dest, flags)
    reservationViewModel.writeToParcel(dest, flags)
    dest.writeString(checkoutLink)
    dest.writeString(pickupLocation)
    // The LocalDate values use Java serialization, and the creator casts them back after
    // readSerializable.
    dest.writeSerializable(pickupDate)
    dest.writeSerializable(dropoffDate)
    // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
    dest.writeInt(if (compliant) 1 else 0)
    dest.writeStringList(complianceReasons)
    // The count prefix tells the reader how many entries follow: two items write 2, then each
    // item's own fields.
    dest.writeInt(specialEquipments.size)
    for (equip in specialEquipments) equip.writeToParcel(dest, flags)
  }

  class CarDetailsCreator : Parcelable.Creator<CarDetailsData> {
    override fun createFromParcel(parcel: Parcel): CarDetailsData {
      return CarDetailsData(
          CarVehicleData.CREATOR.createFromParcel(parcel),
          CarVendorData.CREATOR.createFromParcel(parcel),
          CarVendorData.CREATOR.createFromParcel(parcel),
          CarReservationData.CREATOR.createFromParcel(parcel),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readSerializable() as LocalDate,
          parcel.readSerializable() as LocalDate,
          parcel.readInt() != 0,
          parcel.createStringArrayList()!!,
          parcel.readInt().let { count -> ArrayList<CarSpecialEquipment>(count).apply { repeat(count) { add(CarSpecialEquipment.CREATOR.createFromParcel(parcel)) } } }
      )
    }

    override fun newArray(size: Int): Array<CarDetailsData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<CarDetailsData> = CarDetailsCreator()
  }

}
