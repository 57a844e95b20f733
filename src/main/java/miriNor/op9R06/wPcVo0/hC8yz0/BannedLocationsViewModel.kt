package miriNor.op9R06.wPcVo0.hC8yz0

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.LineOfBusiness

/**
 * Container Class for that keeps the data related to the banned locations.
 */
@Parcelize
data class BannedLocationsViewModel
/**
 * Parcelable so it can travel as an intent extra. Null origin or destination hides the route; the
 * false default restarts the search form.
 */
constructor(val title: String,
            val customMessage: String?,
            val origin: String? = null,
            val destination: String? = null,
            val lineOfBusiness: LineOfBusiness,
            val goBackOnChangeSearch: Boolean = false): Parcelable
