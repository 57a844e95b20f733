/*
 * Parcelable vendor data: the opening and closing times and the open24Hours flag are always set,
 * and every other field may be null.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarVendorViewModel(
    val code: String?,
    val name: String?,
    val logoUrl: String?,
    val address: String?,
    val open24Hours: Boolean,
    val openingTime: String,
    val closingTime: String,
    val distance: String?,
    val termsAndConditionsLink: String?,
) : Parcelable
