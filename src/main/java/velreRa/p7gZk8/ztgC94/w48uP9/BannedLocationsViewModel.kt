/*
 * Parcelable data passed in an intent extra to build the presenter; only title and lob are
 * required, and by default change search opens the search form.
 */
package velreRa.p7gZk8.ztgC94.w48uP9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CancelOutcome

@Parcelize
data class BannedLocationsViewModel(
    val title: String,
    val customMessage: String?,
    val origin: String? = null,
    val destination: String? = null,
    val lob: CancelOutcome,
    val goBackOnChangeSearch: Boolean = false,
) : Parcelable
