/*
 * Draws a design-system button in Jetpack Compose from a ButtonState. ButtonRoot puts Overlay
 * styles in ButtonColumn, which paints an inflated Scrim view behind the button. Every other style
 * goes straight to ButtonContent, which picks IconOnlyButton for icon-only types and ButtonBody
 * for the rest. The resolve helpers turn the style's size dimens and color resources into Compose
 * values. One MutableInteractionSource is shared down the tree, so the pressed state read from it
 * changes colors in the same frame that the material Button or IconButton reports a press.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dravavo.egds.components.views.Scrim
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Inflates with a null root, so layout params on the layout's root tag are not applied. The cast
 * throws ClassCastException if the layout's root view is not a Scrim.
 */
fun inflateScrim(context: Context): Scrim {
    val view = LayoutInflater.from(context).inflate(R.layout.scrim, null)
    return view as Scrim
}

/**
 * Picks the background color. A destructive Filled style uses R.color.destructive, and every other
 * case uses the style's backgroundColor for the inverse flag. Then activated wins over disabled,
 * which wins over the pressed/default choice.
 */
@Composable
fun resolveContentColor(state: ButtonState, enabled: Boolean): Color {
    // isDestructive is nullable, so null is treated as not destructive.
    val colorRes = if (state.isDestructive == true && state.style is ButtonIconSource.Filled) {
        R.color.destructive
    } else {
        state.style.backgroundColor.resolveColorRes(state.isInverse)
    }

    return when {
        state.isActivated -> resolveActivatedColor(colorRes)
        !state.isEnabled -> resolveOutlineColor(colorRes)
        else -> resolveStateColor(enabled, colorRes)
    }
}

/**
 * Only Outlined styles get a border, and every other style returns null so Surface and Button draw
 * none. Destructive outlines swap to a disabled red when the state is not enabled.
 */
@Composable
fun resolveBorder(state: ButtonState): BorderStroke? {
    if (state.style !is ButtonIconSource.Outlined) return null

    val color = if (state.isDestructive == true) {
        if (state.isEnabled) R.color.destructive else R.color.destructive_disabled
    } else {
        if (state.isInverse) R.color.button_border_inverse else R.color.button_border
    }

    return BorderStroke(dimensionResource(R.dimen.button_border_width), colorResource(color))
}

/**
 * Reads the dimens' elevation resource, not a border value, and falls back to 0.dp when none is
 * set. Callers use it as the elevation for Surface and Button.
 */
@Composable
fun resolveBorderWidth(dimens: AvatarDimens): Dp {
    return dimens.elevation?.let { dimensionResource(it) } ?: 0.dp
}

/**
 * Overlay styles get no outer padding here, because ButtonColumn pads them with its own overlay
 * dimensions. Other styles use the outer paddings if present, and 0.dp if not.
 */
@Composable
fun resolveOuterPadding(style: ButtonIconSource): PaddingValues {
    val padding = style.size.dimens.paddings?.outer

    return if (style !is ButtonIconSource.Overlay && padding != null) {
        val h = dimensionResource(padding.horizontal)
        val v = dimensionResource(padding.vertical)
        PaddingValues(start = h, top = v, end = h, bottom = v)
    } else {
        PaddingValues(0.dp)
    }
}

/**
 * Returns zero padding when the size defines no content paddings. Example: a Grouped button with
 * edge End and horizontal padding 16dp gets start=16dp and end=0dp.
 */
@Composable
fun resolveContentPadding(style: ButtonIconSource): PaddingValues {
    val edge = if (style is ButtonIconSource.Grouped) style.edge else ButtonEdge.None
    val padding = style.size.dimens.paddings?.content ?: return PaddingValues(0.dp)
    val horizontal = dimensionResource(padding.horizontal)
    val vertical = dimensionResource(padding.vertical)
    // A grouped button drops the horizontal padding on the edge it shares with its neighbour.
    val start = if (edge == ButtonEdge.Start) 0.dp else horizontal
    val end = if (edge == ButtonEdge.End) 0.dp else horizontal
    return PaddingValues(start = start, top = vertical, end = end, bottom = vertical)
}

/**
 * Looks up the activated-state color in the resource's color state list and falls back to its
 * default color. It returns Color.Unspecified when the provider yields no list.
 */
@Composable
fun resolveActivatedColor(@ColorRes colorRes: Int): Color {
    val context = LocalContext.current
    val colorStateList = ColorStateListProvider.getColorStateList(context, colorRes)
    val states = intArrayOf(android.R.attr.state_activated)
    return colorStateList?.let { csl ->
        Color(csl.getColorForState(states, csl.defaultColor))
    } ?: Color.Unspecified
}

/**
 * A null radius uses R.dimen.button_corner_radius, so every button has rounded corners.
 */
@Composable
fun resolveCornerShape(cornerRadius: Int?): Shape {
    val radiusDp = dimensionResource(
        cornerRadius ?: R.dimen.button_corner_radius
    )
    return RoundedCornerShape(radiusDp)
}

/**
 * Returns (height, width) in that order. A missing width becomes Dp.Unspecified, and
 * defaultMinSize in ButtonBody then sets no minimum width.
 */
@Composable
fun resolveSizes(dimens: AvatarDimens): Pair<Dp, Dp> {
    val height = dimensionResource(dimens.height)
    val width = dimens.width?.let { dimensionResource(it) } ?: Dp.Unspecified
    return Pair(height, width)
}

// Inverse buttons use the inverse color when one is defined.
fun SizeSpec.resolveColorRes(isInverse: Boolean): Int {
    return if (isInverse) {
        // Example: inverse is requested but inverseColorRes is null, so the normal colorRes is
        // returned.
        inverseColorRes ?: colorRes
    } else {
        colorRes
    }
}

/**
 * Picks the label and icon tint. Destructive Outlined and Grouped buttons use
 * R.color.destructive_text, while destructive Filled and the others keep their content color. The
 * state priority is the same as in resolveContentColor.
 */
@Composable
fun resolveTextColor(state: ButtonState, enabled: Boolean) : Color {
    val colorRes = if (state.isDestructive == true) {
        when (state.style) {
            is ButtonIconSource.Outlined,
            is ButtonIconSource.Grouped -> R.color.destructive_text

            else -> state.style.contentColor.resolveColorRes(state.isInverse)
        }
    } else {
        state.style.contentColor.resolveColorRes(state.isInverse)
    }

    return when {
        state.isActivated -> resolveActivatedColor(colorRes)
        !state.isEnabled -> resolveOutlineColor(colorRes)
        else -> resolveStateColor(enabled, colorRes)
    }
}

/**
 * Gives the color state list's default color, or Color.Unspecified when no list is found.
 */
@Composable
fun resolveDefaultColor(@ColorRes colorRes: Int): Color {
    val context = LocalContext.current
    val colorStates = ColorStateListProvider.getColorStateList(context, colorRes)

    return colorStates?.defaultColor?.let { Color(it) } ?: Color.Unspecified
}

/**
 * Used for disabled buttons. It takes the default color and replaces its alpha with the
 * button_disabled_alpha fraction resource, so any alpha the resource color had is lost.
 */
@Composable
fun resolveOutlineColor(@ColorRes colorRes: Int): Color {
    val context = LocalContext.current
    val colorStates = ColorStateListProvider.getColorStateList(context, colorRes)
    val alpha = ResourceValues.getFloat(context.resources, R.fraction.button_disabled_alpha)
    return colorStates?.defaultColor?.let { Color(it).copy(alpha = alpha) } ?: Color.Unspecified
}

/**
 * Resolves the pressed-state entry the same way resolveActivatedColor resolves the activated one.
 */
@Composable
fun resolvePressedColor(@ColorRes colorRes: Int): Color {
    val context = LocalContext.current
    val colorStateList = ColorStateListProvider.getColorStateList(context, colorRes)
    val states = intArrayOf(android.R.attr.state_pressed)
    return colorStateList?.let { csl ->
        Color(csl.getColorForState(states, csl.defaultColor))
    } ?: Color.Unspecified
}

/**
 * Callers pass the pressed state collected from the interaction source as enabled. So true selects
 * the pressed color, and false selects the default color.
 */
@Composable
fun resolveStateColor(
    enabled: Boolean,
    colorRes: Int
): Color = if (enabled) resolvePressedColor(colorRes) else resolveDefaultColor(colorRes)

/**
 * Only one side is padded, the side facing the label. A leading icon gets end padding and a
 * trailing icon gets start padding, both from spacing. A top icon gets bottom padding from
 * bottomSpacing. Any other type, or a missing resource, gives 0.dp.
 */
@Composable
fun resolveIconPadding(
    type: ButtonType,
    iconDimens: IconDimens
): PaddingValues {
    val leftPadding = iconDimens.spacing?.let { dimensionResource(it) } ?: 0.dp
    val rightPadding = iconDimens.bottomSpacing?.let { dimensionResource(it) } ?: 0.dp
    return when (type) {
        is ButtonType.Trailing -> PaddingValues(start = leftPadding)
        is ButtonType.Leading -> PaddingValues(end = leftPadding)
        is ButtonType.Top -> PaddingValues(bottom = rightPadding)
        else -> PaddingValues(0.dp)
    }
}

/**
 * Surface supplies the shape, border and elevation. The IconButton inside paints the background
 * with the same shape, so corners match the border. The background and tint are recomputed
 * whenever isPressed changes.
 */
@Composable
fun IconOnlyButton(
    state: ButtonState,
    modifier: Modifier,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource
) {
    val dimens = state.style.size.dimens
    val iconDimens = dimens.iconDimens
    val sh = resolveCornerShape(dimens.cornerRadius)
    val isPressed by remember { interactionSource }.collectIsPressedAsState()
    val backgroundColor = resolveContentColor(state, isPressed)
    val (height, width) = resolveSizes(dimens)
    val elevation = resolveBorderWidth(dimens)
    val br = resolveBorder(state)

    Surface(
        modifier = modifier,
        shape = sh,
        border = br,
        elevation = elevation,
    ) {
        // The cast throws if the type is not IconOnly. ButtonContent calls this only for that
        // type.
        val iconRes = (state.type as ButtonType.IconOnly).iconRes
        val contentDescription = (state.type as ButtonType.IconOnly).description.toString()
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(width, height).background(backgroundColor, sh),
            enabled = state.isEnabled,
            interactionSource = interactionSource,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.requiredSize(dimensionResource(iconDimens.size)),
                tint = resolveTextColor(state, isPressed)
            )
        }
    }
}

/**
 * Lays out the icon and label for labelled types. Order follows type: Leading puts the icon first,
 * Trailing puts it last, and Top stacks the icon above the label in a centered Column. Any other
 * type shows the label alone.
 */
@Composable
internal fun ButtonBody(
    state: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    type: ButtonType? = null,
) {
    val dimens = state.style.size.dimens
    // Holds the pressed state, not the enabled flag. Enabled comes from state.isEnabled further
    // down.
    val enabled = remember { interactionSource }.collectIsPressedAsState().value

    val (height, width) = resolveSizes(dimens)
    val sh = resolveCornerShape(dimens.cornerRadius)
    val elevation = resolveBorderWidth(dimens)
    val br = resolveBorder(state)
    val contentPadding = resolveContentPadding(state.style)

    val backgroundColor = resolveContentColor(state, enabled)
    val textColor = resolveTextColor(state, enabled)

    val colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor)
    // Default and pressed elevation are the same value, so the button does not lift when pressed.
    val buttonElevation = ButtonDefaults.elevation(defaultElevation = elevation, pressedElevation = elevation)

    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth = width, minHeight = height)
            .padding(resolveOuterPadding(state.style)),
        enabled = state.isEnabled,
        interactionSource = interactionSource,
        elevation = buttonElevation,
        shape = sh,
        border = br,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // Defined once so each layout branch composes the same label with the tint.
        val label: @Composable () -> Unit = {
            TextLabel(
                text = state.label.toString(),
                dimens = dimens.labelDimens,
                color = resolveTextColor(state, enabled)
            )
        }
        when (type) {
            is ButtonType.Leading -> {
                ButtonIcon(state, enabled)
                label()
            }
            is ButtonType.Trailing -> {
                label()
                ButtonIcon(state, enabled)
            }
            is ButtonType.Top -> {
                Column(
                    modifier = Modifier.testTag(xDj3n4.tt2kM4("PVCYia")),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ButtonIcon(state, enabled)
                    label()
                }
            }
            else -> {
                label()
            }
        }
    }
}

/**
 * Draws nothing when the size has no label dimens. Dimension resources are reused as sp numbers,
 * so a 14dp resource becomes 14.sp. Text is centered and cut off after two lines.
 */
@Composable
fun TextLabel(
    text: String,
    dimens: LabelDimens?,
    color: Color
) {
    if (dimens != null) {
        val fontSize = dimensionResource(dimens.fontSize).value.sp
        val lineHeight = dimensionResource(dimens.lineHeight).value.sp
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight(integerResource(R.integer.button_font_weight)),
            fontFamily = defaultFontFamily(),
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight,
            maxLines = 2
        )
    }
}

/**
 * Draws nothing when the type has no icon. Padding is applied before size, so the icon keeps its
 * full size and the padding is added around it.
 */
@Composable
fun ButtonIcon(
    state: ButtonState,
    enabled: Boolean
) {
    val dimens = state.style.size.dimens
    val type = state.type
    val iconRes = type.icon
    if (iconRes != null) {
        val iconDimens = dimens.iconDimens
        val contentDescription = type.contentDescription.toString()
        val painter = painterResource(iconRes)
        val tint = resolveTextColor(state, enabled)
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(resolveIconPadding(type, iconDimens))
                .size(dimensionResource(iconDimens.size)),
            tint = tint
        )
    }
}

/**
 * Shared by ButtonRoot and ButtonColumn, so overlay buttons get the same icon-only and labelled
 * handling.
 */
@Composable
fun ButtonContent(
    state: ButtonState,
    modifier: Modifier,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource
) {
    if (state.type is ButtonType.IconOnly) {
        IconOnlyButton(state, modifier, onClick, interactionSource)
    } else {
        ButtonBody(state, onClick, modifier, interactionSource, state.type)
    }
}

/**
 * The default interaction source is remembered, so pressed tracking survives recomposition.
 * Passing one in lets a caller watch the same interactions.
 */
@Composable
internal fun ButtonRoot(
    state: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    if (state.style is ButtonIconSource.Overlay) {
        ButtonColumn(state, modifier, onClick, interactionSource)
    } else {
        ButtonContent(state, modifier, onClick, interactionSource)
    }
}

/**
 * The outer box takes its size from the padded inner box. matchParentSize then stretches the scrim
 * to that size without changing it.
 */
@Composable
internal fun ButtonColumn(
    state: ButtonState,
    modifier: Modifier,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The scrim view fills the box behind the button.
        AndroidView(
            factory = { context -> inflateScrim(context) },
            modifier = Modifier.matchParentSize()
        )
        Box(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.overlay_button_padding_horizontal),
                vertical = dimensionResource(R.dimen.overlay_button_padding_vertical)
            )
        ) {
            // fillMaxWidth makes the button span the box inside the overlay padding.
            ButtonContent(state, Modifier.fillMaxWidth(), onClick, interactionSource)
        }
    }
}


/**
 * Shows the button gallery in its default mode in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
internal fun ButtonPreview() {
    ButtonGallery(mode = GalleryMode.Default)
}
