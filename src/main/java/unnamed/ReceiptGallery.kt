/*
 * Renders a dialog for picking a receipt. ReceiptGalleryDialog applies the app theme around
 * ReceiptGalleryContent, which stacks a toolbar, a section heading, an expense toggle and a
 * two-column receipt grid, and lays a footer of action buttons over the bottom.
 * ReceiptGalleryContent creates two pieces of state once and passes them down as MutableState: the
 * selected receipt id and the toggle's checked flag. The Android switch writes the flag, and the
 * flag then chooses which heading is shown and which receipts the grid lists. Tapping a card
 * writes the selected id, which changes that card's border, dimming and check icon and decides
 * whether the footer appears. Footer buttons report that id through onReceiptConfirmed.
 */
package unnamed

import android.content.Context
import android.widget.CompoundButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import coil3.ImageLoader
import coil3.compose.AsyncImage
import com.dravavo.apollographql.FetchReceiptsGalleryQuery
import com.dravavo.apollographql.fragment.ApiDialogFooter
import com.dravavo.apollographql.fragment.ApiExpenseToggle
import com.dravavo.apollographql.fragment.ApiReceiptsDialogContent
import com.dravavo.app.R
import com.dravavo.egds.components.views.EGDSSwitchView
import util.strings.StringDecoder

/**
 * Reading toggleChecked.value while composing subscribes this grid to the flag, so flipping the
 * switch filters the list again and recomposes the grid. The local list shadows the parameter, so
 * the grid only ever sees the filtered receipts.
 */
@Composable
fun ReceiptList(list: List<ApiReceiptsDialogContent.Receipt>, selectedReceiptId: MutableState<String>, imageLoader: ImageLoader, toggleChecked: MutableState<Boolean>) {
    // Keep only receipts whose filter value matches the current toggle state
    val list = list.filter { receipt ->
        val filterValue = if (toggleChecked.value) StringDecoder.decode("PVCAkv") else StringDecoder.decode("PVCAkC")
        // A receipt with no filterable values, or only values whose string part is null, never
        // matches and stays hidden in both toggle states.
        receipt.apiSelectableReceipt.filterableValues.any { apiFilterableValue -> apiFilterableValue.apiStringFilterValue?.value == filterValue }
    }

    // When the filter leaves nothing, no grid is composed at all, so even its padding disappears.
    if (list.isNotEmpty()) {
        // Fixed(2) gives two equal columns; five matching receipts are laid out in three rows, and
        // the last row holds one card.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = DimensionTokens.Spacing4x,
                top = DimensionTokens.Spacing3x,
                end = DimensionTokens.Spacing4x,
                bottom = DimensionTokens.Spacing3x,
            ),
            verticalArrangement = Arrangement.spacedBy(DimensionTokens.Spacing6x),
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.Spacing4x),
        ) {
            receiptListContent(list, imageLoader, selectedReceiptId)
        }
    }
}

/**
 * Emits one grid item per receipt straight into the caller's grid scope. No key is given, so items
 * are identified by their position, and that position is also passed on to build each card's test
 * tag.
 */
fun LazyGridScope.receiptListContent(list: List<ApiReceiptsDialogContent.Receipt>, imageLoader: ImageLoader, selectedReceiptId: MutableState<String>) {
    items(list.size) { index ->
        ReceiptListItem(index, list[index], imageLoader, selectedReceiptId)
    }
}

/**
 * Composes nothing when toggle is null. Otherwise the label on the left takes all remaining width,
 * and the native switch sits at the end of the row.
 */
@Composable
fun ExpenseToggle(toggle: ApiExpenseToggle?, checked: MutableState<Boolean>) {
    toggle?.let {
        Row(
            modifier = Modifier.padding(start = DimensionTokens.Spacing3x, top = DimensionTokens.Spacing2x, end = DimensionTokens.Spacing3x, bottom = DimensionTokens.Spacing2x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label reads checked.value, so it switches between the checked and unchecked text
            // each time the switch writes the flag.
            TextComposable.EgdsText(
                text = if (checked.value) toggle.checkedLabel else toggle.uncheckedLabel,
                style = HeadingStyle.Small,
                modifier = Modifier.weight(1f),
            )

            // The factory runs when the view is first created. Changes in the view reach Compose
            // only through the listener that createSwitchView installs.
            AndroidView(
                factory = { context ->
                    createSwitchView(checked, context)
                },
                modifier = Modifier.testTag(StringDecoder.decode("PVCAHY")),
            )
        }
    }
}

/**
 * Builds the switch and routes every checked change to onToggleChanged, which is the only writer
 * of the toggle flag in this file.
 */
private fun createSwitchView(checked: MutableState<Boolean>, context: Context) =
    EGDSSwitchView(context).apply {
        setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleChanged(checked, buttonView, isChecked)
        }
    }

/**
 * Writing the MutableState schedules recomposition of everything that reads it: the toggle label,
 * the section heading and the receipt grid.
 */
private fun onToggleChanged(checked: MutableState<Boolean>, buttonView: CompoundButton?, isChecked: Boolean) {
    checked.value = isChecked
}

/**
 * Composes nothing when either the toolbar or its dialog-toolbar fragment is null. The title takes
 * weight 1f, which pushes the optional upload button and the close icon to the end of the row.
 */
@Composable
fun ReceiptsToolbar(toolbar: FetchReceiptsGalleryQuery.Toolbar?, onUploadClick: () -> Unit, onClose: () -> Unit) {
    toolbar?.apiDialogToolbar?.let { dialogToolbar ->
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionTokens.Spacing5x),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextComposable.EgdsText(
                    text = dialogToolbar.title,
                    style = HeadingStyle.Large,
                    emphasized = true,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = DimensionTokens.Spacing3x),
                )
                // The upload button is shown only when a label is supplied; without one, the close
                // icon follows the title directly.
                dialogToolbar.uploadFileLabel?.let { uploadFileLabel ->
                    ButtonComposable.ButtonRoot(
                        ButtonState(
                            buttonType = ButtonIconSource(IconToken.Primary),
                            label = uploadFileLabel,
                        ),
                        onUploadClick,
                        Modifier.padding(DimensionTokens.Spacing2x),
                    )
                }
                // The close icon becomes tappable through clickable and calls onClose directly.
                IconItemView(
                    IconModel(icon = R.drawable.icon__close, statusTheme = StatusTheme.Primary, size = IconSize.Medium),
                    Modifier
                        .padding(DimensionTokens.Spacing2x)
                        .clickable { onClose() },
                )
            }
            EgdsDivider()
        }
    }
}

/**
 * Turns each footer button into a model and binds every one to the same action: calling
 * onButtonClick with the selectedReceiptId received at composition.
 */
@Composable
fun ReceiptFooter(modifier: Modifier, footer: ApiDialogFooter, selectedReceiptId: String, onButtonClick: (String) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorTokens.Background1)
            .testTag(StringDecoder.decode("PVCAHk")),
    ) {
        EgdsDivider()
        Column(
            modifier = Modifier.padding(DimensionTokens.Spacing6x),
            verticalArrangement = Arrangement.spacedBy(DimensionTokens.Spacing4x),
        ) {
            footer.buttons.forEach { button ->
                val buttonModel = when {
                    // The checks run in order: primary, then secondary, then tertiary. The first
                    // non-null one wins, so an entry that has both a primary and a secondary
                    // button renders as primary.
                    button.apiPrimaryButton != null -> button.apiPrimaryButton.toPrimaryButtonModel(context, IconToken.Secondary)
                    button.apiSecondaryButton != null -> button.apiSecondaryButton.toSecondaryButtonModel(context, IconToken.Secondary)
                    button.apiTertiaryButton != null -> button.apiTertiaryButton.toTertiaryButtonModel(context, IconToken.Secondary)
                    else -> null
                }
                // Entries with none of the three kinds give a null model and are skipped, so fewer
                // buttons may appear than footer.buttons holds.
                buttonModel?.let {
                    ButtonComposable.ButtonRoot(
                        buttonModel = it,
                        action = { onButtonClick(selectedReceiptId) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Entry point that only wraps the gallery content in AppTheme.
 */
@Composable
fun ReceiptGalleryDialog(receiptGalleryProps: ReceiptGalleryProps) {
    AppTheme {
        ReceiptGalleryContent(
            props = receiptGalleryProps,
        )
    }
}

@Composable
fun ReceiptGalleryContent(props: ReceiptGalleryProps) {
    // A Box is used so that the footer can be aligned to the bottom and drawn on top of the
    // full-size column.
    Box(modifier = Modifier.fillMaxSize()) {
        val content = props.gallery.content.apiReceiptsDialogContent
        // remember keeps the selection across recompositions; it starts from a decoded value.
        val selectedReceiptId = remember { mutableStateOf(StringDecoder.decode("PVCAH8")) }
        // The toggle starts unchecked, so the first heading and the first grid use the unchecked
        // filter values.
        val toggleChecked = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorTokens.Background1),
        ) {
            ReceiptsToolbar(
                toolbar = props.gallery.toolbar,
                onUploadClick = props.onUploadClick,
                onClose = props.onClose,
            )

            // Picks the first heading whose first filterable value equals the category for the
            // current toggle state. The safe calls give null when the heading or its values are
            // missing, but first() throws NoSuchElementException for a value with an empty
            // filterableValues list.
            val heading = content.heading?.apiFilterableHeading?.values?.firstOrNull {
                val category = if (toggleChecked.value) StringDecoder.decode("PVCAHe") else StringDecoder.decode("PVCAHn")
                it.apiTextWithFilterValue.filterableValues
                    .first().apiStringFilterValue
                    ?.value == category
            }
            // When no heading matches, a decoded fallback string is shown instead.
            SectionHeading(heading?.apiTextWithFilterValue?.text ?: StringDecoder.decode("PVCAH8"))

            ExpenseToggle(content.toggle?.apiExpenseToggle, toggleChecked)

            // The full receipt list is passed in; filtering by toggle state happens inside
            // ReceiptList.
            ReceiptList(
                list = content.receipts,
                selectedReceiptId = selectedReceiptId,
                imageLoader = props.imageLoader,
                toggleChecked = toggleChecked,
            )
        }

        // The footer is only shown while a receipt is selected
        if (selectedReceiptId.value.isNotEmpty()) {
            // Aligned to BottomCenter inside the Box, the footer covers the lower part of the
            // column rather than shrinking it.
            ReceiptFooter(
                modifier = Modifier.align(Alignment.BottomCenter),
                footer = props.gallery.footer.apiDialogFooter,
                selectedReceiptId = selectedReceiptId.value,
                onButtonClick = props.onReceiptConfirmed,
            )
        }
    }
}

@Composable
fun SectionHeading(text: String) {
    TextComposable.EgdsText(
        text = text,
        style = HeadingStyle.Medium,
        modifier = Modifier
            .padding(start = DimensionTokens.Spacing4x, top = DimensionTokens.Spacing6x, end = DimensionTokens.Spacing4x),
    )
}

/**
 * A card whose look depends on whether its id equals the shared selection; tapping it writes that
 * selection.
 */
@Composable
fun ReceiptListItem(i: Int, receiptItem: ApiReceiptsDialogContent.Receipt, imageLoader: ImageLoader, selectedReceiptId: MutableState<String>) {
    val receipt = receiptItem.apiSelectableReceipt
    val context = LocalContext.current
    val shape = RoundedCornerShape(DimensionTokens.CornerRadiusMedium)

    val isSelected = receipt.id == selectedReceiptId.value
    // Selected cards get the thick, selected-colour border; all others get the thin default one.
    val borderStroke = if (isSelected) {
        BorderStroke(DimensionTokens.BorderWidthThick, ColorTokens.BorderSelected)
    } else {
        BorderStroke(DimensionTokens.BorderWidthThin, ColorTokens.BorderDefault)
    }

    Column {
        // The test tag is a decoded prefix followed by the index, so the card at index 3 ends in
        // "3". The click handler flips this card's selection on or off.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(borderStroke.width, borderStroke.brush, shape)
                .testTag(StringDecoder.decode("PVCAHd") + i)
                .clickable {
                    // Tapping the selected receipt again clears the selection
                    selectedReceiptId.value = if (selectedReceiptId.value == receipt.id) StringDecoder.decode("PVCAH9") else receipt.id
                },
        ) {
            // The image is clipped to the same rounded shape as the border and scaled with Fit
            // inside the fixed aspect ratio. A selected card draws it at half opacity.
            AsyncImage(
                model = receipt.imageUri.apiURI.value,
                contentDescription = StringDecoder.decode("PVCAH2"),
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .aspectRatio(AspectRatioToken.Default.ratio)
                    .background(Color.Transparent)
                    .alpha(if (isSelected) 0.5f else 1.0f),
                contentScale = ContentScale.Fit,
            )

            // The badge is drawn at the top-start corner only when the receipt carries one.
            receipt.badge?.apiBadge?.let {
                BadgeComposable.Badge(
                    it.toBadgeModel(context, BadgeStyle.Default),
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(DimensionTokens.Spacing2x),
                )
            }

            // The check icon at the top-end corner appears only on the selected card.
            if (isSelected) {
                IconItemView(
                    IconModel(icon = R.drawable.icon__check_circle, statusTheme = StatusTheme.Primary, size = IconSize.Medium),
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(DimensionTokens.Spacing2x),
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                receipt.caption?.let {
                    TextComposable.EgdsText(text = it, style = HeadingStyle.Small)
                }

                // The price is hidden when it is blank (for example "   ") or equal to one decoded
                // value; otherwise it is shown in emphasized text under the caption.
                if (receipt.price.isNotBlank() && receipt.price != StringDecoder.decode("PVCAHf")) {
                    TextComposable.EgdsText(
                        text = receipt.price,
                        style = HeadingStyle.Small,
                        emphasized = true,
                        modifier = Modifier.padding(top = DimensionTokens.Spacing1x),
                    )
                }
            }

            // The icon appears only when the receipt has an icon whose resolveIconResource returns
            // non-null; the image drawn is always the fixed receipt drawable.
            receipt.icon?.apiIcon?.resolveIconResource(context)?.let {
                IconItemView(IconModel(icon = R.drawable.icon__receipt, statusTheme = StatusTheme.Primary, size = IconSize.Medium))
            }
        }
    }
}
