/*
 * Renders a caption together with an info label, optionally followed by a details icon, in either
 * a side-by-side or a stacked arrangement. ThemeableInfoLabel reads the layout from
 * ThemeableInfoLabelData and passes the same data to one of two composables: Inline goes to
 * ThemeableInfoColumn, which lays out caption and info in one horizontal Row, while any other
 * layout goes to ThemeableInfoRow, which stacks them in a Column. Both share the same inner step:
 * when details are present, the info label is drawn without its own icon and InfoLabelIcon follows
 * it. Three previews exercise inline with details, the default layout with details, and no
 * details.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravavo.app.R
import crypto.strings.StringDecoder

@Composable
fun ThemeableInfoLabel(
    data: ThemeableInfoLabelData,
    modifier: Modifier = Modifier,
) {
    // Only Inline takes the side-by-side branch; every other layout value is stacked.
    if (data.layout == InfoLabelLayout.Inline) {
        ThemeableInfoColumn(data, modifier)
    } else {
        ThemeableInfoRow(data, modifier)
    }
}

@Composable
fun ThemeableInfoColumn(
    data: ThemeableInfoLabelData,
    modifier: Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing2x),
    ) {
        // The caption and the inner Row both take weight 1f, so each gets an equal share of the
        // width left after spacing, e.g. (300 dp − spacing2x) / 2 each on a 300 dp row, and a long
        // caption cannot crowd out the info label.
        TextLabel(
            text = data.label,
            textStyle = data.textStyle,
            modifier = Modifier.weight(1f),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing2x),
            modifier = Modifier.weight(1f),
        ) {
            // Drawing a copy leaves data.infoLabel itself untouched, so its icon comes back as
            // soon as details is null again.
            InfoLabel(
                data.infoLabel.copy(
                    // The details icon takes the place of the label's own icon.
                    icon = if (data.details == null) data.infoLabel.icon else null,
                ),
            )
            // InfoLabelIcon is composed only for non-null details; otherwise the inner Row holds
            // just the info label.
            data.details?.let { InfoLabelIcon(it) }
        }
    }
}

@Composable
fun ThemeableInfoRow(
    data: ThemeableInfoLabelData,
    modifier: Modifier,
) {
    // Here the spacing is vertical, between the caption and the info row, and the caption keeps
    // its natural width, aligned to the start.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing2x),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        TextLabel(
            text = data.label,
            textStyle = data.textStyle,
        )

        // This Row has no modifier and Arrangement.Start adds no gap, so it wraps its content and
        // the details icon sits directly after the info label.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            InfoLabel(
                data.infoLabel.copy(
                    // The details icon takes the place of the label's own icon.
                    icon = if (data.details == null) data.infoLabel.icon else null,
                ),
            )
            data.details?.let { InfoLabelIcon(it) }
        }
    }
}

@PreviewAnnotation
@Composable
fun ColumnPreview() {
    // Layout is set to Inline, so this shows the side-by-side branch with the details icon
    // replacing icon__eco.
    ThemeableInfoLabel(
        ThemeableInfoLabelData(
            label = StringDecoder.decode("PVCA6q"),
            infoLabel =
                InfoLabelData(
                    text = StringDecoder.decode("PVCA6W"),
                    theme = ComponentTheme.Accent,
                    icon = R.drawable.icon__eco,
                    position = IconPosition.Start,
                ),
            layout = InfoLabelLayout.Inline,
            details =
                InfoLabelDetails(
                    title = StringDecoder.decode("PVCA6z"),
                    icons =
                        listOf(
                            IconSpec(
                                icon = R.drawable.icon__tv,
                                contentDescription = StringDecoder.decode("PVCA6Q"),
                            ),
                        ),
                ),
        ),
    )
}

@PreviewAnnotation
@Composable
fun RowPreview() {
    // Layout is left at the data class default, showing how that default renders with details
    // present.
    ThemeableInfoLabel(
        ThemeableInfoLabelData(
            label = StringDecoder.decode("PVCA6K"),
            infoLabel =
                InfoLabelData(
                    text = StringDecoder.decode("PVCA6m"),
                    theme = ComponentTheme.Accent,
                    icon = R.drawable.icon__eco,
                    position = IconPosition.Start,
                ),
            details =
                InfoLabelDetails(
                    title = StringDecoder.decode("PVCA6Z"),
                    icons =
                        listOf(
                            IconSpec(
                                icon = R.drawable.icon__tv,
                                contentDescription = StringDecoder.decode("PVCA6i"),
                            ),
                        ),
                ),
        ),
    )
}

@PreviewAnnotation
@Composable
fun LabelOnlyPreview() {
    // With no details, the info label keeps icon__eco and nothing follows it.
    ThemeableInfoLabel(
        ThemeableInfoLabelData(
            label = StringDecoder.decode("PVCA65"),
            infoLabel =
                InfoLabelData(
                    text = StringDecoder.decode("PVCA6o"),
                    theme = ComponentTheme.Accent,
                    icon = R.drawable.icon__eco,
                    position = IconPosition.Start,
                ),
        ),
    )
}
