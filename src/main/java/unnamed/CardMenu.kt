/*
 * Builds a card-shaped vertical menu and its text-button items with Jetpack Compose. CardMenu
 * wraps caller content in a full-width rounded Card whose inner column is padded, bottom-arranged
 * and horizontally centered. CardMenuItemRes resolves a string resource and hands everything to
 * CardMenuItemText, which draws a TextButton row with optional icons and a divider beneath unless
 * it is the last item. Each item tracks its own press state to swap in a background while pressed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/**
 * Scrolling is off unless callers pass enabled = true.
 */
@Composable
fun CardMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.appColors.menu.container),
    content: @Composable ColumnScope.() -> Unit
) {
    // The state is remembered even while scrolling is off, so switching enabled on later starts
    // from a retained position rather than a fresh one.
    val scrollState = rememberScrollState()
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimensions.Corner.menu),
        colors = colors
    ) {
        // The menu content scrolls vertically only when enabled.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimensions.Spacing.menuHorizontal)
                .verticalScroll(scrollState, enabled),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Content runs in ColumnScope, so items can use column modifiers such as weight or
            // align.
            content()
        }
    }
}

@Composable
fun CardMenuItemRes(
    modifier: Modifier = Modifier,
    textRes: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    isLastItem: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.appColors.menu.content)
) {
    // Arguments are forwarded by position, so their order must match CardMenuItemText's
    // parameters; backgroundColor is not forwarded and always takes its default here.
    CardMenuItemText(modifier, stringResource(textRes), leadingIcon, trailingIcon, onClick, isLastItem, textAlign, textStyle, colors)
}

@Composable
fun CardMenuItemText(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    isLastItem: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.appColors.menu.content),
    backgroundColor: Color = Color.Unspecified
) {
    // The same source is handed to TextButton below, so the button's press events are what drive
    // isPressed; remember keeps one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Background shown while the item is pressed.
    val buttonModifier = if (isPressed) modifier.background(backgroundColor) else modifier
    // Uses the card's corner radius so the pressed background and ripple follow the menu's rounded
    // shape.
    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = RoundedCornerShape(Dimensions.Corner.menu),
        colors = colors,
        interactionSource = interactionSource
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimensions.Spacing.menuItem),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.invoke()
            // Weight with fill = true gives the text all width left by the icons, so textAlign
            // applies across that whole span rather than the text's own width.
            Text(text = text, modifier = Modifier.weight(1f, true), textAlign = textAlign, style = textStyle)
            trailingIcon?.invoke()
        }
    }

    // The divider is emitted after the button into the caller's column; for items A, B, C, passing
    // isLastItem = true only on C yields two dividers.
    if (!isLastItem) {
        HorizontalDivider(thickness = Dimensions.Stroke.divider)
    }
}

@Preview
@Composable
fun cardMenuPreviewEntry() {
    // The preview runs inside AppTheme so MaterialTheme.appColors and typography used by the
    // defaults resolve.
    AppTheme {
        CardMenu {
            CardMenuItemText(text = "Menu item", onClick = {})
        }
    }
}
