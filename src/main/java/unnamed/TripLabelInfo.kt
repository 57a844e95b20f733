/*
 * Holds two labels, vendor info and an optional segment list that defaults to null.
 */
package unnamed

import com.dravavo.apollographql.type.SegmentInfo
import com.dravavo.apollographql.type.VendorInfo

data class TripLabelInfo(
    val primaryLabel: String, val secondaryLabel: String,
    val vendorInfo: VendorInfo, val segmentInfo: List<SegmentInfo>? = null
)
