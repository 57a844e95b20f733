/*
 * Renders a trip product card and a preview of its variants. DefaultProductCard puts
 * ProductCardBody in the card's body slot, adds ProductCardActionArea only when an action label
 * exists, and sends whole-card taps to data.clickCallback. The body shows a badge, title, icon
 * rows, CTA and trailing icon, and skips each optional part whose field is null. Taps on the
 * action area, whether on the link or around it, go through invokeActionClick to
 * data.onActionClick, which is separate from the card's own click. The preview draws five cards,
 * each with its click lambdas wired to a toast helper so every card shows its own message.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dravavo.app.R
import strings.decoder.StringDecoder

/**
 * The action slot is built only when actionClickLabel is non-null, so a null label removes the
 * action area entirely instead of leaving an empty slot.
 */
@Composable
fun DefaultProductCard(data: ProductCardModel) {
    CardEgds(
        modifier = Modifier.fillMaxWidth(),
        spec = FeaturedCardSpec(
            variant = CardVariant.Standard,
            layoutPattern = LayoutPattern(
                body = ContentBlock {
                    // The body gets the whole model and decides for itself which optional sections
                    // appear.
                    ProductCardBody(data = data)
                }
            ),
            actionContent = data.actionClickLabel?.let { label ->
                ContentBlock(false, ContentPlacement.Action) {
                    // The label comes from the let, so ProductCardActionArea receives it already
                    // non-null and needs no null check.
                    ProductCardActionArea(data = data, actionClickLabel = label)
                }
            }
        ),
        onClick = data.clickCallback
    )
}

@Composable
fun ProductCardBody(data: ProductCardModel) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all width left after the trailing icon, so the icon stays at
        // the row's end however long the text gets.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DimensionTokens.itemSpacing)
        ) {
            // The badge is drawn only when a badge model is present, and no space is reserved
            // otherwise.
            data.badgeContainerModel?.let { badgeModel ->
                BadgeContainerEgds(data = badgeModel)
            }

            // The title is the one text every card shows, and it is the only text here given a
            // truncating overflow mode.
            TextEgds(
                text = TextModel(
                    text = data.title,
                    accessible = true,
                    tone = TextTone.Primary,
                    overflow = TextOverflowMode.Truncated
                ),
                style = HeadingStyle.Title,
            )

            // A null list and an empty list both produce no rows; otherwise each entry becomes one
            // TripItemRow, in list order.
            data.iconEntries?.forEach { entry ->
                TripItemRow(iconEntry = entry)
            }

            // The CTA gets extra top padding of DimensionTokens.sizing on top of the column's item
            // spacing, which sets it apart from the rows above.
            data.ctaAction?.let { action ->
                CtaButton(
                    action = action,
                    modifier = Modifier.padding(top = DimensionTokens.sizing)
                )
            }
        }

        // trailingIconItem is a drawable resource id, drawn at the large icon size from
        // R.dimen.icon__l__sizing.
        data.trailingIconItem?.let { iconRes ->
            IconEgds(
                iconItem = IconItem(data = iconRes, size = R.dimen.icon__l__sizing)
            )
        }
    }
}

/**
 * Draws one icon-and-label line: the icon is tinted with the neutral text colour and sized by
 * DimensionTokens.iconSize.
 */
@Composable
fun TripItemRow(iconEntry: IconEntry) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is one fixed decoded string, the same for every entry whatever
        // its icon.
        TintedIcon(
            IconPainterFactory.painter(iconEntry.icon),
            contentDescription = StringDecoder.decode("PVCu9X"),
            modifier = Modifier.size(DimensionTokens.iconSize),
            tint = ColorTokens.colorTextNeutral2(),
        )
        // Unlike the title, the label sets no overflow mode, so long labels follow TextEgds's
        // default handling.
        TextEgds(
            text = TextModel(
                text = iconEntry.label,
                accessible = true,
                tone = TextTone.Primary
            ),
            style = HeadingStyle.Label
        )
    }
}

/**
 * clickable comes before padding in the modifier chain, so the padded margin around the link is
 * part of the tap target too.
 */
@Composable
fun ProductCardActionArea(
    data: ProductCardModel,
    actionClickLabel: LinkModel
) {
    // The whole action area is clickable, not only the link itself
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { invokeActionClick(data) }
            .padding(horizontal = DimensionTokens.sizing, vertical = DimensionTokens.verticalPadding)
    ) {
        // The link has its own onClick routed to the same handler, so a tap on the link or on the
        // box around it has the same result.
        LinkEgds(
            link = actionClickLabel,
            onClick = { invokeActionClick(data) }
        )
    }
}

/**
 * Both action-area click paths meet here; when onActionClick is null, a tap does nothing.
 */
fun invokeActionClick(data: ProductCardModel) {
    data.onActionClick?.invoke()
}

/**
 * Each toast helper shows a short toast with a message decoded from its own key; the preview cards
 * below use them so each card's taps can be told apart.
 */
fun showRow1PrimaryToast(context: Context) {
    Toast.makeText(context, StringDecoder.decode("PVCu9s"), Toast.LENGTH_SHORT).show()
}

fun showRow1SecondaryToast(context: Context) {
    Toast.makeText(context, StringDecoder.decode("PVCu9o"), Toast.LENGTH_SHORT).show()
}

fun showRow2PrimaryToast(context: Context) {
    Toast.makeText(context, StringDecoder.decode("PVCu95"), Toast.LENGTH_SHORT).show()
}

fun showRow2SecondaryToast(context: Context) {
    // Used for the second preview card's action-area tap.
    Toast.makeText(context, StringDecoder.decode("PVCu9f"), Toast.LENGTH_SHORT).show()
}

fun showRow3Toast(context: Context) {
    // The third card has no action area, so this single helper covers its card tap.
    Toast.makeText(context, StringDecoder.decode("PVCu99"), Toast.LENGTH_SHORT).show()
}

fun showRow4PrimaryToast(context: Context) {
    Toast.makeText(context, StringDecoder.decode("PVCu9x"), Toast.LENGTH_SHORT).show()
}

fun showRow4SecondaryToast(context: Context) {
    Toast.makeText(context, StringDecoder.decode("PVCu9u"), Toast.LENGTH_SHORT).show()
}

fun showRow5Toast(context: Context) {
    // Used for the fifth card's tap; that card sets only clickCallback.
    Toast.makeText(context, StringDecoder.decode("PVCu9I"), Toast.LENGTH_SHORT).show()
}

/**
 * One preview function holds all five cards, so a single screenshot covers every layout
 * combination, including right-to-left.
 */
@PreviewRtlScreenshotTest
@Composable
fun ProductCardPreview() {
    // The context is read once during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    PreviewThemeWrapper {
        // The first card sets every optional field: badge, icon row, action link, CTA and trailing
        // icon.
        DefaultProductCard(
            data = ProductCardModel(
                badgeContainerModel = BadgeContainerModel(
                    listOf(
                        BadgeState(
                            label = StringDecoder.decode("PVCu9l"),
                            color = BadgeColor.Default,
                            style = BadgeStyle.Primary
                        )
                    )
                ),
                title = StringDecoder.decode("PVCu90"),
                iconEntries = listOf(
                    IconEntry(
                        icon = R.drawable.icon__place,
                        label = StringDecoder.decode("PVCu9G")
                    )
                ),
                actionClickLabel = LinkModel.TrailingIcon(
                    text = StringDecoder.decode("PVCu9y"),
                    size = LinkSize.Regular,
                    iconRes = R.drawable.icon__chevron_right
                ),
                ctaAction = CtaAction(
                    title = StringDecoder.decode("PVCu9N"),
                    url = StringDecoder.decode("PVCu9p")
                ),
                trailingIconItem = R.drawable.icon__chevron_right,
                clickCallback = { showRow1PrimaryToast(context) },
                onActionClick = { showRow1SecondaryToast(context) }
            )
        )
        // Same layout as the first card but with ctaAction null, so no CTA button is drawn.
        DefaultProductCard(
            data = ProductCardModel(
                badgeContainerModel = BadgeContainerModel(
                    listOf(
                        BadgeState(
                            label = StringDecoder.decode("PVCu96"),
                            color = BadgeColor.Default,
                            style = BadgeStyle.Primary
                        )
                    )
                ),
                title = StringDecoder.decode("PVCu9L"),
                iconEntries = listOf(
                    IconEntry(
                        icon = R.drawable.icon__place,
                        label = StringDecoder.decode("PVCu9r")
                    )
                ),
                actionClickLabel = LinkModel.TrailingIcon(
                    text = StringDecoder.decode("PVCu9D"),
                    size = LinkSize.Regular,
                    iconRes = R.drawable.icon__chevron_right
                ),
                ctaAction = null,
                trailingIconItem = R.drawable.icon__chevron_right,
                clickCallback = { showRow2PrimaryToast(context) },
                onActionClick = { showRow2SecondaryToast(context) }
            )
        )
        // actionClickLabel is null, so no action slot exists and onActionClick is left out; the
        // badge uses the BadgeType constructor instead of a state list.
        DefaultProductCard(
            data = ProductCardModel(
                badgeContainerModel = BadgeContainerModel(BadgeType.Standard),
                title = StringDecoder.decode("PVCu9q"),
                iconEntries = listOf(
                    IconEntry(
                        icon = R.drawable.icon__place,
                        label = StringDecoder.decode("PVCu9W")
                    )
                ),
                actionClickLabel = null,
                ctaAction = CtaAction(
                    title = StringDecoder.decode("PVCu9Q"),
                    url = StringDecoder.decode("PVCu9z")
                ),
                trailingIconItem = R.drawable.icon__chevron_right,
                clickCallback = { showRow3Toast(context) }
            )
        )
        // Same as the second card except that the badge uses BadgeStyle.Secondary.
        DefaultProductCard(
            data = ProductCardModel(
                badgeContainerModel = BadgeContainerModel(
                    listOf(
                        BadgeState(
                            label = StringDecoder.decode("PVCu9a"),
                            color = BadgeColor.Default,
                            style = BadgeStyle.Secondary
                        )
                    )
                ),
                title = StringDecoder.decode("PVCu9Z"),
                iconEntries = listOf(
                    IconEntry(
                        icon = R.drawable.icon__place,
                        label = StringDecoder.decode("PVCu9m")
                    )
                ),
                actionClickLabel = LinkModel.TrailingIcon(
                    text = StringDecoder.decode("PVCu9i"),
                    size = LinkSize.Regular,
                    iconRes = R.drawable.icon__chevron_right
                ),
                ctaAction = null,
                trailingIconItem = R.drawable.icon__chevron_right,
                clickCallback = { showRow4PrimaryToast(context) },
                onActionClick = { showRow4SecondaryToast(context) }
            )
        )
        // The barest card: no action area and no CTA, only badge, title, one icon row, trailing
        // icon and the card click.
        DefaultProductCard(
            data = ProductCardModel(
                badgeContainerModel = BadgeContainerModel(BadgeType.Standard),
                title = StringDecoder.decode("PVCu94"),
                iconEntries = listOf(
                    IconEntry(
                        icon = R.drawable.icon__place,
                        label = StringDecoder.decode("PVCu9K")
                    )
                ),
                actionClickLabel = null,
                ctaAction = null,
                trailingIconItem = R.drawable.icon__chevron_right,
                clickCallback = { showRow5Toast(context) }
            )
        )
    }
}
