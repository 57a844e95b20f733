package elrolia.cYYl96.wCJe34.dT5c88

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * View model for travel advisory.
 */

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
    val translationDisclaimer: String? = null,
) : Parcelable
