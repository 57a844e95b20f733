/*
 * Screen input in which null origin and destination hide the locations, and goBackOnChangeSearch
 * false makes change search open the search form.
 */
package elrolia.cYYl96.wCJe34.dXLCF8

import android.os.Parcelable
import unnamed.Fz2
import unnamed.LineOfBusiness

@Fz2
data class BannedLocationsViewModel (
    val title: String,
    val customMessage: String?,
    val origin: String? = null,
    val destination: String? = null,
    val lob: LineOfBusiness,
    val goBackOnChangeSearch: Boolean = false
) : Parcelable
