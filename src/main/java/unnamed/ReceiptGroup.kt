/*
 * A titled group of receipt sections with an optional drawable icon.
 */
package unnamed

import androidx.annotation.DrawableRes

data class ReceiptGroup(val title: String, @DrawableRes val icon: Int?, val receipts: List<ReceiptSectionData>)
