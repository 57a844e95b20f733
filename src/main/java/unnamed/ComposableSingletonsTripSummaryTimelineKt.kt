/*
 * Holds two prebuilt composable lambdas. Each builds a fixed trip summary timeline model and
 * renders it with TripSummaryTimeline: one model has a single flight item, the other has flight,
 * car and flight items. Each lambda first checks its changed bits and skips its whole body when
 * the composer allows. Otherwise it brackets the work in optional trace events. Click and
 * initialization callbacks are kept in the composer's remembered slots, which are read in a fixed
 * order, and they call the object's empty functions.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dravavo.app.R
import strings.crypto.StringDecoder

/**
 * As a singleton, each lambda instance is created once when the object initializes and is then
 * shared by every caller.
 */
object ComposableSingletonsTripSummaryTimelineKt {

    /**
     * The block is wrapped with its key and cast to the plain function type; this cast and the
     * callback casts below are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    val singleItemTimeline: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -213228865,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reached only when shouldExecute returns true. With changed = 2 the low two
                    // bits equal 2, the first argument is false, and a composer able to skip goes
                    // to skipToGroupEnd. With changed = 0 the first argument is true and the body
                    // runs.
                    if (isTraceInProgress()) {
                        // The trace event reuses the lambda's key, -213228865, and is emitted only
                        // while a trace is in progress.
                        traceEventStart(-213228865, changed, -1, StringDecoder.decode("PVCVwu"))
                    }
                    // Its status theme is emphasized, unlike the standard theme of every badge in
                    // the multi-item timeline.
                    val flightBadge = BadgeState(
                        icon = R.drawable.icon__lob_flights,
                        size = BadgeSize.Standard,
                        type = BadgeStyle.Icon,
                        statusIconOverride = R.drawable.icon__check_circle,
                        statusTheme = StatusTheme.Emphasized
                    )
                    // One label badge for this item; the multi-item flight entries pass null
                    // instead.
                    val badges = listOf(element = BadgeState(
                        text = StringDecoder.decode("PVCVwI"),
                        type = BadgeStyle.Label
                    ))
                    // The item callbacks are remembered so they keep their identity across recompositions.
                    val empty = Composer.Empty
                    // Each rememberedValue call reads the next slot in this group, so the two
                    // slots must be read in the same order on every composition; swapping them
                    // would pass the stored click lambda as the initialization callback.
                    var onClickAnalytics = composer.rememberedValue()
                    // The slot holds Composer.Empty when nothing is stored yet, as on the first
                    // composition, so the lambda is created and stored once.
                    if (onClickAnalytics === empty) {
                        onClickAnalytics = { onSingleItemClick() }
                        composer.updateRememberedValue(onClickAnalytics)
                    }
                    var onInitializationComplete = composer.rememberedValue()
                    if (onInitializationComplete === empty) {
                        onInitializationComplete = { onSingleItemInitialized() }
                        composer.updateRememberedValue(onInitializationComplete)
                    }
                    // Uses the badge, attributes with chevron, button metadata, one itinerary leg
                    // and both remembered callbacks; the unnamed null fills the third positional
                    // argument of ItemAttributes.
                    val timelineItem = Timeline(
                        key = StringDecoder.decode("PVCVwl"),
                        badge = flightBadge,
                        content = TimelineContent(
                            itemAttributes = ItemAttributes(
                                badges = badges,
                                chevronIcon = R.drawable.icon__chevron_right,
                                null,
                                metadata = ButtonAttributes(
                                    text = StringDecoder.decode("PVCVw3"),
                                    accessibilityText = StringDecoder.decode("PVCVw1"),
                                    cta = StringDecoder.decode("PVCVwU")
                                ),
                                itineraryLeg = ItineraryLeg(
                                    departureName = StringDecoder.decode("PVCVwM"),
                                    arrivalName = StringDecoder.decode("PVCVww"),
                                    overnightLabel = StringDecoder.decode("PVCVwb"),
                                    flightNumber = StringDecoder.decode("PVCVwX"),
                                    departureTime = StringDecoder.decode("PVCVwJ"),
                                    arrivalTime = StringDecoder.decode("PVCVwg")
                                ),
                                onClickAnalytics = onClickAnalytics as () -> Unit,
                                onAttributeInitializationComplete = onInitializationComplete as () -> Unit
                            )
                        )
                    )
                    // Wraps the one item under a heading, with a dialog button using the medium
                    // layout at standard size.
                    val tripSummaryTimeline = TimelineSection(
                        heading = StringDecoder.decode("PVCVwy"),
                        items = listOf(element = timelineItem),
                        cta = DialogButtons(
                            cta = ButtonState(
                                layout = ButtonLayout.MediumStyle(type = ButtonSize.Standard),
                                text = StringDecoder.decode("PVCVwG")
                            )
                        )
                    )

                    // changed = 0 gives the callee no parameter-change bits, so it cannot treat
                    // its arguments as unchanged.
                    TripSummaryTimeline(
                        model = tripSummaryTimeline,
                        uiState = null,
                        composer = composer,
                        changed = 0,
                        defaults = 2
                    )

                    // Uses the same guard as traceEventStart so start and end pair up while
                    // tracing stays on.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the whole group, remembered
                    // slots included, is left as it is.
                    composer.skipToGroupEnd()
                }
            }
        ) as (Composer, Int) -> Unit

    /**
     * Built like the single-item timeline but under its own key, -957200574, which the trace event
     * below reuses.
     */
    @Suppress("UNCHECKED_CAST")
    val multiItemTimeline: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -957200574,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-957200574, changed, -1, StringDecoder.decode("PVCVwN"))
                    }
                    val firstFlightBadge = BadgeState(
                        icon = R.drawable.icon__lob_flights,
                        size = BadgeSize.Standard,
                        type = BadgeStyle.Icon,
                        statusIconOverride = R.drawable.icon__check_circle,
                        statusTheme = StatusTheme.Standard
                    )
                    // One Empty reference serves all four checks. The slots are read as first
                    // click, first init, second click, second init, and that order must not change
                    // between compositions.
                    val empty = Composer.Empty
                    var firstClickAnalytics = composer.rememberedValue()
                    if (firstClickAnalytics === empty) {
                        firstClickAnalytics = { onFirstFlightClick() }
                        composer.updateRememberedValue(firstClickAnalytics)
                    }
                    var firstInitializationComplete = composer.rememberedValue()
                    if (firstInitializationComplete === empty) {
                        firstInitializationComplete = { onFirstFlightInitialized() }
                        composer.updateRememberedValue(firstInitializationComplete)
                    }
                    // First flight entry; unlike the single-item timeline it has no label badges.
                    val tripItem = Timeline(
                        key = StringDecoder.decode("PVCVwq"),
                        badge = firstFlightBadge,
                        content = TimelineContent(
                            itemAttributes = ItemAttributes(
                                badges = null,
                                chevronIcon = R.drawable.icon__chevron_right,
                                null,
                                metadata = ButtonAttributes(
                                    text = StringDecoder.decode("PVCVwp"),
                                    accessibilityText = StringDecoder.decode("PVCVw0"),
                                    cta = StringDecoder.decode("PVCVw6")
                                ),
                                itineraryLeg = ItineraryLeg(
                                    departureName = StringDecoder.decode("PVCVwr"),
                                    arrivalName = StringDecoder.decode("PVCVwD"),
                                    overnightLabel = StringDecoder.decode("PVCVwL"),
                                    flightNumber = StringDecoder.decode("PVCVwW"),
                                    departureTime = StringDecoder.decode("PVCVwQ"),
                                    arrivalTime = StringDecoder.decode("PVCVwz")
                                ),
                                onClickAnalytics = firstClickAnalytics as () -> Unit,
                                onAttributeInitializationComplete = firstInitializationComplete as () -> Unit
                            )
                        )
                    )
                    val carBadge = BadgeState(
                        icon = R.drawable.icon__lob_cars,
                        size = BadgeSize.Standard,
                        type = BadgeStyle.Icon,
                        statusIconOverride = R.drawable.icon__check_circle,
                        statusTheme = StatusTheme.Standard
                    )
                    // One place entry, an icon with text, used as the car summary's trailing
                    // content.
                    val placeEntries = listOf(element = IconEntry(
                        icon = R.drawable.icon__place,
                        text = StringDecoder.decode("PVCVwa")
                    ))
                    // Uses Summary instead of ItemAttributes, so it has no itinerary leg and no
                    // callbacks; the unnamed nulls fill the first and fifth positional arguments
                    // of Summary.
                    val carPick = Timeline(
                        key = StringDecoder.decode("PVCVwK"),
                        badge = carBadge,
                        content = TimelineContent(
                            summary = Summary(
                                null,
                                heading = StringDecoder.decode("PVCVwZ"),
                                trailingContent = placeEntries,
                                metadata = ButtonAttributes(
                                    text = StringDecoder.decode("PVCVwm"),
                                    accessibilityText = StringDecoder.decode("PVCVwi")
                                ),
                                null,
                                chevronIcon = R.drawable.icon__chevron_right
                            )
                        )
                    )
                    val secondFlightBadge = BadgeState(
                        icon = R.drawable.icon__lob_flights,
                        size = BadgeSize.Standard,
                        type = BadgeStyle.Icon,
                        statusIconOverride = R.drawable.icon__check_circle,
                        statusTheme = StatusTheme.Standard
                    )
                    // These slots follow the first flight's pair, so the second flight gets its
                    // own lambdas.
                    var secondClickAnalytics = composer.rememberedValue()
                    if (secondClickAnalytics === empty) {
                        secondClickAnalytics = { onSecondFlightClick() }
                        composer.updateRememberedValue(secondClickAnalytics)
                    }
                    var secondInitializationComplete = composer.rememberedValue()
                    if (secondInitializationComplete === empty) {
                        secondInitializationComplete = { onSecondFlightInitialized() }
                        composer.updateRememberedValue(secondInitializationComplete)
                    }
                    // Built like the first flight entry, with its own texts and callbacks.
                    val tripItem2 = Timeline(
                        key = StringDecoder.decode("PVCVwC"),
                        badge = secondFlightBadge,
                        content = TimelineContent(
                            itemAttributes = ItemAttributes(
                                badges = null,
                                chevronIcon = R.drawable.icon__chevron_right,
                                null,
                                metadata = ButtonAttributes(
                                    text = StringDecoder.decode("PVCVw4"),
                                    accessibilityText = StringDecoder.decode("PVCVws"),
                                    cta = StringDecoder.decode("PVCVwo")
                                ),
                                itineraryLeg = ItineraryLeg(
                                    departureName = StringDecoder.decode("PVCVw5"),
                                    arrivalName = StringDecoder.decode("PVCVwc"),
                                    overnightLabel = StringDecoder.decode("PVCVwt"),
                                    flightNumber = StringDecoder.decode("PVCVwj"),
                                    departureTime = StringDecoder.decode("PVCVw7"),
                                    arrivalTime = StringDecoder.decode("PVCVwv")
                                ),
                                onClickAnalytics = secondClickAnalytics as () -> Unit,
                                onAttributeInitializationComplete = secondInitializationComplete as () -> Unit
                            )
                        )
                    )
                    // listOf keeps the order flight, car, flight for the section.
                    val items = listOf(tripItem, carPick, tripItem2)
                    // Same medium, standard-size button layout as the single-item section.
                    val tripSummaryTimeline = TimelineSection(
                        heading = StringDecoder.decode("PVCVbF"),
                        items = items,
                        cta = DialogButtons(
                            cta = ButtonState(
                                layout = ButtonLayout.MediumStyle(type = ButtonSize.Standard),
                                text = StringDecoder.decode("PVCVwh")
                            )
                        )
                    )

                    TripSummaryTimeline(
                        model = tripSummaryTimeline,
                        uiState = null,
                        composer = composer,
                        changed = 0,
                        defaults = 2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skips the group, keeping all four remembered callbacks in their slots.
                    composer.skipToGroupEnd()
                }
            }
        ) as (Composer, Int) -> Unit

    // No-op callbacks handed to the preview timeline items.
    fun onSingleItemClick() {
    }

    /**
     * Called by the single item's remembered initialization lambda.
     */
    fun onSingleItemInitialized() {
    }

    /**
     * Used by the first flight entry of the multi-item timeline; the pair from onSecondFlightClick
     * on serves the second.
     */
    fun onFirstFlightClick() {
    }

    fun onFirstFlightInitialized() {
    }

    fun onSecondFlightClick() {
    }

    fun onSecondFlightInitialized() {
    }

}
