package prisanix.oB55R1.aBTJs0.vWrwu0

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.LineOfBusiness

/**
 * @property title
 * **String**
 * It is a title of the screen.
 *
 * @property customMessage
 * **String?**
 * It is used for custom messages
 *
 * @property origin
 * **String?**
 * Used for displaying the Address of Origin
 *
 * @property destination
 * **String?**
 * Used for displaying the Address of Destination
 *
 * @property lob
 * **LineOfBusiness**
 * It is used for restarting flow in case of going back to the Search screen
 *
 * @property goBackOnChangeSearch
 * **Boolean(false)**
 * If set, "Change search" closes the screen instead of opening the Search screen
 * */
@Parcelize
data class BannedLocationsViewModel(
    val title: String,
    val customMessage: String?,
    val origin: String? = null,
    val destination: String? = null,
    val lob: LineOfBusiness,
    val goBackOnChangeSearch: Boolean = false
) : Parcelable
