/*
 * Holds a car search's chosen cost center and the list it came from, and flattens both into a
 * Parcel so they can travel as an Intent extra between screens.
 */
package com.travel.app.car.search

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.user.model.CustomDataField

import runtime.strings.StringDecoder

@SuppressLint("ParcelCreator")
data class CarSearchOptions(var selectedCostCenterOne: CustomDataField? = null,
                            var costCenterOneList: List<CustomDataField> = emptyList()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag comes first: 0 for null, or 1 followed by the field itself, so the
        // reader knows whether a field follows.
        selectedCostCenterOne.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        with(costCenterOneList) {
            // The count is written before the entries, and createFromParcel reads that many fields
            // back, so both methods must keep the same order.
            dest.writeInt(size)
            for (field in this) {
                field.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarSearchOptions> {
            override fun createFromParcel(source: Parcel): CarSearchOptions {
                // The read order mirrors writeToParcel: flag, optional field, count, then each
                // list entry.
                return CarSearchOptions(if (source.readInt() == 0) null else CustomDataField.CREATOR.createFromParcel(source),
                        mutableListOf<CustomDataField>().also { list -> repeat(source.readInt()) { list.add(CustomDataField.CREATOR.createFromParcel(source)) } })
            }

            override fun newArray(size: Int): Array<CarSearchOptions?> = arrayOfNulls(size)
        }

        val defaultCostCenter = CustomDataField(0, StringDecoder.decode("Wxwxv"))
    }
}
