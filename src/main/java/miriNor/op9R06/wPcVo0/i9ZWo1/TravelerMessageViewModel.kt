/*
 * Parcelable holder for one traveler message, passed between screens. message and dateWithLabel
 * are optional and default to null.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String? = null,
    val dateWithLabel: String? = null,
) : Parcelable
