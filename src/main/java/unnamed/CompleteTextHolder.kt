/*
 * Data class with one completeText value, so holders compare equal when their values do.
 */
package unnamed

import androidx.compose.ui.text.a

data class CompleteTextHolder(
    val completeText: a
)
