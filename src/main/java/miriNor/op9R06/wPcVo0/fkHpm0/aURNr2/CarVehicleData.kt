/*
 * A Parcelable value that holds the display details of one vehicle. Parcelize generates the parcel
 * writing and reading from the constructor properties.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.annotation.SuppressLint
import android.os.Parcelable

import com.dravavo.app.car.model.response.TransmissionType

import kotlinx.parcelize.Parcelize

import util.text.StringDecoder

@Parcelize
@SuppressLint("ParcelCreator")
data class CarVehicleData(
    val category: String?,
    val imageUrl: String?,
    val description: String,
    val numPassenger: Int,
    val numDoors: Int,
    val numLuggages: Int,
    val transmissionType: TransmissionType,
    val transmissionLabel: String?,
    val airConditioningLabel: String?
) : Parcelable {

    /**
     * Builds the text by joining each field's value, in declaration order, after a decoded
     * separator string, and ends with a decoded closing string. String concatenation turns null
     * fields into the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode("rESEK") + category +
            StringDecoder.decode("rESE6") + imageUrl +
            StringDecoder.decode("rESEu") + description +
            StringDecoder.decode("rESEf") + numPassenger +
            StringDecoder.decode("rESEg") + numDoors +
            StringDecoder.decode("rESEb") + numLuggages +
            StringDecoder.decode("rESEG") + transmissionType +
            StringDecoder.decode("rESEC") + transmissionLabel +
            StringDecoder.decode("rESEz") + airConditioningLabel +
            StringDecoder.decode("rESr3")
    }
}
