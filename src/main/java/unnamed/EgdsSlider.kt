/*
 * Draws either a single-value slider or a two-thumb range slider, each with a row of label text
 * above it, and picks the variant from a SliderType. Each variant keeps its current value in
 * remembered Compose state, seeded from its state object. It builds its labels from optional
 * min/max labels or a formatter, and passes each change to the state's optional callbacks. The
 * range variant also measures its own width after layout and turns the thumb width into a minimum
 * value gap. onRangeChanged then uses that gap to reject ranges that would put the thumbs too
 * close together.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import security.strings.StringDecoder
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Preview uses a 0..100 range with 3 steps, which makes four intervals of 25 value units each.
 */
@Preview
@Composable
internal fun sliderPreview() {

    val state = RangeSliderState(valueRange = 0f..100f, steps = 3)

    EgdsTheme {
        rangeSlider(modifier = Modifier, state = state)
    }
}

/**
 * Lays out up to two texts at opposite ends of a full-width row. A null or empty text is not
 * composed at all, so if only one text is shown it sits at the start.
 */
@Composable
private fun sliderLabelText(labelText: String? = null, sublabelText: String? = null) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (!labelText.isNullOrEmpty()) {
            TextComposable(
                modifier = Modifier.testTag(tag = StringDecoder.decode("PVCPEE")),
                textFieldState = TextFieldState(text = labelText, isVisible = true),
                textStyle = HeadingStyle.Label,
            )
        }
        if (!sublabelText.isNullOrEmpty()) {
            // The second text gets start padding so it keeps a gap from the first text when both
            // are wide.
            TextComposable(
                modifier =
                    Modifier
                        .padding(start = DimensionTokens.sliderValueSpacingBetween)
                        .testTag(tag = StringDecoder.decode("PVCPEd")),
                textFieldState = TextFieldState(text = sublabelText, isVisible = true),
                textStyle = HeadingStyle.Label,
            )
        }
    }
}

/**
 * Colours shared by both variants. The enabled inactive tick colour has zero alpha, so step ticks
 * show only on the selected part of the track.
 */
@Composable
private fun sliderColors() =
    SliderDefaults.colors(
        thumbColor = ColorTokens.sliderHandleBackgroundColor,
        activeTrackColor = ColorTokens.sliderTrackSelectionRangeBackgroundColor,
        activeTickColor = ColorTokens.sliderTrackSelectionRangeBackgroundColor,
        inactiveTrackColor = ColorTokens.sliderTrackBackgroundColor,
        inactiveTickColor = ColorTokens.sliderTrackBackgroundColor.copy(alpha = 0f),
        disabledThumbColor = ColorTokens.sliderDisabledBackgroundColor,
        disabledActiveTrackColor = ColorTokens.sliderDisabledBackgroundColor,
        disabledActiveTickColor = ColorTokens.sliderDisabledBackgroundColor,
        disabledInactiveTrackColor = ColorTokens.sliderDisabledBackgroundColor,
        disabledInactiveTickColor = ColorTokens.sliderDisabledBackgroundColor,
    )

/**
 * Keeps the range in local state and asks onRangeChanged to accept or drop each drag. The minimum
 * gap it enforces comes from sliderWidth, which is refreshed on every layout pass.
 */
@Composable
private fun rangeSlider(
    modifier: Modifier,
    state: RangeSliderState,
) {
    // remember has no key, so initialRange is read only on first composition; a later change to it
    // does not move the thumbs.
    val sliderValue = remember { mutableStateOf(state.initialRange) }
    // Holds the minimum allowed gap between the thumbs in value units, not pixels. It starts at 0,
    // so every range is accepted until the first layout pass sets it.
    val sliderWidth = remember { mutableStateOf(0f) }
    val density = LocalDensity.current

    // When disabled, the whole column, labels included, is drawn at 36% opacity.
    Column(
        modifier = modifier.alpha(alpha = if (state.enabled) 1f else 0.36f),
        verticalArrangement = Arrangement.Top,
    ) {
        // minValueLabel is used only while the start thumb is exactly at the range minimum and
        // that label is set. Otherwise the value goes through valueFormatter, or through a format
        // string when there is no formatter.
        val minLabel =
            if (sliderValue.value.start == state.valueRange.start &&
                state.minValueLabel != null
            ) {
                state.minValueLabel
            } else {
                state.valueFormatter?.invoke(
                    sliderValue.value.start,
                ) ?: StringDecoder.decode("PVCPE9").format(sliderValue.value.start)
            }
        // Mirrors the start label: maxValueLabel is used only when the end thumb sits exactly on
        // the range maximum.
        val maxLabel =
            if (sliderValue.value.endInclusive == state.valueRange.endInclusive &&
                state.maxValueLabel != null
            ) {
                state.maxValueLabel
            } else {
                state.valueFormatter?.invoke(
                    sliderValue.value.endInclusive,
                ) ?: StringDecoder.decode("PVCPE9").format(sliderValue.value.endInclusive)
            }

        sliderLabelText(labelText = minLabel, sublabelText = maxLabel)

        RangeSlider(
            value = sliderValue.value,
            onValueChange = { range ->
                onRangeChanged(
                    state = state,
                    sliderWidth = sliderWidth,
                    sliderValue = sliderValue,
                    range = range,
                )
            },
            modifier =
                Modifier
                    .onGloballyPositioned { layoutCoordinates ->
                        onRangeSliderDrag(
                            density = density,
                            state = state,
                            sliderWidth = sliderWidth,
                            layoutCoordinates = layoutCoordinates,
                        )
                    }
                    .testTag(tag = StringDecoder.decode("PVCPEx")),
            enabled = state.enabled,
            valueRange = state.valueRange,
            steps = state.steps,
            onValueChangeFinished = {
                onRangeChangeFinished(
                    state = state,
                    sliderValue = sliderValue,
                )
            },
            colors = sliderColors(),
        )
    }
}

/**
 * Single-thumb variant; it accepts every value the Slider reports, with no minimum-gap check.
 */
@Composable
private fun slider(
    modifier: Modifier,
    state: SingleSliderState,
) {
    val sliderValue = remember { mutableStateOf(state.initialValue) }

    Column(
        modifier = modifier.alpha(alpha = if (state.enabled) 1f else 0.36f),
        verticalArrangement = Arrangement.Top,
    ) {
        // The exact float comparison means minValueLabel is shown only when the value lands
        // exactly on the range start.
        val label =
            if (getSliderValue(sliderValue = sliderValue) == state.valueRange.start &&
                state.minValueLabel != null
            ) {
                state.minValueLabel
            } else {
                state.valueFormatter?.invoke(sliderValue.value)
                    ?: StringDecoder.decode("PVCPE1").format(sliderValue.value)
            }

        sliderLabelText(labelText = label)

        Slider(
            value = sliderValue.value,
            onValueChange = { value ->
                onSliderValueChanged(state = state, sliderValue = sliderValue, value = value)
            },
            modifier = Modifier.testTag(tag = StringDecoder.decode("PVCPEU")),
            enabled = state.enabled,
            valueRange = state.valueRange,
            steps = state.steps,
            onValueChangeFinished = {
                onSliderValueChangeFinished(state = state, sliderValue = sliderValue)
            },
            colors = sliderColors(),
        )
    }
}

/**
 * These helpers are the only places the code reads and writes the three MutableState holders.
 */
private inline fun getRangeValue(sliderValue: MutableState<ClosedFloatingPointRange<Float>>) = sliderValue.value

private inline fun setRangeValue(
    sliderValue: MutableState<ClosedFloatingPointRange<Float>>,
    newValue: ClosedFloatingPointRange<Float>,
) {
    sliderValue.value = newValue
}

private inline fun getSliderValue(sliderValue: MutableState<Float>) = sliderValue.value

private inline fun setSliderValue(
    sliderValue: MutableState<Float>,
    newValue: Float,
) {
    sliderValue.value = newValue
}

private inline fun getSliderWidth(sliderWidth: MutableState<Float>) = sliderWidth.value

private inline fun setSliderWidth(
    sliderWidth: MutableState<Float>,
    newValue: Float,
) {
    sliderWidth.value = newValue
}

// Get the width of the slider to determine how much space each interval is
private fun onRangeSliderDrag(
    density: Density,
    state: RangeSliderState,
    sliderWidth: MutableState<Float>,
    layoutCoordinates: LayoutCoordinates,
) {
    // The pixel width is converted to dp before the calculation because the thumb width is also in
    // dp. The stored result is a value-range gap, not a width.
    setSliderWidth(
        sliderWidth = sliderWidth,
        newValue =
            calculateThumbFraction(
                steps = state.steps,
                sliderWidth = with(receiver = density) { layoutCoordinates.size.width.toDp().value },
                valueRange = state.valueRange,
            ),
    )
}

// Only accepts ranges that keep the thumbs at least the minimum distance apart
private fun onRangeChanged(
    state: RangeSliderState,
    sliderWidth: MutableState<Float>,
    sliderValue: MutableState<ClosedFloatingPointRange<Float>>,
    range: ClosedFloatingPointRange<Float>,
) {
    // Example: with range 0..100 and a gap of 25, a drag to 40..60 (span 20) is dropped. The
    // previous range stays, and onValueChange is not called.
    if (range.endInclusive - range.start >= getSliderWidth(sliderWidth)) {
        setRangeValue(
            sliderValue = sliderValue,
            newValue = range,
        )
        state.onValueChange?.invoke(getRangeValue(sliderValue))
    }
}

private fun onRangeChangeFinished(
    state: RangeSliderState,
    sliderValue: MutableState<ClosedFloatingPointRange<Float>>,
) {
    // Reports the last accepted range, which can differ from the last range the slider proposed if
    // that one was rejected.
    state.onValueChangeFinished?.invoke(getRangeValue(sliderValue))
}

private fun onSliderValueChanged(
    state: SingleSliderState,
    sliderValue: MutableState<Float>,
    value: Float,
) {
    setSliderValue(
        sliderValue = sliderValue,
        newValue = value,
    )

    // The callback receives the value just stored, so it always matches what the slider shows.
    state.onValueChange?.invoke(
        getSliderValue(
            sliderValue = sliderValue,
        ),
    )
}

private fun onSliderValueChangeFinished(
    state: SingleSliderState,
    sliderValue: MutableState<Float>,
) {
    state.onValueChangeFinished?.invoke(
        getSliderValue(
            sliderValue = sliderValue,
        ),
    )
}

/**
 * Finds the smallest track section that covers a 20dp thumb and returns it as a distance in value
 * units. With steps, the section is a whole number of step intervals, so the gap stays on the step
 * grid.
 */
private fun calculateThumbFraction(
    steps: Int,
    sliderWidth: Float,
    valueRange: ClosedFloatingPointRange<Float>,
): Float {
    val thumbWidth = 20.dp.value

    val sliderSectionWidth =
        if (steps > 0) {
            val intervalCount = steps + 1
            // Example: steps 3 and width 300dp give 4 intervals of 75dp. One interval already
            // covers 20dp, so the section is 75dp, the fraction is 0.25, and the gap over 0..100
            // is 25.
            val interval = sliderWidth.div(other = intervalCount)
            // Smallest number of whole intervals that is at least as wide as the thumb
            var intervals = 1
            var sectionWidth: Float
            while (true) {
                sectionWidth = intervals * interval
                // The interval count caps the loop, so it stops even when the whole track is
                // narrower than the thumb. In that case maxOf below returns the thumb width.
                if (sectionWidth >= thumbWidth || intervals >= intervalCount) {
                    break
                }
                intervals++
            }
            maxOf(a = sectionWidth, b = thumbWidth)
        } else {
            // Without steps the gap is simply the thumb width. Example: 300dp over 0..100 gives
            // 20/300 × 100 ≈ 6.67.
            minOf(a = sliderWidth, b = thumbWidth)
        }

    val sliderFraction = sliderSectionWidth.div(other = sliderWidth)
    // Scaling the fraction by the span of the range turns track distance into the value units that
    // RangeSlider reports.
    return sliderFraction.times(other = valueRange.endInclusive.minus(other = valueRange.start))
}

/**
 * Public entry point: composes the variant that matches the given SliderType and passes its state
 * and modifier through.
 */
@Composable
fun sliderByType(
    modifier: Modifier = Modifier,
    type: SliderType,
) {
    when (type) {
        is SliderType.SingleSliderType -> {
            slider(modifier = modifier, state = type.state)
        }

        is SliderType.RangeSliderType -> {
            rangeSlider(modifier = modifier, state = type.state)
        }
    }
}
