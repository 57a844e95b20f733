/*
 * Draws a pill-shaped toggle chip in Jetpack Compose from a PillModel, with an optional leading
 * icon, a one-line label and an optional trailing icon taken from the model's ContentState.
 * PillComposable works out enabled, pressed and selected state once and passes those flags down to
 * small helpers that pick colors, alpha, border, sizes and strings from ThemeTokens through the
 * resolver objects. Selection lives in the caller-supplied MutableState, so a click that writes it
 * causes a recomposition that recomputes every derived value. A Dismissible state overrides both
 * selection and the enabled flag.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import protection.crypto.StringDecoder

/**
 * The caller may pass selectedState to hoist selection or share it, and interactionSource to
 * observe presses from outside; otherwise both are remembered locally for the life of this
 * composition.
 */
@Composable
fun PillComposable(
    selectedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    pillModel: PillModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentDescription: String = StringDecoder.decode("PVCIOi"),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val enabled = isEnabled(pillModel)
    // The pressed flag is true only while a pointer is held down on the clickable, and it drives
    // backgroundColor.
    val pressed = remember { interactionSource }.collectIsPressedAsState().value
    // A var, so the click handler can flip it before writing it back to selectedState.
    var selected = selectedState.value
    val state = pillModel.state
    // A dismissible pill is always shown as selected
    if (state is ContentState.Dismissible) {
        selected = true
    }
    // The spoken state text and the visible styling use this adjusted selected value, so a
    // Dismissible pill reports the dismissible string rather than selected or unselected.
    val label = statusText(state, selected)
    // The same shape clips the ripple and outlines the Surface, so the press feedback stays inside
    // the rounded corners.
    val shape = pillShape()
    // copy replaces the alpha rather than multiplying it, so a disabled pill uses exactly the
    // disabledAlpha resource value whatever the alpha of the theme color.
    val background = backgroundColor(pressed, selected).copy(alpha = contentAlpha(enabled))
    val border = pillBorder(selected, enabled)
    val semanticsDescription = contentDescription
    Surface(
        modifier = modifier
            .semantics {
                // The explicit this targets the semantics property, not the composable's parameter
                // of the same name.
                this.contentDescription = semanticsDescription
                stateDescription = label
            }
            .wrapContentWidth()
            .height(DimensionResolver.dimension(ThemeTokens.dimen.pillHeight))
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    if (pillModel.state !is ContentState.Dismissible) {
                        // Only non-dismissible pills toggle: false becomes true and is written to
                        // selectedState, which triggers recomposition. The caller's onClick runs
                        // afterwards and therefore already sees the new value.
                        selected = !selected
                        selectedState.value = selected
                    }
                    onClick()
                }
            ),
        shape = shape,
        color = background,
        border = border
    ) {
        // The Row is padded only horizontally, so the fixed pillHeight and CenterVertically decide
        // the vertical placement of the icons and text.
        Row(
            modifier = Modifier.padding(
                horizontal = DimensionResolver.dimension(ThemeTokens.dimen.pillHorizontalPadding),
                vertical = 0.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = pillModel.icon
            // Without an icon the label sits directly after the horizontal padding, apart from its
            // own start padding.
            if (icon != null) {
                pillBadge(iconRes = icon, enabled = enabled, selected = selected)
            }
            pillText(label = pillModel.label, enabled = enabled, selected = selected)
            // The trailing icon depends on the ContentState, not on the model, so every pill in
            // the same state gets the same trailing icon.
            val trailingIcon = pillModel.state.trailingIcon
            if (trailingIcon != null) {
                pillIcon(iconRes = trailingIcon, enabled = enabled, selected = selected)
            }
        }
    }
}

@Composable
fun pillShape(): RoundedCornerShape =
    RoundedCornerShape(
        DimensionResolver.dimension(ThemeTokens.dimen.pillCornerRadius)
    )

@Composable
fun labelText(selected: Boolean): String {
    return if (selected) {
        // These strings feed stateDescription, so they are what accessibility services announce as
        // the pill's state.
        StringResolver.string(ThemeTokens.string.pillStateSelected)
    } else {
        StringResolver.string(ThemeTokens.string.pillStateUnselected)
    }
}

@Composable
fun statusText(content: ContentState, selected: Boolean): String =
    when (content) {
        // For Default or Selectable, with selected false, the pillStateUnselected string is
        // returned; Dismissible ignores the selected flag.
        ContentState.Default -> labelText(selected)
        ContentState.Selectable -> labelText(selected)
        ContentState.Dismissible -> StringResolver.string(ThemeTokens.string.pillStateDismissible)
    }

@Composable
fun pillBadge(iconRes: Int, enabled: Boolean, selected: Boolean) {
    val painter = IconPainterFactory.painter(iconRes)
    val colorFilter = ColorFilter.tint(iconColor(selected))
    val alpha = contentAlpha(enabled)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(DimensionResolver.dimension(ThemeTokens.dimen.pillIconSize))
            .testTag(StringDecoder.decode("PVCIOo")),
        alpha = alpha,
        colorFilter = colorFilter
    )
}

@Composable
fun pillIcon(iconRes: Int, enabled: Boolean, selected: Boolean) {
    val painter = IconPainterFactory.painter(iconRes)
    val alpha = contentAlpha(enabled)
    val colorFilter = ColorFilter.tint(iconColor(selected))
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = DimensionResolver.dimension(ThemeTokens.dimen.pillTrailingIconStartPadding),
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .size(DimensionResolver.dimension(ThemeTokens.dimen.pillIconSize))
            .testTag(StringDecoder.decode("PVCIOa")),
        alpha = alpha,
        colorFilter = colorFilter
    )
}

@Composable
fun pillText(label: String, enabled: Boolean, selected: Boolean) {
    val color = textColor(selected).copy(alpha = contentAlpha(enabled))
    // FontWeight requires a value in 1..1000, so the integer resource must stay in that range or
    // construction throws.
    val fontWeight = FontWeight(DimensionResolver.integer(ThemeTokens.integer.pillTextWeight))
    // Copies the number of a dimen into sp, so a 14dp resource gives 14sp, which scales with the
    // user's font size setting.
    val fontSize = DimensionResolver.dimension(ThemeTokens.dimen.pillTextSize).value.sp
    val fontFamily = FontFamily(Font(ThemeTokens.font.pillTextFont))
    val lineHeight = DimensionResolver.dimension(ThemeTokens.dimen.pillTextLineHeight).value.sp
    Text(
        text = label,
        modifier = Modifier
            .padding(
                start = DimensionResolver.dimension(ThemeTokens.dimen.pillTextStartPadding),
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .widthIn(0.dp, DimensionResolver.dimension(ThemeTokens.dimen.pillTextMaxWidth))
            .testTag(StringDecoder.decode("PVCIOc")),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun textColor(selected: Boolean): Color =
    if (selected) {
        ColorResolver.color(ThemeTokens.color.pillTextSelected)
    } else {
        ColorResolver.color(ThemeTokens.color.pillTextUnselected)
    }

@Composable
fun pillBorder(selected: Boolean, enabled: Boolean): BorderStroke =
    BorderStroke(
        borderWidth(selected),
        borderColor(selected).copy(alpha = contentAlpha(enabled))
    )

@Composable
fun contentAlpha(enabled: Boolean): Float =
    if (enabled) {
        1.0f
    } else {
        val resources: Resources = LocalContext.current.resources
        ResourceDimensionReader.getFloat(resources, ThemeTokens.floats.disabledAlpha)
    }

/**
 * A Dismissible pill is always enabled, whatever attributes.enabled says, so it stays clickable;
 * any other state uses the model's flag as given.
 */
fun isEnabled(attributes: PillModel): Boolean {
    if (attributes.state is ContentState.Dismissible) {
        return true
    }
    return attributes.enabled
}

@Composable
fun borderColor(selected: Boolean): Color =
    if (selected) {
        ColorResolver.color(ThemeTokens.color.pillSelected)
    } else {
        ColorResolver.color(ThemeTokens.color.pillBorderUnselected)
    }

@Composable
fun backgroundColor(pressed: Boolean, selected: Boolean): Color =
    if (pressed) {
        ColorResolver.color(ThemeTokens.color.pillBackgroundPressed)
    } else if (selected) {
        ColorResolver.color(ThemeTokens.color.pillSelected)
    } else {
        ColorResolver.color(ThemeTokens.color.pillBackground)
    }

@Composable
fun borderWidth(selected: Boolean): Dp =
    if (selected) {
        DimensionResolver.dimension(ThemeTokens.dimen.pillBorderWidthSelected)
    } else {
        DimensionResolver.dimension(ThemeTokens.dimen.pillBorderWidth)
    }

@Composable
fun iconColor(selected: Boolean): Color =
    if (selected) {
        ColorResolver.color(ThemeTokens.color.pillIconSelected)
    } else {
        ColorResolver.color(ThemeTokens.color.pillIconUnselected)
    }
