/*
 * Supplies fixed composable content for a carousel: ten public lambda fields, each typed as an
 * extension on EGDSCarouselItemScope, hand the call to a private composable that builds one item.
 * Six of them render a CarouselCaption whose text comes from StringDecoder.decode with a fixed
 * key, and four render a TripCardContent built from a TripCardData holding an image request, a
 * title, a subtitle and rows of badges. No state is shared and nothing needs to be called in any
 * order, since each item is rebuilt from constants every time it composes. All four cards pass an
 * empty onClick, so tapping them does nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Composable lambdas used as content of the standard carousel: six captions and four trip cards.
 */
internal object EGDSStandardCarouselComposables {

    /**
     * Each caption field wraps a private function in a lambda so callers get a value of the
     * carousel item-scope type, and the bodies never touch the scope receiver. The field names map
     * by ordinal to the private functions, which are declared out of order below (third before
     * second).
     */
    val firstCaption: @Composable EGDSCarouselItemScope.() -> Unit = { firstCaptionContent() }
    val secondCaption: @Composable EGDSCarouselItemScope.() -> Unit = { secondCaptionContent() }
    val thirdCaption: @Composable EGDSCarouselItemScope.() -> Unit = { thirdCaptionContent() }
    val fourthCaption: @Composable EGDSCarouselItemScope.() -> Unit = { fourthCaptionContent() }
    val fifthCaption: @Composable EGDSCarouselItemScope.() -> Unit = { fifthCaptionContent() }
    val sixthCaption: @Composable EGDSCarouselItemScope.() -> Unit = { sixthCaptionContent() }
    /**
     * Maps to peopleContent, the only card of the four that fills a stats row.
     */
    val peopleCarousel: @Composable EGDSCarouselItemScope.() -> Unit =
        { peopleContent() }
    /**
     * Maps to flightsHotelsAltContent, whose layout matches flightsHotelsCarousel's card and
     * differs only in its image, title and subtitle keys.
     */
    val flightsHotelsAltCarousel: @Composable EGDSCarouselItemScope.() -> Unit =
        { flightsHotelsAltContent() }
    /**
     * Maps to fourProductContent, the card whose dates row shows four product icons instead of
     * two.
     */
    val fourProductCarousel: @Composable EGDSCarouselItemScope.() -> Unit =
        { fourProductContent() }
    val flightsHotelsCarousel: @Composable EGDSCarouselItemScope.() -> Unit =
        { flightsHotelsContent() }

    /**
     * Each caption function calls StringDecoder.decode inside the composable body, so the text is
     * decoded again on every recomposition of that caption rather than once when the object loads.
     */
    @Composable
    private fun firstCaptionContent() {
        CarouselCaption(text = StringDecoder.decode("PVCSEB"))
    }

    /**
     * Shown through thirdCaption, even though it sits before secondCaptionContent in the source.
     */
    @Composable
    private fun thirdCaptionContent() {
        CarouselCaption(text = StringDecoder.decode("PVCSET"))
    }

    /**
     * Shown through secondCaption, so reordering these functions leaves the carousel's order
     * unchanged.
     */
    @Composable
    private fun secondCaptionContent() {
        CarouselCaption(text = StringDecoder.decode("PVCSSq"))
    }

    @Composable
    private fun fourthCaptionContent() {
        CarouselCaption(text = StringDecoder.decode("PVCSSj"))
    }

    @Composable
    private fun fifthCaptionContent() {
        CarouselCaption(text = StringDecoder.decode("PVCSSi"))
    }

    @Composable
    private fun sixthCaptionContent() {
        CarouselCaption(text = StringDecoder.decode("PVCSSC"))
    }

    /**
     * Fills every optional row used in this object: a badges row with one accent people badge that
     * shows both icon and label, a stats row with one accent text-only badge, and a dates row with
     * two neutral icon-only badges.
     */
    @Composable
    private fun peopleContent() {
        TripCardContent(
            data = TripCardData(
                media = TripCardMedia(
                    source = ImageSource.ImageRequestBuilder(StringDecoder.decode("PVCSSD")),
                    sizing = ImageSizing.Ratio(),
                    style = ImageStyle.CARD,
                ),
                title = StringDecoder.decode("PVCSSL"),
                subtitle = StringDecoder.decode("PVCSSW"),
                badges = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            leadingIcon = R.drawable.icon__people,
                            label = StringDecoder.decode("PVCSS6"),
                            coloring = BadgeColoring.ACCENT,
                            emphasis = BadgeEmphasis.ICON_AND_TEXT
                        )
                    )
                ),
                stats = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            label = StringDecoder.decode("PVCSSr"),
                            coloring = BadgeColoring.ACCENT,
                            emphasis = BadgeEmphasis.TEXT,
                        )
                    )
                ),
                dates = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_flights,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_hotels,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                    )
                ),
            ),
            onClick = {},
        )
    }

    /**
     * Passes no badges or stats row, so TripCardData falls back to its default values for those
     * parameters, which Kotlin requires whenever an argument is omitted like this.
     */
    @Composable
    private fun flightsHotelsContent() {
        TripCardContent(
            data = TripCardData(
                media = TripCardMedia(
                    source = ImageSource.ImageRequestBuilder(StringDecoder.decode("PVCSSG")),
                    sizing = ImageSizing.Ratio(),
                    style = ImageStyle.CARD,
                ),
                title = StringDecoder.decode("PVCSSy"),
                subtitle = StringDecoder.decode("PVCSSN"),
                dates = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_flights,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_hotels,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                    )
                )
            ),
            onClick = {},
        )
    }

    /**
     * Built the same way as flightsHotelsContent, with only the decoded keys for image, title and
     * subtitle changed. A layout change made to one of them has to be copied to the other by hand.
     */
    @Composable
    private fun flightsHotelsAltContent() {
        TripCardContent(
            data = TripCardData(
                media = TripCardMedia(
                    source = ImageSource.ImageRequestBuilder(StringDecoder.decode("PVCSEV")),
                    sizing = ImageSizing.Ratio(),
                    style = ImageStyle.CARD,
                ),
                title = StringDecoder.decode("PVCSEP"),
                subtitle = StringDecoder.decode("PVCSEY"),
                dates = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_flights,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_hotels,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                    )
                )
            ),
            onClick = {},
        )
    }


    /**
     * Has a people badge row like peopleContent but no stats row, and its dates row lists four
     * neutral icon-only badges in the order flights, hotels, train, cars.
     */
    @Composable
    private fun fourProductContent() {
        TripCardContent(
            data = TripCardData(
                media = TripCardMedia(
                    source = ImageSource.ImageRequestBuilder(StringDecoder.decode("PVCSSs")),
                    sizing = ImageSizing.Ratio(),
                    style = ImageStyle.CARD,
                ),
                title = StringDecoder.decode("PVCSSo"),
                subtitle = StringDecoder.decode("PVCSS5"),
                badges = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            leadingIcon = R.drawable.icon__people,
                            label = StringDecoder.decode("PVCSS4"),
                            coloring = BadgeColoring.ACCENT,
                            emphasis = BadgeEmphasis.ICON_AND_TEXT
                        )
                    )
                ),
                dates = BadgeRow(
                    badges = listOf(
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_flights,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_hotels,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                        BadgeState(
                            leadingIcon = R.drawable.icon__train,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                        BadgeState(
                            leadingIcon = R.drawable.icon__lob_cars,
                            coloring = BadgeColoring.NEUTRAL,
                            emphasis = BadgeEmphasis.ICON,
                        ),
                    )
                ),
            ),
            onClick = {},
        )
    }
}
