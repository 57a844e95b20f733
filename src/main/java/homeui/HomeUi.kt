/*
 * Stateless Compose building blocks for the home, each a data model paired with the composable
 * that draws it. Models carry texts, optional parts and click lambdas, and a null field makes its
 * composable skip that piece. Sections stack a SectionHeading, cards and buttons in a column,
 * while TripCarousel lays cards side by side with the next one peeking in.
 */
package homeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import buttons.ButtonModel
import buttonui.SecondaryButton
import headings.SectionHeading
import links.LinkSize

/** The greeting at the top of the home, with its link where the server gives one. */
data class SalutationModel(val heading: String, val subheading: String?, val linkText: String?, val linkSize: LinkSize)

@Composable
fun Salutation(model: SalutationModel, onLinkClick: () -> Unit) {
    Column {
        Text(model.heading, style = MaterialTheme.typography.headlineSmall)
        model.subheading?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // The subheading and the link appear only when they are non-null, and the link's text size
        // comes from its LinkSize.
        model.linkText?.let { TextButton(onClick = onLinkClick) { Text(it, fontSize = model.linkSize.textSize) } }
    }
}

/** A card of one line and the lines under it. */
data class SlimCardModel(val primary: String, val secondaries: List<String>)

/** A slim card and what a tap on it does. */
class SlimCardItem(val model: SlimCardModel, val onClick: () -> Unit)

@Composable
fun HomeSlimCard(model: SlimCardModel, onClick: () -> Unit) {
    /**
     * The whole card, padding included, is the click target.
     */
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(model.primary, style = MaterialTheme.typography.titleSmall)
            // Each secondary line gets its own Text, in list order.
            model.secondaries.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** The next trip, first in "what's next". */
class NextTripItem(val item: SlimCardItem)

/**
 * The next trip is always present, while the list of other trips may be empty.
 */
data class WhatsNextModel(val heading: String?, val nextTrip: NextTripItem, val otherTrips: List<SlimCardItem>)

@Composable
fun WhatsNext(model: WhatsNextModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeading(model.heading)
        // The next trip is drawn first, and the other trips follow in list order.
        HomeSlimCard(model.nextTrip.item.model, model.nextTrip.item.onClick)
        model.otherTrips.forEach { HomeSlimCard(it.model, it.onClick) }
    }
}

/** A button and what a tap on it does. */
class ButtonItem(val model: ButtonModel, val onClick: () -> Unit)

/** A search button of the home. */
class ShoppingButtonItem(val model: ButtonModel, val onClick: () -> Unit)

data class ShoppingButtonsModel(val heading: String?, val buttons: List<ShoppingButtonItem>)

@Composable
fun ShoppingButtons(model: ShoppingButtonsModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeading(model.heading)
        // Each button fills the width, one per row.
        model.buttons.forEach { SecondaryButton(it.model, it.onClick, Modifier.fillMaxWidth()) }
    }
}

/**
 * A null button means the section shows only its heading and cards.
 */
data class RecentTripsModel(val heading: String?, val tripCards: List<SlimCardItem>, val button: ButtonItem?)

@Composable
fun RecentTrips(model: RecentTripsModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeading(model.heading)
        model.tripCards.forEach { HomeSlimCard(it.model, it.onClick) }
        // The optional button comes after all the trip cards.
        model.button?.let { SecondaryButton(it.model, it.onClick, Modifier.fillMaxWidth()) }
    }
}

/** A link of a banner. */
data class BannerLink(val text: String, val size: LinkSize)

/** How a banner stands out: plain, or as a warning. */
enum class BannerStyle(val background: Color) {
    STANDARD(Color(0xFFE3F2FD)),
    CRITICAL(Color(0xFFFFEBEE))
}

data class BannerModel(
    val heading: String?,
    val iconRes: Int?,
    val message: String?,
    val dismissible: Boolean,
    val primaryLink: BannerLink?,
    val secondaryLink: BannerLink?,
    val style: BannerStyle
)

/** A banner of an emergency at the user's destinations, with up to two links. */
@Composable
fun EmergencyBanner(modifier: Modifier, model: BannerModel, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    /**
     * The background comes before the padding, so the colour also fills the padded area.
     */
    Row(modifier.background(model.style.background).padding(12.dp)) {
        // The icon is decorative, and a null contentDescription keeps screen readers from
        // announcing it.
        model.iconRes?.let { Icon(painterResource(it), contentDescription = null) }
        Column(Modifier.padding(start = 8.dp)) {
            model.heading?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            model.message?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // Both links sit in one row. Each shows only when it is set, and each calls its own
            // callback.
            Row {
                model.primaryLink?.let { TextButton(onClick = onPrimary) { Text(it.text, fontSize = it.size.textSize) } }
                model.secondaryLink?.let { TextButton(onClick = onSecondary) { Text(it.text, fontSize = it.size.textSize) } }
            }
        }
    }
}

data class EmptyStateCardModel(val message: String?, val iconRes: Int?)

/**
 * The card is always drawn, even when both its icon and its message are null.
 */
data class EmptyStateModel(val sectionHeading: String?, val card: EmptyStateCardModel)

/** A section with nothing to show yet, and its message. */
@Composable
fun EmptyState(model: EmptyStateModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeading(model.sectionHeading)
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(16.dp)) {
                // The icon and the message are each optional, and the message is indented only
                // from the icon's side.
                model.card.iconRes?.let { Icon(painterResource(it), contentDescription = null) }
                model.card.message?.let { Text(it, Modifier.padding(start = 8.dp)) }
            }
        }
    }
}

/**
 * The trip cards side by side, [peek] cards' worth narrower than the screen so that the next
 * one shows.
 */
@Composable
fun TripCarousel(modifier: Modifier, peek: Int, cards: List<@Composable LazyItemScope.() -> Unit>) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // With 360 dp and a peek of 1, (360 − 48) / 360 ≈ 0.867, so each card is 312 dp wide. Of the
    // 48 dp left over, 12 dp is the gap and the rest shows the next card. A peek of 0 gives cards
    // the full width.
    val fraction = (screenWidth - 48f * peek) / screenWidth
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // One item per card, identified only by its position because no key is given.
        items(cards.size) { index ->
            val scope = this
            Column(Modifier.fillParentMaxWidth(fraction)) {
                // The scope is the item's LazyItemScope, captured outside the Column because
                // inside it this is the ColumnScope.
                cards[index](scope)
            }
        }
    }
}
