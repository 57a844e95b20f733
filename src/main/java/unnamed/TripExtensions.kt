/*
 * Converts a GraphQL trip card fragment into a TripCardModel. Images, badge rows and the optional
 * callout card each go through their own converters.
 */
package unnamed

import android.content.Context
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiTripCard

fun ApiTripCard.toTripCardModel(
    context: Context,
    calloutCardClickHandler: (ApiAction) -> Unit = ::ignoreTripAction
): TripCardModel {
    // A null badge list becomes a null row, but an empty list still yields an empty BadgeRowModel;
    // the image is fitted into a fixed 1:1 ratio.
    return TripCardModel(
        title = title,
        subtitle = subtitle,
        company = companyName,
        label = body,
        imageAttributes = image.apiImage.toImageModel(ImageFit.DEFAULT, ImageRatio.Fixed(1.0f)),
        primaryBadgeAttributes = primaryBadges?.map { it.apiBadge.toBadgeModel(context) }
            ?.let { BadgeRowModel(badges = it) },
        lobBadgeAttributes = lobBadges?.map { it.apiBadge.toBadgeModel(context) }
            ?.let { BadgeRowModel(badges = it) },
        attentionBadgeAttributes = attentionBadges?.map { it.apiBadge.toBadgeModel(context) }
            ?.let { BadgeRowModel(badges = it) },
        calloutCard = calloutCard?.apiCalloutCard?.toCalloutCardModel(calloutCardClickHandler)
    )
}

/**
 * Default click handler, which drops callout actions.
 */
internal fun ignoreTripAction(action: ApiAction) {}
