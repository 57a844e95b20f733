/*
 * Shows a PopoverModel as bottom-sheet content. An optional heading row with a close icon and a
 * divider comes first. Below it, a padded, vertically scrolling column draws each non-null list of
 * the model in a fixed order. Two previews build sample models whose strings come from
 * StringDecoder.decode calls.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.dravavo.app.R
import protection.strings.StringDecoder

/**
 * The sheet does not dismiss itself. Closing only invokes onClose, so the caller must hide the
 * sheet.
 */
@Composable
internal fun PopoverContentBottomSheet(
    content: PopoverModel,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // When heading is null, no header row, close icon or divider is drawn, so nothing in this
        // composable can trigger onClose.
        content.heading?.let { title ->
            Row(
                modifier = Modifier
                    .padding(EgdsTheme.spacingX4)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the icon leaves free, which pushes the
                // icon to the row's end.
                EgdsText(
                    data = EgdsTextData(text = title, isHeading = true),
                    style = HeadingStyle.Title,
                    modifier = Modifier.weight(1f)
                )

                // The whole icon is the click target, and each click calls onClose once.
                EgdsIcon(
                    IconItem(
                        icon = R.drawable.icon__close,
                        iconSpec = IconSpec.Standard
                    ),
                    Modifier.clickable { onClose() }
                )
            }

            // The divider sits inside the heading branch, so it separates the header from the body
            // only when a header exists.
            Divider(
                modifier = Modifier,
                thickness = DividerDefaults.Thickness,
                color = DividerDefaults.color
            )
        }

        // Padding is applied before verticalScroll, so the content scrolls inside the padded area.
        // overscrollEffect = null turns off the overscroll visual.
        Column(
            modifier = Modifier
                .padding(
                    start = EgdsTheme.spacingX6,
                    top = EgdsTheme.spacingX4,
                    end = EgdsTheme.spacingX6,
                    bottom = EgdsTheme.spacingX5
                )
                .verticalScroll(rememberScrollState(), overscrollEffect = null)
        ) {
            // Sections are drawn in this order: textList, htmlTextList, iconTextList,
            // infoLabelList, unorderedList, then themeableTextList. A null list is skipped, and an
            // empty list draws nothing.
            content.textList?.forEach { text ->
                EgdsText(
                    data = EgdsTextData(text = text),
                    style = HeadingStyle.Body
                )
            }

            // Each entry goes straight to the material Text with the paragraph font size converted
            // to sp, not through EgdsText.
            content.htmlTextList?.let { list ->
                list.forEach { htmlText ->
                    Text(text = htmlText, fontSize = EgdsTheme.paragraph1FontSize.sp)
                }
            }
            // infoRow is called once per item.
            content.iconTextList?.forEach { iconText ->
                infoRow(iconText)
            }

            // Items may be of mixed types. Each one gets top padding of spacingX4 so it is spaced
            // from what comes above it.
            content.infoLabelList?.forEach { legacyItem ->
                when (legacyItem) {
                    is ThemeableInfoLabelData -> {
                        // Rebuilt with only label, value and theme; the remaining fields take their defaults
                        ThemeableInfoLabel(
                            data = ThemeableInfoLabelData(
                                label = legacyItem.label,
                                value = legacyItem.value,
                                theme = legacyItem.theme
                            ),
                            modifier = Modifier.padding(top = EgdsTheme.spacingX4)
                        )
                    }
                    else -> {
                        // Every item that is not a ThemeableInfoLabelData is cast to
                        // InfoLabelModel, so any other type throws ClassCastException here.
                        InfoLabel(
                            model = legacyItem as InfoLabelModel,
                            modifier = Modifier.padding(top = EgdsTheme.spacingX4)
                        )
                    }
                }
            }

            // The whole list is handed to UnorderedList at once, not item by item.
            content.unorderedList?.let {
                UnorderedList(it)
            }

            // ThemeableText is called once per entry, with no extra modifier.
            content.themeableTextList?.forEach { data ->
                ThemeableText(data = data)
            }
        }
    }
}

/**
 * This preview sets a heading and four InfoLabelModel items, so it exercises the header row and
 * the InfoLabel branch. onClose does nothing.
 */
@Preview
@Composable
fun PopoverContentBottomSheetPreview() {
    PopoverContentBottomSheet(
        content = PopoverModel(
            heading = StringDecoder.decode("PVCMnX"),
            infoLabelList = listOf(
                InfoLabelModel(
                    StringDecoder.decode("PVCMnu"),
                    StringDecoder.decode("PVCMnI"),
                    labelSpec = TextSpec.Styled(TextVariant.Label),
                    valueSpec = TextSpec.Styled()
                ),
                InfoLabelModel(
                    StringDecoder.decode("PVCMn3"),
                    StringDecoder.decode("PVCMn1"),
                    labelSpec = TextSpec.Styled(TextVariant.Label),
                    valueSpec = TextSpec.Styled()
                ),
                InfoLabelModel(
                    StringDecoder.decode("PVCMnU"),
                    StringDecoder.decode("PVCMnM"),
                    labelSpec = TextSpec.Styled(TextVariant.Label),
                    valueSpec = TextSpec.Styled()
                ),
                InfoLabelModel(
                    StringDecoder.decode("PVCMnw"),
                    StringDecoder.decode("PVCMnb"),
                    labelSpec = TextSpec.Styled(TextVariant.Label),
                    valueSpec = TextSpec.Styled()
                )
            )
        ),
        onClose = {}
    )
}

/**
 * This preview sets only a heading and textList, so in the body only the first loop renders, with
 * four entries.
 */
@Preview
@Composable
fun PopoverContentBottomSheetBulletPreview() {
    PopoverContentBottomSheet(
        content = PopoverModel(
            heading = StringDecoder.decode("PVCMnN"),
            textList = listOf(
                StringDecoder.decode("PVCMnG"),
                StringDecoder.decode("PVCMny"),
                StringDecoder.decode("PVCMng"),
                StringDecoder.decode("PVCMnl")
            )
        ),
        onClose = {}
    )
}
