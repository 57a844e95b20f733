/*
 * Renders empty-state blocks: an optional title stacked above a full-width card that holds an
 * optional icon and a line of text. titledEmptyState puts the title, when present, over the card
 * built by iconTextEmptyState. That card centers the icon above the text inside a padded column of
 * a CardLayout. The remaining parameterless functions pass fixed decoded texts and the
 * info-outline icon into these two, each with a different mix of present and null parts.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dravavo.app.R
import obfuscation.crypto.StringDecoder

@Composable
@lt4
fun infoIconEmptyState() {
    // Title and icon are both set, so every optional part of the layout appears.
    titledEmptyState(titledContent = TitledContent(title = StringDecoder.decode("PVCY5f"), content = CardContent(cardIcon = R.drawable.icon__info_outline, cardText = StringDecoder.decode("PVCY52"))))
}

@Composable
@lt4
fun textOnlyEmptyState() {
    // The icon is null here, so the card shows only its text below the title.
    titledEmptyState(titledContent = TitledContent(title = StringDecoder.decode("PVCY5u"), content = CardContent(cardIcon = null, cardText = StringDecoder.decode("PVCY5x"))))
}

@Composable
@lt4
fun titleOnlyEmptyState() {
    // With a null title the outer column holds just the card, and with a null icon the card holds
    // just its text.
    titledEmptyState(titledContent = TitledContent(title = null, content = CardContent(cardIcon = null, cardText = StringDecoder.decode("PVCY53"))))
}

@Composable
fun titledEmptyState(titledContent: TitledContent) {
    // The spacing__4x gap sits between title and card; with no title the column has a single
    // child, so no gap shows.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.spacing__4x))) {
        titledContent.title?.let {
            ContentText(it)
        }
        iconTextEmptyState(content = titledContent.content)
    }
}

@Composable
fun iconTextEmptyState(content: CardContent, modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxWidth rather than replaced, and the card keeps
    // the default background and border.
    CardLayout(cardSpec = FeaturedCardSpec(background = BackgroundStyle.Default, border = BorderStyle.Default, layoutPattern = LayoutPattern(primaryBlock = ContentBlock(false, content = {
        Column(modifier = Modifier.padding(all = dimensionResource(id = R.dimen.spacing__4x)), verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.spacing__2x)), horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon is drawn at iconMSizing only when cardIcon is non-null, and no content
            // description is passed.
            content.cardIcon?.let {
                IconImage.show(
                    painter = IconPainterFactory.create(iconResId = it),
                    contentDescription = null,
                    modifier = Modifier.size(size = DimensionTokens.iconMSizing)
                )
            }
            // The text is rendered whether or not there is an icon, as a first paragraph at the
            // Regular heading size.
            EgdsText(block = TextBlock(text = content.cardText, firstParagraph = true, style = mQ5.e), size = HeadingStyle.Size.Regular)
        }
    }))), modifier = modifier.fillMaxWidth())
}

@Composable
@lt4
fun iconPreview() {
    // Shows the card on its own, without the title column that titledEmptyState adds around it.
    iconTextEmptyState(content = CardContent(cardIcon = R.drawable.icon__info_outline, cardText = StringDecoder.decode("PVCY5X")))
}

@Composable
@lt4
fun textOnlyPreview() {
    iconTextEmptyState(content = CardContent(cardIcon = null, cardText = StringDecoder.decode("PVCY5g")))
}
