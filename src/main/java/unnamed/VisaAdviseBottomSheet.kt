/*
 * Renders a titled, dismissable list of advice entries with Jetpack Compose. AdviseSheet draws a
 * header row with a close icon and a divider, then one AdviseItem per entry, with dividers between
 * entries. Each AdviseItem stacks an optional callout, an optional heading, the required body, an
 * optional subheading and an optional full-width button. Dismiss and button clicks go back through
 * lambdas stored on the section and item models, and the composables hold no state of their own.
 * Two previews build sample data from decoded strings.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import strings.crypto.StringDecoder

/**
 * The caller's modifier styles only the outer column; the header, divider and items keep their own
 * fixed padding.
 */
@Composable
fun AdviseSheet(
    sheet: VisaAdviseSection,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .padding(DimensionTokens.spacing6x)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the title take all the width the icon leaves, which keeps the icon at
            // the row's end.
            EgdsText(
                textState = TextFieldState(text = sheet.title, isAccessibilityText = true),
                headingStyle = HeadingStyle.Title,
                modifier = Modifier.weight(1f),
            )
            // A tap calls sheet.onDismiss; Top alignment overrides the row's vertical centering,
            // so the icon stays at the top when the title wraps.
            IconItemView(
                icon = IconItem(
                    iconToken = IconToken.Medium,
                    description = com.dravavo.app.R.drawable.icon__close,
                ),
                modifier = Modifier
                    .clickable { sheet.onDismiss() }
                    .align(Alignment.Top),
            )
        }
        // This divider is drawn even when items is empty, so an empty section still shows the
        // header plus one divider.
        HorizontalDivider()

        sheet.items.forEachIndexed { index, item ->
            AdviseItem(
                item = item
            )
            // Dividers go only between entries: with three items, indexes 0 and 1 get one, and
            // index 2, the lastIndex, does not.
            if (index < sheet.items.lastIndex) {
                HorizontalDivider()
            }
        }
    }
}

/**
 * A null callout, heading or subheading is skipped with no space reserved, while the body always
 * renders.
 */
@Composable
fun AdviseItem(
    item: VisaAdviseItem,
) {
    Column(
        modifier = Modifier.padding(
            start = DimensionTokens.spacing4x,
            top = DimensionTokens.spacing6x,
            end = DimensionTokens.spacing4x,
            bottom = DimensionTokens.spacing8x,
        ),
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
        horizontalAlignment = Alignment.Start,
    ) {
        item.callout?.let { CalloutCard(calloutModel = it) }
        item.heading?.let { EgdsText(textState = TextFieldState(text = it), headingStyle = HeadingStyle.Subtitle) }
        EgdsText(textState = TextFieldState(text = item.body), headingStyle = HeadingStyle.Body)
        item.subheading?.let { EgdsText(textState = TextFieldState(text = it), headingStyle = HeadingStyle.Subtitle) }

        // Reading these into locals lets the null check smart-cast both; the button appears only
        // when the state and the handler are both non-null.
        val buttonState = item.buttonState
        val onButtonClick = item.onButtonClick
        if (buttonState != null && onButtonClick != null) {
            // The button spans the full width and gets extra top padding on top of the column's 2x
            // spacing.
            ButtonRoot(
                buttonState = buttonState,
                onButtonClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DimensionTokens.spacing4x)
            )
        }
    }
}

/**
 * Two entries, one with a callout and one without, preview both item layouts and the divider
 * between them.
 */
@Preview(showBackground = true)
@Composable
fun PreviewAdviseSheet() {
    AdviseSheet(
        sheet = VisaAdviseSection(
            onDismiss = {},
            title = StringDecoder.decode("PVC1ap"),
            items = listOf(
                VisaAdviseItem(
                    onButtonClick = {},
                    heading = StringDecoder.decode("PVC1aX"),
                    subheading = StringDecoder.decode("PVC1ag"),
                    buttonState = ButtonState(
                        iconSource = ButtonIconSource.Size(ButtonSize.Medium),
                        type = ButtonType.Icon(iconRes = R.drawable.icon__open_in_new),
                        text = StringDecoder.decode("PVC1ab")
                    ),
                    body = StringDecoder.decode("PVC1aJ"),
                    callout = CalloutModel(
                        theme = StatusTheme.Info,
                        title = StringDecoder.decode("PVC1aM"),
                        message = StringDecoder.decode("PVC1aw"),
                    )
                ),
                VisaAdviseItem(
                    onButtonClick = {},
                    heading = StringDecoder.decode("PVC1aG"),
                    subheading = StringDecoder.decode("PVC1aN"),
                    buttonState = ButtonState(
                        iconSource = ButtonIconSource.Size(ButtonSize.Medium),
                        type = ButtonType.Icon(iconRes = R.drawable.icon__open_in_new),
                        text = StringDecoder.decode("PVC1al")
                    ),
                    body = StringDecoder.decode("PVC1ay"),
                    callout = null,
                )
            )
        )
    )
}

/**
 * A single entry with every optional part filled previews the fullest item layout.
 */
@Preview(showBackground = true)
@Composable
fun PreviewAdviseItem() {
    AdviseItem(
        item = VisaAdviseItem(
            onButtonClick = {},
            heading = StringDecoder.decode("PVC1aL"),
            subheading = StringDecoder.decode("PVC1aQ"),
            buttonState = ButtonState(
                iconSource = ButtonIconSource.Size(ButtonSize.Medium),
                type = ButtonType.Icon(iconRes = R.drawable.icon__open_in_new),
                text = StringDecoder.decode("PVC1aD")
            ),
            body = StringDecoder.decode("PVC1aW"),
            callout = CalloutModel(
                theme = StatusTheme.Info,
                title = StringDecoder.decode("PVC1a6"),
                message = StringDecoder.decode("PVC1ar"),
            )
        )
    )
}
