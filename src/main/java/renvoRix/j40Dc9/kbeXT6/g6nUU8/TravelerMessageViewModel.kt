/*
 * Parcelable data for one traveler message: title, date, flags for modified and important, and an
 * optional body and labelled date.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String? = null,
    val dateWithLabel: String? = null
) : Parcelable
