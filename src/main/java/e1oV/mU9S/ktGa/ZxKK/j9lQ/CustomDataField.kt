/*
 * An id and label pair that Jackson reads from JSON and that can cross Android component
 * boundaries in a Parcel. writeToParcel writes the id, then the label. The nested Creator, exposed
 * as the static CREATOR field, reads them back in that same order.
 */
package e1oV.mU9S.ktGa.ZxKK.j9lQ

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.api.models.ApiModel
import util.text.StringLookup

@SuppressLint("ParcelCreator")
data class CustomDataField(

    @JsonProperty("id")
    val id: Int,
    @JsonProperty("label")
    val label: String

) : ApiModel, Parcelable {

    /**
     * Returning 0 tells Android the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =

        StringBuilder(
            StringLookup.lookup("42747")
        )

            .append(id)
            .append(
                StringLookup.lookup("42748")
            )
            .append(label)
            .append(
                StringLookup.lookup("42749")
            )

            .toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeString(label)
    }

    class Creator : Parcelable.Creator<CustomDataField> {

        /**
         * The read order must match writeToParcel. The !! throws if the label comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CustomDataField =

            CustomDataField(
                parcel.readInt(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<CustomDataField?> =

            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomDataField> =

            Creator()
    }
}
