/*
 * Builds the model from the server card: it keeps the primary text as is, drops empty secondary
 * lines, and builds an image model at the default ratio only when the card has an image, otherwise
 * null.
 */
package androidx.compose.ui.platform

import android.content.Context
import com.dravavo.apollographql.fragment.ApiTripCard
import homemapping.HomeMappers
import images.ImageRatio
import tripcard.TripCardModel

/** The trip card's model from the server's trip card (a class of the app that its build placed in this package). */
object h0_2 {
    @JvmStatic
    fun toTripCardModel(card: ApiTripCard, context: Context): TripCardModel =
        TripCardModel(
            card.primary,
            card.secondaries.filter { it.isNotEmpty() },
            card.image?.let { HomeMappers.toImageModel(it.apiImage, ImageRatio.DEFAULT, null) }
        )
}
