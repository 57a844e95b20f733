/*
 * Parcelable data for the banned-locations page. Origin and destination are optional, and
 * goBackOnChangeSearch defaults to false, which opens the search form for lob.
 */
package renvoRix.j40Dc9.kbeXT6.hEwoC8

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.SearchTab

@Parcelize
data class BannedLocationsViewModel(
        val title: String,
        val customMessage: String?,
        val origin: String? = null,
        val destination: String? = null,
        val lob: SearchTab,
        val goBackOnChangeSearch: Boolean = false
) : Parcelable
