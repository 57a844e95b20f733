/*
 * Carries the texts and two flags of an alert detail screen and can be written to and rebuilt from
 * an Android Parcel. writeToParcel writes the three strings first and then the two flags as ints.
 * CREATOR.createFromParcel reads them back in that same order and only then rearranges them into
 * constructor order, so both sides must change together. The title, message, subtitle, showIcon
 * and showCompanyName getters just read the underlying constructor properties.
 */
package com.dravavo.app.alert

import android.os.Parcel
import android.os.Parcelable

import j86e1f5cf.qfec4454a.l08995f96

class AlertDetailViewModel(
    val firstText: String,
    val secondText: String,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdText: String
) : Parcelable {

    val title: String get() = firstText
    val message: String get() = secondText
    val subtitle: String get() = thirdText
    val showIcon: Boolean get() = firstFlag
    val showCompanyName: Boolean get() = secondFlag

    /**
     * Booleans go out as 1 or 0 because createFromParcel turns the ints back into booleans with !=
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstText)
        parcel.writeString(secondText)
        parcel.writeString(thirdText)
        parcel.writeInt(if (firstFlag) 1 else 0)
        parcel.writeInt(if (secondFlag) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Compared, hashed and printed in field order, not constructor order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertDetailViewModel) return false
        return firstText == other.firstText && secondText == other.secondText && thirdText == other.thirdText &&
            firstFlag == other.firstFlag && secondFlag == other.secondFlag
    }

    override fun hashCode(): Int {
        var result = firstText.hashCode()
        result = result * 31 + secondText.hashCode()
        result = result * 31 + thirdText.hashCode()
        result = result * 31 + firstFlag.hashCode()
        return result * 31 + secondFlag.hashCode()
    }

    override fun toString(): String = StringBuilder(l08995f96.bdb69ebf0("23813")).append(firstText)
        .append(l08995f96.bdb69ebf0("23814")).append(secondText).append(l08995f96.bdb69ebf0("23815")).append(thirdText)
        .append(l08995f96.bdb69ebf0("23816")).append(firstFlag).append(l08995f96.bdb69ebf0("23817")).append(secondFlag)
        .append(l08995f96.bdb69ebf0("23818")).toString()

    companion object CREATOR : Parcelable.Creator<AlertDetailViewModel> {
        override fun createFromParcel(parcel: Parcel): AlertDetailViewModel {
            val firstText = parcel.readString()
            val secondText = parcel.readString()
            val thirdText = parcel.readString()
            // Any nonzero int reads back as true, so the 1 and 0 from writeToParcel round-trip to
            // true and false.
            val firstFlag = parcel.readInt() != 0
            val secondFlag = parcel.readInt() != 0
            // !! throws NullPointerException if a string came back null.
            return AlertDetailViewModel(firstText!!, secondText!!, firstFlag, secondFlag, thirdText!!)
        }

        override fun newArray(size: Int): Array<AlertDetailViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
