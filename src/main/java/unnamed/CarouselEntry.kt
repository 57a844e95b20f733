/*
 * Renders a swipeable carousel of choice cards for a chat message, with page dots below it.
 * CarouselSection reads the carousel items and the first selected option id from the message's
 * response content, opens the pager on the page holding that option, and hands each page's item to
 * CarouselItem. CarouselItem draws an image area through ImageAssetSection and the text and action
 * button through TitleSection. IndicatorDots shares the same PagerState, so the dot colours follow
 * the current page and tapping a dot scrolls the pager. The message is passed down unchanged, each
 * child works out its own selected state from it, and a non-null message disables the option
 * buttons.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.a.m
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Lays out the pager and its dots inside a column of fixed carousel width. The caller's modifier
 * is applied to the row, the pager, every page box, every card child and the dots, so anything set
 * on it repeats at each of those levels.
 */
@Composable
fun CarouselSection(
    modifier: Modifier = Modifier,
    carouselFormat: ChoicesFormat.CarouselFormat,
    message: Message? = null,
    onListItemClick: (OptionItem) -> Unit,
    selectedColor: Color = MaterialTheme.appTheme.colors.indicatorSelected,
    unselectedColor: Color = MaterialTheme.appTheme.colors.indicatorUnselected,
    indicatorSize: Dp = 11.dp
) {
    val items = carouselFormat.items
    // Only ChoicesResponseSelectionsFormat content yields a selection. A null message, any other
    // content type or an empty selectedOptions list leaves selected null, and only the first
    // selected option is considered.
    val selected = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions
        ?.firstOrNull()
        ?.optionId

    // The scope is remembered across recompositions and handed to IndicatorDots, so a dot tap can
    // launch the suspending scroll animation outside composition.
    val scope = rememberCoroutineScope()
    // Start on the page that holds the already selected option, if any.
    val initialIndex = selected?.let { sel ->
        items.indexOfFirst { item ->
            item.interactionItems.indexOfFirst { sel == it.optionId } != -1
        }
    } ?: 0

    // The page count is read through a lambda from items.size. initialPage applies only when the
    // state is first created, so a selection that arrives later does not move the pager by itself.
    val pagerState = rememberPagerState(initialPage = initialIndex) { items.size }

    Column(modifier = Modifier.width(Dimens.Carousel.width)) {
        Row(modifier = modifier.fillMaxWidth()) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    .semantics {
                        // An assertive live region makes accessibility services announce content
                        // changes in the pager right away. isTraversalGroup keeps the pager's
                        // children together in reading order.
                        liveRegion = LiveRegionMode.Assertive
                        isTraversalGroup = true
                    }
            ) { page ->
                // Shrink and fade pages as they move away from the current one.
                val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                // pageOffset is this page's distance from the current page, including the drag
                // fraction. The scale maps distance 0 to 1.0, 0.5 to 0.875, 1 to 0.75 and 2 to
                // 0.5. The same value, clamped to 0..1, is used as alpha, so a page one step away
                // is both shrunk and drawn at 75% opacity.
                val scale = (1f - abs(pageOffset)) * 0.25f + 0.75f
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(Dimens.CornerRadius.card))
                ) {
                    // The image is found from the page's item through the format. The whole
                    // message is passed instead of just the id, because the card needs the
                    // selected option and also whether any response exists at all.
                    CarouselItem(
                        cornerRadius = Dimens.CornerRadius.card,
                        modifier = modifier,
                        image = carouselFormat.findImageByInteractionItem(items[page]),
                        pagerItem = items[page],
                        onListItemClick = onListItemClick,
                        selected = message
                    )
                }
            }
        }

        IndicatorDots(
            modifier = modifier,
            items = items,
            pagerState = pagerState,
            selectedColor = selectedColor,
            unselectedColor = unselectedColor,
            indicatorSize = indicatorSize,
            scope = scope
        )
    }
}

/**
 * Draws one clickable dot per item and colours it by comparing it with pagerState.currentPage. The
 * colour therefore jumps once currentPage changes instead of blending during a drag. The row
 * merges its children into one semantics node whose description uses the 1-based current page and
 * the item count. For example, page index 1 of 3 items formats with 2 and 3.
 */
@Composable
fun IndicatorDots(
    modifier: Modifier,
    items: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorSize: Dp,
    scope: CoroutineScope
) {
    val pageIndicatorDescription =
        stringResource(m.X3, pagerState.currentPage + 1, items.size)
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = pageIndicatorDescription
            },
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(items.size) { index ->
            val color = if (pagerState.currentPage == index) selectedColor else unselectedColor
            // Each dot also carries its own description, built from its 1-based position and the
            // total count.
            val dotDescription =
                stringResource(m.Y3, index + 1, items.size)
            Box(
                modifier = modifier
                    .padding(Dimens.Padding.itemSpacing)
                    .clip(CircleShape)
                    .size(indicatorSize)
                    .background(color)
                    .clickable {
                        // The animated scroll runs in the shared scope. The click handler only
                        // launches the animation and does not wait for it.
                        scope.launch { pagerState.animateScrollToPage(index) }
                    }
                    .semantics { contentDescription = dotDescription })
        }
    }
}

/**
 * Works out the selected option id the same way CarouselSection does. The card counts as selected
 * when any of this item's interaction items has that id. A selected card gets the selected border
 * width and colour. Any other card gets Dimens.none width and a transparent colour.
 */
@Composable
fun CarouselItem(
    cornerRadius: Dp,
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    pagerItem: TitleItem.TitleItemWithInteractions,
    onListItemClick: (OptionItem) -> Unit,
    selected: Message?
) {
    val selectedOptionId = (selected?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions
        ?.firstOrNull()
        ?.optionId
    // A null selectedOptionId matches only an interaction item whose optionId is also null.
    val isSelected = pagerItem.interactionItems.indexOfFirst { selectedOptionId == it.optionId } != -1

    Card(
        modifier = Modifier
            .width(Dimens.Carousel.cardWidth)
            .height(Dimens.Carousel.cardHeight)
            .padding(Dimens.Padding.content)
            .border(
                width = if (isSelected) Dimens.Border.selected else Dimens.none,
                color = if (isSelected) MaterialTheme.appTheme.colors.selectedBorder else Color.Transparent,
                shape = RoundedCornerShape(cornerRadius)
            ),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.appTheme.colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.Elevation.card)
    ) {
        // Card content is laid out as a column, so the image section sits above the title section.
        ImageAssetSection(modifier = modifier, imageAsset = image, isSelected = isSelected)
        TitleSection(pagerItem = pagerItem, modifier = modifier, onListItemClick = onListItemClick, selected = selected)
    }
}

/**
 * Fills 60% of the available height and the full width with the image background colour, and
 * centres its content. The image is loaded through Coil's singleton loader and cropped to fill the
 * width. On a selected card it is drawn at 20% opacity with the selection badge on top.
 */
@Composable
fun ImageAssetSection(
    modifier: Modifier,
    imageAsset: FileAsset.ImageAsset?,
    isSelected: Boolean
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.appTheme.colors.imageBackground)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // AsyncImage returns Unit, so shownImage is non-null whenever a file exists. It is null
        // when the asset or its file is null, and that null drives the placeholder below.
        val shownImage = imageAsset?.file?.let { file ->
            AsyncImage(
                model = file,
                contentDescription = stringResource(m.V3),
                imageLoader = SingletonImageLoader.get(context),
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1.0f
            )
        }

        // Without a file, show a placeholder icon instead of the image.
        if (shownImage == null) {
            AppIcon(
                icon = MaterialTheme.appIcons.imagePlaceholder,
                contentDescription = stringResource(m.W3),
                modifier = Modifier.size(Dimens.Icon.placeholder),
                tint = iconTint(MaterialTheme.appTheme.colors.muted, MaterialTheme.appIcons.imagePlaceholder)
            )
        }

        // The badge is emitted after the image or placeholder in the same centred Box, so it is
        // drawn over them.
        if (isSelected) {
            AppIcon(
                icon = MaterialTheme.appIcons.selectedIndicator,
                contentDescription = stringResource(m.Z3),
                modifier = Modifier
                    .size(Dimens.Icon.selectedBadge)
                    .background(MaterialTheme.appTheme.colors.selectedIconBackground, CircleShape)
                    .padding(Dimens.Padding.badge),
                tint = iconTint(MaterialTheme.appTheme.colors.selectedIconTint, MaterialTheme.appIcons.selectedIndicator)
            )
        }
    }
}

/**
 * Stacks a centred title and optional subtitle in an inner column that takes the remaining weight.
 * A button for the first interaction item is pushed to the bottom by Arrangement.Bottom. The title
 * is cut to one line and the subtitle to three, each with an ellipsis.
 */
@Composable
fun TitleSection(
    pagerItem: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onListItemClick: (OptionItem) -> Unit,
    selected: Message?
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = Dimens.Padding.content, top = Dimens.Padding.content, end = Dimens.Padding.content),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = pagerItem.titleItem.title
            Text(
                text = title,
                modifier = modifier.padding(bottom = Dimens.Padding.itemSpacing),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            val subTitle = pagerItem.titleItem.subTitle
            // Without a subtitle, only the title is shown and the inner column centres it alone.
            if (subTitle != null) {
                Text(
                    text = subTitle,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Only the first interaction item becomes a button, so any further items on the same card
        // get no control. A card with no interaction items has no button at all.
        val first = pagerItem.interactionItems.firstOrNull()
        if (first != null) {
            // Once a response exists the option can no longer be chosen.
            val isSelectable = selected == null
            // Both the enabled flag and the text colour depend on selected being null. Any
            // non-null message, even one whose content is not a selection response, disables the
            // button and mutes its text on every card. The click hands the item itself, not its
            // id, to the caller.
            TextButton(
                onClick = { onListItemClick(first) },
                modifier = modifier,
                enabled = isSelectable
            ) {
                Text(
                    text = first.titleItem.title,
                    color = if (selected == null) {
                        MaterialTheme.appTheme.colors.actionText
                    } else {
                        MaterialTheme.appTheme.colors.muted
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Renders the first entry in the stub channels whose payload is a Message with CarouselFormat
 * content. CarouselSection returns Unit, which is non-null, so firstNotNullOfOrNull stops after
 * the first carousel drawn. Because that message is passed in, its option buttons show as
 * disabled.
 */
@Preview
@Composable
fun CarousselPreview() {
    AppTheme {
        ChoicesResponseStub.StubCarouselChoicesResponse.messagingChannels
            .firstNotNullOfOrNull { channel ->
                channel.conversationEntries?.firstNotNullOfOrNull { entry ->
                    val payloadMessage =
                        entry.entryPayload as? Message ?: return@firstNotNullOfOrNull null
                    val format = payloadMessage.content as? ChoicesFormat.CarouselFormat
                        ?: return@firstNotNullOfOrNull null
                    CarouselSection(
                        carouselFormat = format,
                        message = payloadMessage,
                        onListItemClick = {},
                    )
                }
            }
    }
}

/**
 * Draws the dots for the first stub carousel using a pager state fixed at 3 pages. The number of
 * dots still comes from items.size, and the first dot shows as selected because the state starts
 * at page 0.
 */
@Preview
@Composable
fun DotsPreview() {
    AppTheme {
        ChoicesResponseStub.StubCarouselChoicesResponse.messagingChannels
            .firstNotNullOfOrNull { channel ->
                channel.conversationEntries?.firstNotNullOfOrNull { entry ->
                    val payloadMessage =
                        entry.entryPayload as? Message ?: return@firstNotNullOfOrNull null
                    val items = (payloadMessage.content as? ChoicesFormat.CarouselFormat)?.items
                        ?: return@firstNotNullOfOrNull null
                    IndicatorDots(
                        modifier = Modifier,
                        items = items,
                        pagerState = rememberPagerState { 3 },
                        selectedColor = MaterialTheme.appTheme.colors.indicatorSelected,
                        unselectedColor = MaterialTheme.appTheme.colors.indicatorUnselected,
                        indicatorSize = 11.dp,
                        scope = rememberCoroutineScope(),
                    )
                }
            }
    }
}
