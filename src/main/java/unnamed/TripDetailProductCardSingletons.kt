/*
 * Builds fixed sample ProductCard models and renders each one through TripDetailProductCard,
 * exposing the results as parameterless composable lambdas for previews. Each public lambda field
 * calls one private composable. That composable assembles a ProductCard tree of headers, items,
 * details, tooltips and info labels from StringDecoder.decode results, then hands it to
 * TripDetailProductCard as its last step. The previews share no state and need no call order,
 * since each builds its own model from scratch. The variants differ in which optional parts are
 * set, so together they show the card with and without headers, icons, captions, tags and a
 * tooltip theme.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.dravavo.app.R
import crypto.strings.StringDecoder

/** Composable preview contents for the trip detail product card, built from fixed sample data. */
internal object TripDetailProductCardSingletons {

    /**
     * This val lives on an object, so the lambda is created once when the object is first used,
     * and every read returns that same instance. Despite the name, the card previewFourItemCard
     * renders holds a single ProductCardItem; the four entries it carries are that item's info
     * labels.
     */
    val fourItemCardLambda: @Composable () -> Unit = {
        previewFourItemCard()
    }

    /**
     * This renders previewBasicCard. Like the other lambda fields it takes no arguments, so every
     * sample value is fixed inside the private function it calls, and changing a preview means
     * editing that function.
     */
    val basicCardLambda: @Composable () -> Unit = {
        previewBasicCard()
    }

    /**
     * Despite the name, previewTwoCards produces one ProductCard whose items list has two entries.
     * What renders is two items inside a single card, not two separate cards.
     */
    val twoCardsLambda: @Composable () -> Unit = {
        previewTwoCards()
    }

    /**
     * As with twoCardsLambda, the name counts items, not cards. previewThreeCards builds one
     * ProductCard holding three ProductCardItem entries and renders it once.
     */
    val threeCardsLambda: @Composable () -> Unit = {
        previewThreeCards()
    }

    /**
     * This builds a card whose top-level header has title = null and sets only a subtitle and a
     * footer. Its one item does carry its own CardHeader with a title and subtitle, and has icon =
     * null and four info labels. Nothing here is wrapped in remember, so the whole model,
     * including every decode call, is rebuilt each time this function recomposes.
     */
    @Composable
    private fun previewBasicCard() {
        // The tooltip is built once here and then passed into the item's ProductDetails below. Its
        // theme is null, so the preview shows whatever TripDetailProductCard does when no tooltip
        // theme is given. Every other preview builds its tooltip inline instead.
        val priceToolTip = PriceTooltip(
            text = StringDecoder.decode("PVCB2H"),
            theme = null,
        )
        // The same decoded value serves as both the card's id and its accessibilityLabel, so
        // changing this key changes both at once. Each preview decodes a different key for this
        // value.
        val cardId = StringDecoder.decode("PVCB21")
        // Every ButtonState in this file uses ButtonIconSource.Icon with IconToken.DEFAULT and
        // ContentAlignment.DEFAULT, and only the label text varies. Item-level CardHeader calls
        // leave footer out and so take that parameter's default; only the top-level header sets a
        // footer. onAction is an empty lambda, so pressing the item's button does nothing in this
        // preview.
        val productCards = ProductCard(
            accessibilityLabel = cardId,
            header = CardHeader(
                title = null,
                subtitle = StringDecoder.decode("PVCB2A"),
                footer = StringDecoder.decode("PVCB2O")
            ),
            id = cardId,
            items = listOf(
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCB23"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCB2T"),
                        subtitle = StringDecoder.decode("PVCB2R"),
                        primaryDetail = StringDecoder.decode("PVCB28"),
                        secondaryDetail = StringDecoder.decode("PVCB2e"),
                        tertiaryDetail = StringDecoder.decode("PVCB2n"),
                        footnote = StringDecoder.decode("PVCB2S"),
                        tooltip = priceToolTip
                    ),
                    header = CardHeader(
                        title = StringDecoder.decode("PVCB2B"),
                        subtitle = StringDecoder.decode("PVCB2k"),
                    ),
                    icon = null,
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB2E"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2d"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB22"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2f"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB29"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2x"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB2u"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2I"),
                        ),
                    ),
                    onAction = {},
                ),
            )
        )

        // Rendering is the last step and the function's only output. It returns Unit and keeps no
        // reference to the model after this call, so the next recomposition starts from a fresh
        // ProductCard.
        TripDetailProductCard(productCard = productCards)
    }

    /**
     * Unlike previewBasicCard, this card's top-level header sets a title as well as a subtitle and
     * footer. Its single item has header = null and icon = null, so it shows an item with no
     * item-level header at all. All four InfoLabelModel entries use InfoIconLabelStyle.DEFAULT and
     * TextStyle.Variant3() and differ only in their decoded label and accessibility text.
     */
    @Composable
    private fun previewFourItemCard() {
        // This value is decoded once and reused for both id and accessibilityLabel, as in the
        // other previews, so the two fields always match within a card.
        val cardId = StringDecoder.decode("PVCB2a")
        // The tooltip here is constructed inline rather than in a separate val, but it has the
        // same shape as in previewBasicCard: decoded text and a null theme. ProductDetails omits
        // caption, so that parameter's default applies.
        val productCards = ProductCard(
            accessibilityLabel = cardId,
            header = CardHeader(
                title = StringDecoder.decode("PVCB2w"),
                subtitle = StringDecoder.decode("PVCB2b"),
                footer = StringDecoder.decode("PVCB2X")
            ),
            id = cardId,
            items = listOf(
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCB2q"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCB2g"),
                        subtitle = StringDecoder.decode("PVCB2l"),
                        primaryDetail = StringDecoder.decode("PVCB2G"),
                        secondaryDetail = StringDecoder.decode("PVCB2y"),
                        tertiaryDetail = StringDecoder.decode("PVCB2N"),
                        footnote = StringDecoder.decode("PVCB2p"),
                        tooltip = PriceTooltip(
                            text = StringDecoder.decode("PVCB2J"),
                            theme = null,
                        )
                    ),
                    header = null,
                    icon = null,
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB20"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB26"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB2r"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2D"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB2L"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2W"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB2Q"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB2z"),
                        ),
                    ),
                    onAction = {},
                ),
            )
        )

        // This hands the one-item model to TripDetailProductCard, which receives the whole
        // ProductCard as its only argument.
        TripDetailProductCard(productCard = productCards)
    }

    /**
     * This builds a single ProductCard with two items so that two differing items appear together.
     * Item one has a header and a ProductIcon using R.drawable.smi_icon_clock, with an icon
     * contentDescription, but no caption. Item two has a header, sets caption in ProductDetails
     * and has icon = null. Calls that leave caption out fall back to that parameter's default.
     */
    @Composable
    private fun previewTwoCards() {
        // This value is decoded once and shared by id and accessibilityLabel, so one edit here
        // changes both.
        val cardId = StringDecoder.decode("PVCBfb")
        // Both items carry their own CardHeader with a title and subtitle, and each has its own
        // no-op onAction, so neither button does anything here. listOf keeps the items in the
        // written order: the icon item first, then the caption item. Each item has exactly four
        // info labels, as every item in this file does.
        val productCards = ProductCard(
            accessibilityLabel = cardId,
            header = CardHeader(
                title = StringDecoder.decode("PVCB2Z"),
                subtitle = StringDecoder.decode("PVCB2K"),
                footer = StringDecoder.decode("PVCB24")
            ),
            id = cardId,
            items = listOf(
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCBfk"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCB2c"),
                        subtitle = StringDecoder.decode("PVCB2t"),
                        primaryDetail = StringDecoder.decode("PVCB2j"),
                        secondaryDetail = StringDecoder.decode("PVCB27"),
                        tertiaryDetail = StringDecoder.decode("PVCB2v"),
                        footnote = StringDecoder.decode("PVCB2C"),
                        tooltip = PriceTooltip(
                            text = StringDecoder.decode("PVCB25"),
                            theme = null,
                        )
                    ),
                    header = CardHeader(
                        title = StringDecoder.decode("PVCB2s"),
                        subtitle = StringDecoder.decode("PVCB2o"),
                    ),
                    icon = ProductIcon(
                        icon = IconEntry(
                            contentDescription = StringDecoder.decode("PVCBfH"),
                            iconResId = R.drawable.smi_icon_clock,
                        )
                    ),
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB2h"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfF"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfV"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfP"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfY"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfA"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfO"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfB"),
                        ),
                    ),
                    onAction = {},
                ),
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCBfw"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCBfe"),
                        subtitle = StringDecoder.decode("PVCBfn"),
                        caption = StringDecoder.decode("PVCBfS"),
                        primaryDetail = StringDecoder.decode("PVCBfE"),
                        secondaryDetail = StringDecoder.decode("PVCBfd"),
                        tertiaryDetail = StringDecoder.decode("PVCBf2"),
                        footnote = StringDecoder.decode("PVCBff"),
                        tooltip = PriceTooltip(
                            text = StringDecoder.decode("PVCBf8"),
                            theme = null,
                        )
                    ),
                    header = CardHeader(
                        title = StringDecoder.decode("PVCBfT"),
                        subtitle = StringDecoder.decode("PVCBfR"),
                    ),
                    icon = null,
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBf9"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfx"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfu"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfI"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBf3"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBf1"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfU"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfM"),
                        ),
                    ),
                    onAction = {},
                ),
            )
        )

        // Both items reach TripDetailProductCard inside the single ProductCard, so any per-item
        // layout, spacing or dividers are decided inside that composable, not here.
        TripDetailProductCard(productCard = productCards)
    }

    /**
     * This builds one ProductCard with three items, each with header = null, so only the top-level
     * header carries a title. Item one has the clock icon and is the only item in this file with a
     * tags list, holding one entry. Item two has a caption, the clock icon and the only tooltip in
     * this file with a non-null theme, TooltipTheme.DEFAULT. Item three has neither an icon nor a
     * caption.
     */
    @Composable
    private fun previewThreeCards() {
        // This is decoded once and reused for both id and accessibilityLabel, so the two fields
        // match for this card.
        val cardId = StringDecoder.decode("PVCB9U")
        // The top-level header sets a title, subtitle and footer. With every item header null,
        // this is the only heading text shown above the three items. Each item still gets its own
        // ButtonState with a decoded label and an empty onAction, so all three buttons are inert.
        val productCards = ProductCard(
            accessibilityLabel = cardId,
            header = CardHeader(
                title = StringDecoder.decode("PVCBfl"),
                subtitle = StringDecoder.decode("PVCBfG"),
                footer = StringDecoder.decode("PVCBfy")
            ),
            id = cardId,
            items = listOf(
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCBf4"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCBfp"),
                        subtitle = StringDecoder.decode("PVCBf0"),
                        primaryDetail = StringDecoder.decode("PVCBf6"),
                        secondaryDetail = StringDecoder.decode("PVCBfr"),
                        tertiaryDetail = StringDecoder.decode("PVCBfD"),
                        footnote = StringDecoder.decode("PVCBfL"),
                        tooltip = PriceTooltip(
                            text = StringDecoder.decode("PVCBfN"),
                            theme = null,
                        )
                    ),
                    header = null,
                    icon = ProductIcon(
                        icon = IconEntry(
                            contentDescription = StringDecoder.decode("PVCBfs"),
                            iconResId = R.drawable.smi_icon_clock,
                        )
                    ),
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfW"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfQ"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfz"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfq"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfa"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfm"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfi"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCBfZ"),
                        ),
                    ),
                    onAction = {},
                    tags = listOf(
                        StringDecoder.decode("PVCBfK"),
                    ),
                ),
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCB9k"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCBf5"),
                        subtitle = StringDecoder.decode("PVCBfc"),
                        caption = StringDecoder.decode("PVCBft"),
                        primaryDetail = StringDecoder.decode("PVCBfj"),
                        secondaryDetail = StringDecoder.decode("PVCBf7"),
                        tertiaryDetail = StringDecoder.decode("PVCBfv"),
                        footnote = StringDecoder.decode("PVCBfC"),
                        tooltip = PriceTooltip(
                            text = StringDecoder.decode("PVCBfo"),
                            theme = TooltipTheme.DEFAULT,
                        )
                    ),
                    header = null,
                    icon = ProductIcon(
                        icon = IconEntry(
                            contentDescription = StringDecoder.decode("PVCB9H"),
                            iconResId = R.drawable.smi_icon_clock,
                        )
                    ),
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCBfh"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB9F"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9V"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB9P"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9Y"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB9A"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9O"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB9B"),
                        ),
                    ),
                    onAction = {},
                ),
                ProductCardItem(
                    button = ButtonState(
                        buttonIcon = ButtonIconSource.Icon(
                            id = IconToken.DEFAULT,
                            scaling = ContentAlignment.DEFAULT,
                        ),
                        label = StringDecoder.decode("PVCB91"),
                    ),
                    details = ProductDetails(
                        title = StringDecoder.decode("PVCB9R"),
                        subtitle = StringDecoder.decode("PVCB98"),
                        primaryDetail = StringDecoder.decode("PVCB9e"),
                        secondaryDetail = StringDecoder.decode("PVCB9n"),
                        tertiaryDetail = StringDecoder.decode("PVCB9S"),
                        footnote = StringDecoder.decode("PVCB9E"),
                        tooltip = PriceTooltip(
                            text = StringDecoder.decode("PVCB9T"),
                            theme = null,
                        )
                    ),
                    header = null,
                    icon = null,
                    infoLabels = listOf(
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9d"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB92"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9f"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB99"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9x"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB9u"),
                        ),
                        InfoLabelModel(
                            label = StringDecoder.decode("PVCB9I"),
                            labelStyle = InfoIconLabelStyle.DEFAULT,
                            textStyle = TextStyle.Variant3(),
                            accessibilityLabel = StringDecoder.decode("PVCB93"),
                        ),
                    ),
                    onAction = {},
                ),
            )
        )

        // This renders the three-item model. Like the other previews it builds the model and draws
        // it in one pass, with no remember or state, so the same inputs produce the same card on
        // every recomposition.
        TripDetailProductCard(productCard = productCards)
    }
}
