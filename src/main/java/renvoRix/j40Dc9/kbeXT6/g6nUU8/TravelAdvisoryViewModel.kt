/*
 * Holds the display data for one travel advisory, keeping each translated text beside its
 * original.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryViewModel(
    val title: String,
    val originalTitle: String? = null,
    val description: String? = null,
    val originalDescription: String? = null,
    val additionalInfo: String? = null,
    val originalAdditionalInfo: String? = null,
    val autoTranslated: Boolean = false,
    val includedLocations: String? = null,
    val updatedDate: String? = null,
    val links: List<TravelAdvisoryLink>? = null,
    val additionalLinks: List<TravelAdvisoryAdditionalLink>? = null,
    val translationDisclaimer: String? = null
) : Parcelable
