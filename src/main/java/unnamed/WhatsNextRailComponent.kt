/*
 * Renders a rail entry as a row of three parts, with an optional callout card above and an
 * optional centered link and a wrapping row of info labels below. WhatsNextRailComponent reads one
 * RailComponentModel and hands its fields to RailItemContent on the left and RailCardContent on
 * the right. A rounded spacer between them acts as a divider. Optional pieces appear only when
 * their model field is non-null or non-empty. The three previews build sample models that switch
 * these optional pieces on and off.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4
import androidx.compose.ui.tooling.preview.Preview as PreviewAnnotation

/**
 * Stacks three text lines with spacing4x gaps. The title and caption lines are clickable, use the
 * primary medium body style and are capped at two lines. Tapping the title calls onTitleClick, and
 * tapping the caption calls onSubtitleClick.
 */
@Composable
fun RailCardContent(
    title: String,
    caption: String,
    subtitle: String,
    onTitleClick: () -> Unit,
    onSubtitleClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing4x),
    ) {
        TextLabel(
            text = title,
            textStyle = AppTextStyle.Body(TextWeight.Medium, TextColor.Primary),
            modifier = Modifier.clickable { onTitleClick() },
            maxLines = 2,
        )
        // The subtitle is shown between the two clickable lines
        TextLabel(
            text = subtitle,
            textStyle = AppTextStyle.Detail(color = TextColor.Secondary),
        )
        TextLabel(
            text = caption,
            textStyle = AppTextStyle.Body(TextWeight.Medium, TextColor.Primary),
            modifier = Modifier.clickable { onSubtitleClick() },
            maxLines = 2,
        )
    }
}

/**
 * Fills the row's height and pushes its two groups apart with SpaceBetween. The primary label sits
 * at the top and the secondary label, plus any extra text, sits at the bottom. This only spreads
 * them out if the parent row gives it a bounded height.
 */
@Composable
fun RailItemContent(
    primaryInfo: InfoLabelModel,
    secondaryInfo: InfoLabelModel,
    extraInfo: String?,
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The bottom padding keeps a spacing3x gap from the lower group, even when SpaceBetween
        // leaves no free space.
        InfoLabelRow(
            model = primaryInfo,
            modifier = Modifier.padding(bottom = AppDimens.spacing3x),
        )
        // Groups the secondary label with the extra text so that SpaceBetween treats them as one
        // block at the bottom.
        Column {
            InfoLabelRow(model = secondaryInfo)
            // With a null extraInfo nothing is added, so the bottom block is just the secondary
            // label.
            extraInfo?.let {
                TextLabel(
                    text = it,
                    textStyle = AppTextStyle.Footnote(TextWeight.Medium, TextColor.Tertiary),
                )
            }
        }
    }
}
/**
 * Lays out the callout, the three-part row, the link and the label flow from top to bottom, adding
 * each optional part only when the model supplies it.
 */
@Composable
fun WhatsNextRailComponent(
    component: RailComponentModel,
    modifier: Modifier = Modifier,
) {
    Column {
        // The callout is drawn outside the padded column, so the caller's modifier does not reach
        // it. It has its own horizontal padding of spacing6x.
        component.callout?.let {
            CalloutCard(
                modifier = Modifier.padding(
                    horizontal = AppDimens.spacing6x,
                ),
                model = it,
            )
        }

        // The caller's modifier is applied here, to the inner column, with asymmetric padding. The
        // bottom padding is spacing3x and the other sides are spacing4x.
        Column(
            modifier = modifier.padding(
                start = AppDimens.spacing4x,
                top = AppDimens.spacing4x,
                end = AppDimens.spacing4x,
                bottom = AppDimens.spacing3x,
            ),
        ) {
            // IntrinsicSize.Min sizes the row to its tallest child. This gives fillMaxHeight in
            // the divider and in RailItemContent a bounded height to fill. Without it, the divider
            // would have no intrinsic height to match, and the item column's SpaceBetween could
            // not spread its groups.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing2x),
            ) {
                RailItemContent(
                    primaryInfo = component.primaryInfo,
                    secondaryInfo = component.secondaryInfo,
                    extraInfo = component.extraInfo,
                )

                // Vertical divider between the item and the card
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(AppDimens.spacing3x)
                        .background(AppColors.divider, RoundedCornerShape(AppDimens.cornerRadius)),
                )

                RailCardContent(
                    title = component.title,
                    caption = component.caption,
                    subtitle = component.subtitle,
                    onTitleClick = component.onTitleClick,
                    onSubtitleClick = component.onSubtitleClick,
                )
            }

            // The link is shown only for a non-null linkText. It is centered below the row with a
            // trailing next-arrow icon.
            component.linkText?.let {
                // The safe call means a null onLinkClick turns a tap into a no-op rather than a
                // crash.
                LinkText(
                    model = LinkTextModel.WithTrailingIcon(
                        text = it,
                        type = LinkTextType.Primary,
                        icon = R.drawable.icon__navigate_next,
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = AppDimens.spacing4x),
                    onClick = { component.onLinkClick?.invoke() },
                )
            }

            // When the list is empty the FlowRow is skipped, so its top padding adds no blank
            // space.
            if (component.infoLabels.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.padding(
                        top = AppDimens.spacing4x,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing1x),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.spacing2x),
                ) {
                    // Labels are placed in list order and wrap onto new lines when the width runs
                    // out. Lines are spaced spacing2x apart and items spacing1x apart.
                    component.infoLabels.forEach {
                        InfoLabelRow(model = it)
                    }
                }
            }
        }
    }
}

/**
 * Passes no linkText or extraInfo arguments but supplies three info labels, so the bottom flow row
 * is exercised.
 */
@PreviewAnnotation
@Composable
fun WhatsNextRailPreview() {
    val primary = InfoLabelModel(
        primaryLabel = xDj3n4.tt2kM4("PVCMqz"),
        secondaryLabel = xDj3n4.tt2kM4("PVCMqq"),
    )

    val secondary = InfoLabelModel(
        primaryLabel = xDj3n4.tt2kM4("PVCMqa"),
        secondaryLabel = xDj3n4.tt2kM4("PVCMqm"),
    )

    val models = listOf(
        InfoLabelModel(xDj3n4.tt2kM4("PVCMqi"), xDj3n4.tt2kM4("PVCMqZ"), textStyle = AppTextStyle.Label()),
        InfoLabelModel(xDj3n4.tt2kM4("PVCMqK"), xDj3n4.tt2kM4("PVCMq4"), textStyle = AppTextStyle.Label()),
        InfoLabelModel(xDj3n4.tt2kM4("PVCMqs"), xDj3n4.tt2kM4("PVCMqo"), textStyle = AppTextStyle.Label()),
    )

    WhatsNextRailComponent(
        component = RailComponentModel(
            primaryInfo = primary,
            secondaryInfo = secondary,
            title = xDj3n4.tt2kM4("PVCMq5"),
            caption = xDj3n4.tt2kM4("PVCMqc"),
            subtitle = xDj3n4.tt2kM4("PVCMqt"),
            onTitleClick = {},
            onSubtitleClick = {},
            infoLabels = models,
            onLinkClick = {},
        ),
    )
}

/**
 * Sets every optional text field plus three info labels, so the link, the extra text and the flow
 * row all appear together.
 */
@PreviewAnnotation
@Composable
fun WhatsNextRailFullPreview() {
    val primary = InfoLabelModel(
        primaryLabel = xDj3n4.tt2kM4("PVCMaP"),
        secondaryLabel = xDj3n4.tt2kM4("PVCMaY"),
    )

    val secondary = InfoLabelModel(
        primaryLabel = xDj3n4.tt2kM4("PVCMaA"),
        secondaryLabel = xDj3n4.tt2kM4("PVCMaO"),
    )

    val models = listOf(
        InfoLabelModel(xDj3n4.tt2kM4("PVCMaB"), xDj3n4.tt2kM4("PVCMak"), textStyle = AppTextStyle.Label()),
        InfoLabelModel(xDj3n4.tt2kM4("PVCMaH"), xDj3n4.tt2kM4("PVCMaT"), textStyle = AppTextStyle.Label()),
        InfoLabelModel(xDj3n4.tt2kM4("PVCMaR"), xDj3n4.tt2kM4("PVCMa8"), textStyle = AppTextStyle.Label()),
    )

    WhatsNextRailComponent(
        component = RailComponentModel(
            primaryInfo = primary,
            secondaryInfo = secondary,
            title = xDj3n4.tt2kM4("PVCMae"),
            caption = xDj3n4.tt2kM4("PVCMan"),
            subtitle = xDj3n4.tt2kM4("PVCMaS"),
            onTitleClick = {},
            onSubtitleClick = {},
            infoLabels = models,
            linkText = xDj3n4.tt2kM4("PVCMaE"),
            onLinkClick = {},
            extraInfo = xDj3n4.tt2kM4("PVCMad"),
        ),
    )
}

/**
 * Passes no info labels, so this preview shows the link and extra text without the flow row.
 */
@PreviewAnnotation
@Composable
fun WhatsNextRailItemPreview() {
    val primary = InfoLabelModel(
        primaryLabel = xDj3n4.tt2kM4("PVCMaf"),
        secondaryLabel = xDj3n4.tt2kM4("PVCMa9"),
    )

    val secondary = InfoLabelModel(
        primaryLabel = xDj3n4.tt2kM4("PVCMax"),
        secondaryLabel = xDj3n4.tt2kM4("PVCMau"),
    )

    WhatsNextRailComponent(
        component = RailComponentModel(
            primaryInfo = primary,
            secondaryInfo = secondary,
            title = xDj3n4.tt2kM4("PVCMaI"),
            caption = xDj3n4.tt2kM4("PVCMa3"),
            subtitle = xDj3n4.tt2kM4("PVCMa1"),
            onTitleClick = {},
            onSubtitleClick = {},
            linkText = xDj3n4.tt2kM4("PVCMaU"),
            onLinkClick = {},
            extraInfo = xDj3n4.tt2kM4("PVCMaM"),
        ),
    )
}
