/*
 * Shows a block of content that can be clipped to a peek height, with a tappable trigger label
 * below it that expands or collapses it. ExpandoPeekBox owns the expanded and showPeek states and
 * passes expanded down to ExpandoPeek as expandedDefault. ExpandoPeek measures its laid-out
 * content and reports through onExpandedChange whether that content is taller than every
 * threshold, which decides whether the scrim and trigger are drawn. A trigger tap asks
 * state.onExpandedChange before flipping the state, and the scrim is a classic Android view
 * inflated from a layout.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.dravavo.egds.components.views.Scrim
import pO6qW1.n2Q3F1.xDj3n4

@SuppressLint("InflateParams")
@Composable
internal fun ScrimView(modifier: Modifier) {
    // The factory runs once per hosted view, so the scrim is inflated a single time and kept
    // across recompositions.
    AndroidView(factory = { context -> inflateScrim(context) }, modifier = modifier)
}

fun inflateScrim(context: Context): Scrim {
    // With a null parent the layout root's layout params are not applied, and the cast throws
    // ClassCastException if the root view is not a Scrim.
    return LayoutInflater.from(context).inflate(R.layout.scrim, null) as Scrim
}

@Composable
fun ExpandoPeekContent(
    expanded: Boolean,
    state: ExpandoPeekState,
    onClick: () -> Unit,
) {
    // The fixed height matches the bottom padding ExpandoPeek reserves while its expanded flag is
    // true, so the label lands in that strip; indication is null, so taps show no ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(DimensionTokens.getExpandoPeekTriggerSizingHeight())
            .padding(vertical = DimensionTokens.getExpandoPeekTriggerSpacingInnerVert())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
    ) {
        LinkText(
            LinkData.Text(
                if (expanded) state.expandedLabel else state.collapsedLabel,
                LinkType.Trigger,
            ),
        )
    }
}

@Composable
fun ExpandoPeek(
    state: ExpandoPeekState,
    expandedDefault: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    val density = LocalDensity.current
    val minContentHeight = DimensionTokens.getExpandoPeekMinContentHeight()
    val triggerHeight = DimensionTokens.getExpandoPeekTriggerSizingHeight()
    // Content height left visible above the trigger when collapsed, e.g. collapsedHeight 120.dp
    // minus a 40.dp trigger leaves 80.dp.
    val visiblePeekHeight = state.collapsedHeight - triggerHeight
    // Starts true so the first layout reserves the trigger padding; after each layout it is
    // replaced by the measured result.
    var expanded by remember { mutableStateOf(true) }

    val contentModifier = Modifier
        .animateContentSize()
        // Leave room for the trigger only while it is shown.
        .padding(bottom = if (expanded) triggerHeight else DimensionTokens.getSizing0x())
        .fillMaxWidth()
        .let {
            if (expandedDefault) {
                it.wrapContentHeight()
            } else {
                // Caps the height at visiblePeekHeight; the disabled vertical scroll lets the
                // content measure taller than the cap while the user cannot scroll it.
                it.heightIn(max = visiblePeekHeight)
                    .verticalScroll(rememberScrollState(), overscrollEffect = null, enabled = false)
            }
        }
        .onGloballyPositioned { coordinates ->
            val y = with(density) { coordinates.size.height.toDp() }
            // True only when the measured height beats all three thresholds, e.g. 150.dp against
            // min 50.dp, peek 100.dp and collapsed 120.dp gives true, while 110.dp gives false.
            expanded = y > minContentHeight && y > state.peekHeight && y > state.collapsedHeight
            // Fires on every layout pass, not only on change, so the receiver gets repeated
            // identical values.
            onExpandedChange(expanded)
        }

    Box(modifier = contentModifier) {
        state.content()
    }
}

@Composable
fun ExpandoPeekBox(
    modifier: Modifier = Modifier,
    state: ExpandoPeekState,
) {
    // Seeded once from isEnabled; because it is remembered, later changes to state.isEnabled do
    // not reset it.
    var expanded by remember { mutableStateOf(state.isEnabled) }
    // Stays false until ExpandoPeek's first layout reports, so the scrim and trigger appear only
    // after one measurement.
    var showPeek by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomStart,
    ) {
        ExpandoPeek(
            state = state,
            expandedDefault = expanded,
            onExpandedChange = { visible ->
                showPeek = visible
                // Without a trigger the content could not be expanded any more.
                if (!showPeek && !expanded) {
                    expanded = true
                }
            },
        )

        if (showPeek) {
            // Fades the scrim over the whole box only while collapsed and when state.hasHandle is
            // set.
            AnimatedVisibility(
                visible = !expanded && state.hasHandle,
                modifier = Modifier.matchParentSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                ScrimView(modifier = Modifier.matchParentSize().testTag(xDj3n4.tt2kM4("PVCxtz")))
            }
            ExpandoPeekContent(
                expanded = expanded,
                state = state,
                onClick = {
                    val newExpanded = !expanded
                    val accepted = state.onExpandedChange?.invoke(newExpanded) ?: true
                    if (accepted) {
                        expanded = newExpanded
                    }
                },
            )
        }
    }
}

@Preview
@Composable
fun PreviewExpandoPeek() {
    // Preview with empty content, so what it shows depends on the thresholds in the state
    // defaults.
    ExpandoPeekBox(
        state = ExpandoPeekState(
            collapsedLabel = xDj3n4.tt2kM4("PVCxta"),
            expandedLabel = xDj3n4.tt2kM4("PVCxtm"),
            content = {},
        ),
    )
}

@Preview
@Composable
fun PreviewExpandoPeekAlt() {
    ExpandoPeekBox(
        state = ExpandoPeekState(
            collapsedLabel = xDj3n4.tt2kM4("PVCxtZ"),
            expandedLabel = xDj3n4.tt2kM4("PVCxtK"),
            content = {},
        ),
    )
}
