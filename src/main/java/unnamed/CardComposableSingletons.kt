/*
 * Holds reusable composable lambdas that assemble two cards. rowContent builds an alternate-style
 * card with fieldContent as its heading and itemContent centered in its body. textColumnContent
 * builds a card whose body is boxContent (icon, title, subtitle) and whose footer is the
 * textContent button. Because these are vals on an object, each lambda is created once and the
 * same instance is handed over on every composition. Visible text comes from StringDecoder.decode
 * each time a lambda runs.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import crypto.strings.StringDecoder

/** Shared composable lambdas used by the card layouts. */
object CardComposableSingletons {

    val fieldContent: @Composable () -> Unit = {
        DesignCardHeading(StringDecoder.decode("PVCkON"))
    }

    val itemContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            ThemedText(StringDecoder.decode("PVCkOb"))
        }
    }

    val rowContent: @Composable () -> Unit = {
        Column {
            // The heading and body slots get fieldContent and itemContent. Those properties are
            // only read when this lambda runs, so their declaration order does not matter.
            DesignCard(
                CardSpec(
                    style = CardStyle.Alternate,
                    heading = fieldContent,
                    body = CardBody(CardSection(content = itemContent)),
                ),
                Modifier.fillMaxWidth(),
            )
        }
    }

    val boxContent: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon is drawn at a fixed 30 by 30 dp size.
            PainterImage(painterFor(R.drawable.card_icon), null, Modifier.size(30.dp, 30.dp))
            // Title and subtitle take their spacing and colors from separate resources and differ
            // in typography, but both center their text.
            ThemedText(
                StringDecoder.decode("PVCkOg"),
                modifier = Modifier.padding(top = dimensionFor(R.dimen.title_top_padding)),
                color = colorFor(R.color.title_text),
                textAlign = TextAlignment.Center,
                style = DesignTheme.typography.headingStyle,
            )
            ThemedText(
                StringDecoder.decode("PVCkOl"),
                modifier = Modifier.padding(top = dimensionFor(R.dimen.subtitle_top_padding)),
                color = colorFor(R.color.subtitle_text),
                textAlign = TextAlignment.Center,
                style = DesignTheme.typography.bodyStyle,
            )
        }
    }

    /**
     * A full-width standard button with secondary emphasis, shown as the footer in
     * textColumnContent.
     */
    val textContent: @Composable () -> Unit = {
        ActionButton(
            ActionButtonData(
                ActionButtonType.Standard(ButtonEmphasis.Secondary),
                text = StringDecoder.decode("PVCkO0"),
            ),
            {},
            Modifier.fillMaxWidth(),
        )
    }

    /**
     * The footer section receives false and SectionSpacing.Alternate positionally before its
     * content lambda.
     */
    val textColumnContent: @Composable () -> Unit = {
        DesignCard(
            CardSpec(
                body = CardBody(CardSection(content = boxContent)),
                footer = CardSection(false, SectionSpacing.Alternate, textContent),
            )
        )
    }
}
