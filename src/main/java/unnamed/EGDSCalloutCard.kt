/*
 * Draws a status-themed callout card: a Surface whose background, border and leading icon come
 * from the model's StatusTheme, holding an optional title, body, link button and trailing icon.
 * CalloutCard decides once whether the whole card is the click target and passes that flag down,
 * so CalloutCardContent makes the trailing icon clickable only when the card is not. The theme
 * extensions at the end map every StatusTheme value to color tokens and a drawable.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import crypto.StringDecoder

@Composable
fun CalloutCard(modifier: Modifier = Modifier, model: CalloutModel) {
    // With the chevron and no button the whole card takes the click instead of the trailing icon.
    val isPrimaryAction = model.icon == CalloutCardIcon.CHEVRON && model.buttonText == null
    // Only this case adds the click and the test tag; for example, a CHEVRON icon with buttonText
    // "Button" leaves the caller's modifier unchanged.
    val cardModifier = if (isPrimaryAction) {
        modifier
            .clickable { model.onAction?.invoke() }
            .testTag(StringDecoder.decode("PVC9gX"))
    } else modifier

    // With zero elevation there is no shadow, so the theme border alone outlines the card.
    Surface(
        modifier = cardModifier,
        shape = RoundedCornerShape(DimensionTokens.getCornerRadius2x()),
        color = model.theme.getBackgroundColor(),
        border = BorderStroke(DimensionTokens.getCardBorderedBorderWidth(), model.theme.getBorderColor()),
        elevation = 0.dp
    ) {
        CalloutCardContent(model, isPrimaryAction)
    }
}

@Composable
private fun CalloutCardContent(model: CalloutModel, isPrimaryAction: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = DimensionTokens.getSpacing4x(),
            vertical = DimensionTokens.getSpacing3x()
        ),
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.getCardSpacingInner()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon depends only on the theme, so it is drawn even when model.icon is null.
        IconItemView(
            IconItem(
                model.theme.iconResId(),
                model.theme,
                SecondaryIcon.MEDIUM
            )
        )
        // weight(1f) gives the text column the width left over after both icons, which pushes the
        // trailing icon to the end.
        Column(modifier = Modifier.weight(1f)) {
            model.title?.let { CalloutText(it) }
            // The gap appears only when both texts are present, so a lone title or a lone body
            // gets no extra space.
            if (model.title != null && model.body != null) {
                Spacer(Modifier.height(DimensionTokens.getSpacing0xHalf()))
            }
            model.body?.let { TextLabel(it, BodyStyle.Variant3(role = Role.PRIMARY)) }
            // The link runs buttonAction rather than onAction, so it has its own handler separate
            // from the card and the icon.
            model.buttonText?.let { CalloutButton(it, model.buttonAction) }
        }
        // When the card already takes the click, the icon gets a plain Modifier so the tap reaches
        // one handler. For example, a CHEVRON icon with a button makes only the icon clickable.
        model.icon?.let {
            IconItemView(
                IconItem(it.iconRes, secondary = SecondaryIcon.MEDIUM),
                if (!isPrimaryAction) Modifier.clickable { model.onAction?.invoke() } else Modifier
            )
        }
    }
}

@Composable
private fun CalloutText(text: String) {
    EgdsText(model = TextFieldState(text, enabled = true), style = HeadingStyle.Title)
}

@Composable
private fun CalloutButton(buttonText: String, buttonAction: () -> Unit) {
    // The tag is the button's own text, so two buttons with the same label share a tag.
    EgdsLink(
        LinkModel.Text(buttonText, LinkSize.MEDIUM),
        Modifier
            .padding(top = DimensionTokens.getSpacing2x())
            .testTag(buttonText),
        buttonAction
    )
}

@Preview(showBackground = true)
@Composable
private fun CalloutCardPreview() {
    // With an INFO theme, a title and a button but no icon, the preview card itself is not
    // clickable.
    PreviewContainer {
        CalloutCard(model = CalloutModel(theme = StatusTheme.INFO, title = "Message for you", buttonText = "Button", buttonAction = {}))
    }
}

@Composable
fun StatusTheme.getBackgroundColor(): Color = when (this) {
    StatusTheme.ERROR -> ColorTokens.getMessagingCardErrorBackgroundColor()
    StatusTheme.NEUTRAL -> ColorTokens.getMessagingCardNeutralBackgroundColor()
    StatusTheme.SUCCESS -> ColorTokens.getMessagingCardSuccessBackgroundColor()
    StatusTheme.WARNING -> ColorTokens.getMessagingCardWarningBackgroundColor()
    StatusTheme.INFO -> ColorTokens.getMessagingCardInfoBackgroundColor()
}

@Composable
fun StatusTheme.getBorderColor(): Color = when (this) {
    StatusTheme.ERROR -> ColorTokens.getMessagingCardErrorBorderColor()
    // NEUTRAL uses the general fill token here rather than a messaging-card border token.
    StatusTheme.NEUTRAL -> ColorTokens.getFillDefault()
    StatusTheme.SUCCESS -> ColorTokens.getMessagingCardSuccessBorderColor()
    StatusTheme.WARNING -> ColorTokens.getMessagingCardWarningBorderColor()
    StatusTheme.INFO -> ColorTokens.getMessagingCardInfoBorderColor()
}

fun StatusTheme.iconResId(): Int = when (this) {
    StatusTheme.ERROR -> ThemeTokens.drawable.icon_error
    // NEUTRAL and INFO share the info drawable and differ only in their colors.
    StatusTheme.NEUTRAL -> ThemeTokens.drawable.icon_info
    StatusTheme.INFO -> ThemeTokens.drawable.icon_info
    StatusTheme.SUCCESS -> ThemeTokens.drawable.icon_success
    StatusTheme.WARNING -> ThemeTokens.drawable.icon_warning
}
