/*
 * Parcelable record of a message's title, date and flags; the message text and labeled date
 * default to null.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import android.os.Parcelable
import unnamed.Fz2

@Fz2
data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String? = null,
    val dateWithLabel: String? = null
) : Parcelable
