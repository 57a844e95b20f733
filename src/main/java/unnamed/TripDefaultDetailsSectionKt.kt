/*
 * Renders a trip details card in Compose: an image across the top, a row of side-by-side text
 * columns, then an optional list of reservation blocks. TripDefaultDetailsContent reads everything
 * from one TripDefaultDetails value. It takes the image fields from rc.image, lays out each entry
 * of rc.sections as a column, and hands every block in rc.blocks to ReservationBlock together with
 * the shared rc.action callback. The four preview functions each build a sample TripDefaultDetails
 * and pass it straight to the composable, so they share its layout rules.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Stacks three parts top to bottom: the image, the section row, and then the blocks. The blocks
 * are only added when rc.blocks is non-null.
 */
@Composable
fun TripDefaultDetailsContent(rc: TripDefaultDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    )

    {
        // A fresh ImageModel copies the request, size, aspect ratio and content mode from
        // rc.image, but always applies its own medium fade animation. A null rc.image.placeholder
        // falls back to hotel_details_image_placeholder.
        ImageFromSpec(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = AppSpacing.getSpacing6x(),
                    ),
            spec = ImageModel(
                request = rc.image.request,
                size = rc.image.size,
                aspectRatio = rc.image.aspectRatio,
                animation = ImageAnimation(AnimationDuration.MEDIUM, listOf(AnimationEffect.FADE)),
                contentMode = rc.image.contentMode,
                placeholder = rc.image.placeholder ?: R.drawable.hotel_details_image_placeholder,
            ),
        )

        // IntrinsicSize.Min limits the row's height to its tallest column. This lets the
        // fillMaxHeight dividers below stretch to that height instead of having no bound to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(AppColors.getBackgroundSecondary(), RoundedCornerShape(AppSpacing.getCornerRadius()))
                .padding(AppSpacing.getSpacing4x()),
        ) {
            // Each entry of rc.sections is a list of TextItem and becomes one column.
            rc.sections.forEachIndexed { sIndex, section ->
                // Vertical divider between adjacent sections
                if (sIndex > 0) {
                    // A divider is only emitted before sections after the first, so n sections
                    // give n-1 dividers. For example, two sections give exactly one divider
                    // between them.
                    DividerLine(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(AppColors.getBorderWarning()),
                    )
                }

                // weight(1f) gives every section an equal share of the width left after the 1dp
                // dividers. Start padding is only added when a divider precedes the column, and
                // end padding only when one follows it. With two sections, the first gets end 4x
                // and the second gets start 4x, leaving a 4x gap on both sides of the single
                // divider. A lone section gets no horizontal padding.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = if (sIndex > 0) AppSpacing.getSpacing4x() else 0.dp,
                            end = if (sIndex < rc.sections.size - 1) AppSpacing.getSpacing4x() else 0.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.getSpacing2x()),
                ) {
                    // The item at index 0 is drawn as a heading and every later item as body text,
                    // each keeping its own variant and theme. An empty section draws no text but
                    // still takes its weighted width.
                    section.forEachIndexed { iIndex, textItem ->
                        TextLabel(
                            textItem.text,
                            if (iIndex == 0) {
                                LabelStyle.Heading(textItem.variant, textItem.theme)
                            } else {
                                LabelStyle.Body(textItem.variant, textItem.theme)
                            },
                        )
                    }
                }
            }
        }

        // A null rc.blocks skips this part entirely. Each block gets its own full-width Column,
        // placed 6x below whatever comes before it.
        rc.blocks?.forEach { block ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.getSpacing6x()),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.getSpacing4x()),
            ) {
                // Every block receives the same rc.action, so a single callback handles the
                // actions from all blocks.
                ReservationBlock(block = block, onAction = rc.action)
            }
        }

    }
}

/**
 * Sample with two sections of three items each and null blocks, so only the image and the section
 * row render. The trailing empty lambda is a no-op function argument.
 */
@Composable
@PreviewAnnotation
fun BasicDetailsPreview() {
    val rc = TripDefaultDetails(
        ImageModel(
            ImageSource.ImageRequestBuilder(
                xDj3n4.tt2kM4("PVCBKB")
            ),
            ImageSizing.ImageSize(1f),
            AspectRatio.STANDARD,
            ImageAnimation(AnimationDuration.MEDIUM, listOf(AnimationEffect.FADE)),
            ContentMode.FILL,
        ),
        listOf(
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKk"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBKH"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKT"), TextVariant.PRIMARY),
            ),
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKR"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBK8"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKe"), TextVariant.PRIMARY),

            )
        ),
        null

    ) {}
    TripDefaultDetailsContent(rc)
}

@Composable
@PreviewAnnotation
fun ActionsDetailsPreview() {
    // Same two-section layout as the other previews, plus two blocks. Each block has an icon and
    // label and holds one BlockContent. Its single lookup pairs small inline action text with an
    // ApiAction whose fields after the first are all null.
    val rc = TripDefaultDetails(
        ImageModel(
            ImageSource.ImageRequestBuilder(
                xDj3n4.tt2kM4("PVCBKE")
            ),
            ImageSizing.ImageSize(1f),
            AspectRatio.STANDARD,
            ImageAnimation(AnimationDuration.MEDIUM, listOf(AnimationEffect.FADE)),
            ContentMode.FILL,
        ),
        listOf(
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKd"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBK2"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKf"), TextVariant.PRIMARY),
            ),
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBK9"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBKx"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKu"), TextVariant.PRIMARY),

                )
        ),
        listOf(
            TripBlock(
                IconText(R.drawable.icon__chat, xDj3n4.tt2kM4("PVCBKI")),
                listOf(
                    BlockContent(
                        lookups = listOf(
                            Pair(
                                ActionText.Inline(xDj3n4.tt2kM4("PVCBK3"), ActionTextSize.SMALL),
                                ApiAction(xDj3n4.tt2kM4("PVCBK1"), null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null)
                            )
                        )
                    )
                )
            ),
            TripBlock(
                IconText(R.drawable.icon__phone, xDj3n4.tt2kM4("PVCBKU")),
                listOf(
                    BlockContent(
                        lookups = listOf(
                            Pair(
                                ActionText.Inline(xDj3n4.tt2kM4("PVCBKM"), ActionTextSize.SMALL),
                                ApiAction(xDj3n4.tt2kM4("PVCBKw"), null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null)
                            )
                        )
                    )
                )
            )
        )

    ) {}
    // Since blocks are non-null here, this preview also exercises the block loop and the shared
    // action callback.
    TripDefaultDetailsContent(rc)
}

@Composable
@PreviewAnnotation
fun DetailsPreview() {
    // Same shape as BasicDetailsPreview, with null blocks. Only the text values differ.
    val rc = TripDefaultDetails(
        ImageModel(
            ImageSource.ImageRequestBuilder(
                xDj3n4.tt2kM4("PVCBKJ")
            ),
            ImageSizing.ImageSize(1f),
            AspectRatio.STANDARD,
            ImageAnimation(AnimationDuration.MEDIUM, listOf(AnimationEffect.FADE)),
            ContentMode.FILL,
        ),
        listOf(
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKg"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBKl"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKG"), TextVariant.PRIMARY),
            ),
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKy"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBKN"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKp"), TextVariant.PRIMARY),

                )
        ),
        null

    ) {}
    TripDefaultDetailsContent(rc)
}

@Composable
@PreviewAnnotation
fun SummaryDetailsPreview() {
    // Same shape as BasicDetailsPreview, with null blocks. Only the text values differ.
    val rc = TripDefaultDetails(
        ImageModel(
            ImageSource.ImageRequestBuilder(
                xDj3n4.tt2kM4("PVCBKr")
            ),
            ImageSizing.ImageSize(1f),
            AspectRatio.STANDARD,
            ImageAnimation(AnimationDuration.MEDIUM, listOf(AnimationEffect.FADE)),
            ContentMode.FILL,
        ),
        listOf(
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKD"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBKL"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKW"), TextVariant.PRIMARY),
            ),
            listOf(
                TextItem(xDj3n4.tt2kM4("PVCBKQ"), TextVariant.PRIMARY),
                TextItem(xDj3n4.tt2kM4("PVCBKz"), TextVariant.SECONDARY),
                TextItem(xDj3n4.tt2kM4("PVCBKq"), TextVariant.PRIMARY),

                )
        ),
        null

    ) {}
    TripDefaultDetailsContent(rc)
}
