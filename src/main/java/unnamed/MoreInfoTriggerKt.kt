/*
 * Renders a tappable label with a trailing icon that either toggles a popup showing optional
 * heading and subtext, or runs a caller-supplied click handler instead. Each MoreInfoTrigger keeps
 * two remembered states: an expanded flag and the trigger row's measured height in pixels. The
 * row's size callback writes the height, and its click goes through toggleOrInvoke. The popup
 * reads that height as its vertical offset and closes by clearing the flag, on an outside
 * dismissal or a tap inside its content. A preview lays out sample triggers across sizes, colors,
 * weights and layouts.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import crypto.strings.StringDecoder

/**
 * Trigger text followed by an icon. Clicking it shows the heading and
 * subtext in a popup below the trigger, or calls [onTriggerClick]
 * instead when one is given.
 *
 * @param params: Parameters used to configure the content and appearance of the trigger
 * @param onTriggerClick: Click handler that replaces the popup toggle when not null
 */
@Composable
fun MoreInfoTrigger(params: MoreInfoParams, onTriggerClick: (() -> Unit)? = null) {
    // Starts false, so the popup is hidden on first composition; remember keeps the flag across
    // recompositions of this call site.
    val expanded = remember { mutableStateOf(false) }
    // Stays 0 until the first onSizeChanged callback, so a popup opened before measurement would
    // sit with no downward shift.
    val height = remember { mutableStateOf(0) }
    Column {
        // The minimum width keeps the row at least touch-target wide; the same modifier chain
        // records the row height and routes the click.
        Row(modifier = Modifier.widthIn(min = DimensionTokens.getSizingTouchTargetMin())
                .onSizeChanged { updateHeight(height, it) }
                .clickable { toggleOrInvoke(onTriggerClick, expanded) }) {
            // weight with fill = false lets long text shrink to leave room for the icon without
            // stretching short text. The underline appears only while expanded, so it never shows
            // when onTriggerClick is given.
            Text(modifier = Modifier.weight(1f, fill = false), text = params.text, color = colorResource(params.colors.colorRes), fontSize = dimensionResource(params.sizes.textSize).value.sp, lineHeight = dimensionResource(params.sizes.lineHeight).value.sp, fontWeight = params.weight.fontWeight, textAlign = params.layout.textAlign, fontFamily = DefaultFontFamily.get(), style = TextStyle(textDecoration = if (isExpanded(expanded)) TextDecoration.Underline else TextDecoration.None))
            // Tinted with the same color resource as the text; a null contentDescription gives the
            // icon no separate accessibility label.
            Icon(modifier = Modifier.padding(start = DimensionTokens.getSpacing1x()).size(dimensionResource(params.sizes.iconSize)), painter = painterResource(R.drawable.icon_more_info), contentDescription = null, tint = colorResource(params.colors.colorRes))
        }
        // With both heading and subtext null, no popup is shown even though a click still flips
        // expanded to true.
        if (isExpanded(expanded) && (params.heading != null || params.subtext != null)) {
            // The popup is shifted down by the measured height of the trigger row
            Popup(alignment = params.layout.popupAlignment, offset = IntOffset(0, readIntState(height)), onDismissRequest = { collapse(expanded) }) {
                // The expanded state is passed down so a tap inside the content can close the
                // popup too.
                renderPopupContent(expanded, params)
            }
        }
    }
}

/**
 * The current Context is captured so the sample with a custom click handler can show a Toast.
 */
@Composable
@PreviewAnnotation2
fun preview() {
    val context = LocalContext.current
    ImageCardPreviewHost {
        renderSamples(context)
    }
}

/**
 * Render a list of MoreInfo modules for styling purposes
 */
@Composable
fun renderSamples(context: Context) {
    // The same 20 dp gap is placed before, between and after every sample.
    val spacing = 20.dp
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTU8"), subtext = StringDecoder.decode("PVCTUe")))
    Spacer(Modifier.height(spacing))
    // Equal-weight spacers on both sides center this trigger horizontally.
    Row {
        Spacer(Modifier.weight(1f))
        MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUn"), subtext = StringDecoder.decode("PVCTUS"), sizes = MoreInfoSize.MEDIUM))
        Spacer(Modifier.weight(1f))
    }
    Spacer(Modifier.height(spacing))
    // A single leading spacer pushes this trigger to the end of the row.
    Row {
        Spacer(Modifier.weight(1f))
        MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUE"), subtext = StringDecoder.decode("PVCTUd"), sizes = MoreInfoSize.LARGE))
    }
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTU2"), heading = StringDecoder.decode("PVCTUf"), subtext = StringDecoder.decode("PVCTU9"), layout = MoreInfoLayout.START))
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUx"), heading = StringDecoder.decode("PVCTUu"), subtext = StringDecoder.decode("PVCTUI"), layout = MoreInfoLayout.CENTER))
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTU3"), heading = StringDecoder.decode("PVCTU1"), subtext = StringDecoder.decode("PVCTUU"), layout = MoreInfoLayout.END))
    Spacer(Modifier.height(spacing))
    // This sample has no heading or subtext, and its handler replaces the popup toggle with a
    // Toast.
    val trigger = MoreInfoParams(text = StringDecoder.decode("PVCTUM"), sizes = MoreInfoSize.MEDIUM)
    MoreInfoTrigger(params = trigger, onTriggerClick = { showMessage(context) })
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUw"), subtext = StringDecoder.decode("PVCTUb"), sizes = MoreInfoSize.SMALL))
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUX"), subtext = StringDecoder.decode("PVCTUJ"), sizes = MoreInfoSize.SMALL, colors = MoreInfoColor.SECONDARY))
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUg"), subtext = StringDecoder.decode("PVCTUl"), sizes = MoreInfoSize.MEDIUM, weight = MoreInfoWeight.BOLD))
    Spacer(Modifier.height(spacing))
    MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUG"), subtext = StringDecoder.decode("PVCTUy"), sizes = MoreInfoSize.MEDIUM, weight = MoreInfoWeight.BOLD, colors = MoreInfoColor.SECONDARY))
    Spacer(Modifier.height(spacing))
    // The inverse-color sample is drawn on a preview background color with 12 dp padding so it
    // stays visible.
    Row(modifier = Modifier.background(colorResource(R.color.preview_background)).padding(12.dp)) {
        Spacer(Modifier.weight(1f))
        MoreInfoTrigger(params = MoreInfoParams(text = StringDecoder.decode("PVCTUN"),
                heading = StringDecoder.decode("PVCTUp"),
                subtext = StringDecoder.decode("PVCTU0"),
                sizes = MoreInfoSize.MEDIUM,
                colors = MoreInfoColor.INVERSE))
        Spacer(Modifier.weight(1f))
    }
    Spacer(Modifier.height(spacing))
}

/**
 * Called from a click handler, so the Toast is created on the thread that handles UI input.
 */
fun showMessage(context: Context) {
    Toast.makeText(context, StringDecoder.decode("PVCTU6"), Toast.LENGTH_SHORT).show()
}

@Composable
fun renderContent(expanded: MutableState<Boolean>, params: MoreInfoParams) {
    // Caps the popup content width; for a 360 dp screen, 360 × 3 / 4 gives a 270 dp maximum.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // A null indication with its own interaction source lets a tap anywhere in the content close
    // the popup without a ripple.
    Column(modifier = Modifier.widthIn(max = screenWidth * 3 / 4).clickable(indication = null, interactionSource = remember { MutableInteractionSource() }, onClick = { dismiss(expanded) }).padding(horizontal = DimensionTokens.getSpacing3x(), vertical = DimensionTokens.getPopupVerticalPadding())) {
        // Heading and subtext are each rendered only when non-null, and both are selectable.
        params.heading?.let { StyledText(data = StyledTextData(text = it, selectable = true), style = HeadingStyle.Primary.style) }
        params.subtext?.let { StyledText(data = StyledTextData(text = it, selectable = true), style = HeadingStyle.Secondary.style) }
    }
}

@Composable
fun renderPopupContent(expanded: MutableState<Boolean>, params: MoreInfoParams) {
    val cornerRadius = DimensionTokens.getCornerRadius2x()
    // A white, elevated surface with rounded corners gives the popup its card look around the
    // content.
    Surface(color = ColorTokens.getNeutralWhite(), elevation = DimensionTokens.getElevation8(), shape = RoundedCornerShape(cornerRadius)) { renderContent(expanded, params) }
}

fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun updateHeight(state: MutableState<Int>, size: IntSize) {
    writeIntState(state, size.height)
}

/**
 * Content taps use dismiss and popup dismiss requests use collapse; both only set the flag to
 * false.
 */
fun dismiss(state: MutableState<Boolean>) = setExpanded(state, false)

fun collapse(state: MutableState<Boolean>) = setExpanded(state, false)

/**
 * A null handler flips the flag; a non-null handler runs and leaves the flag unchanged, so the
 * popup never opens.
 */
fun toggleOrInvoke(onTriggerClick: (() -> Unit)?, state: MutableState<Boolean>) {
    if (onTriggerClick == null) {
        state.value = !isExpanded(state)
    } else {
        onTriggerClick.invoke()
    }
}

/**
 * Reading value inside composition makes the caller recompose when the measured height changes.
 */
fun readIntState(state: MutableState<Int>): Int = state.value

fun writeIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}
