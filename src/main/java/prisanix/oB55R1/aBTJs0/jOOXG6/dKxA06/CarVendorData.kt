/*
 * Carries one car vendor's details as a Parcelize value, so it can be passed between Android
 * components. Its toString joins the fields in declaration order, each after a label from
 * StringDecoder, and then adds a closing piece. A null field is written as the text "null".
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.annotation.SuppressLint
import android.os.Parcelable
import guard.strings.StringDecoder
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, so this suppresses the lint warning that flags a Parcelable
 * without one.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CarVendorData(
    val code: String?,
    val name: String?,
    val logoUrl: String?,
    val address: String?,
    val open24Hours: Boolean,
    val openingTime: String,
    val closingTime: String,
    val distance: String?,
    val termsAndConditionsLink : String?,
) : Parcelable {

    /**
     * Replaces the generated data-class toString. The field order here must be kept in step with
     * the labels.
     */
    override fun toString(): String =
        StringBuilder()
            .append(StringDecoder.decode("mKea")).append(code)
            .append(StringDecoder.decode("mKee")).append(name)
            .append(StringDecoder.decode("mKef")).append(logoUrl)
            .append(StringDecoder.decode("mKex")).append(address)
            .append(StringDecoder.decode("mKe2")).append(open24Hours).append(StringDecoder.decode("mKei")).append(openingTime)
            .append(StringDecoder.decode("mKew")).append(closingTime)
            .append(StringDecoder.decode("mKe5")).append(distance)
            .append(StringDecoder.decode("mKe3")).append(termsAndConditionsLink)
            .append(StringDecoder.decode("mKeH"))
            .toString()
}
