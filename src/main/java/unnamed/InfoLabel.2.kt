/*
 * Renders a label with its value, an optional secondary value and an optional popover in one of
 * two layouts, chosen by the model's layout style. InfoLabel is the only public entry point. It
 * passes the model and modifier to one private layout composable, and only that outer container
 * receives the caller's modifier. Both layouts draw the secondary value before the main value and
 * space children by DimensionTokens.spacing2x.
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
internal fun InfoLabel(model: InfoLabelModel, modifier: Modifier = Modifier) {
    // The stacked style places the label above its values; every other style keeps them side by side
    when (model.layoutStyle) {
        InfoIconLabelStyle.STACKED -> {
            InfoLabelRow(model, modifier)
        }
        else -> {
            InfoLabelColumn(model, modifier)
        }
    }
}

/**
 * Despite its name, this lays everything out in one horizontal Row. The label and the value group
 * each take weight 1f, so each gets half of the width left after the spacing gap.
 */
@Composable
private fun InfoLabelColumn(model: InfoLabelModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextLabel(text = model.label, style = model.labelStyle, modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
        ) {
            // The secondary value renders only when it is non-null, and it is placed to the left
            // of the main value.
            model.secondaryValue?.let { text ->
                TextLabel(text = text, style = model.secondaryValueStyle)
            }
            TextLabel(text = model.value, style = model.valueStyle)
            // The lambda parameter shadows the outer model, so inside the block it refers to the
            // dialog that is passed to showPopover after the values.
            model.dialog?.let { model ->
                showPopover(model)
            }
        }
    }
}


/**
 * Despite its name, this stacks the label above a Row holding the values column and the optional
 * popover. It is used only for the STACKED style.
 */
@Composable
private fun InfoLabelRow(model: InfoLabelModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
    ) {

        TextLabel(text = model.label, style = model.labelStyle)

        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
        ) {
            // As an expression this when must be exhaustive, so a new InfoLabelAlignment value
            // needs a branch here. The alignment affects only the values column, not the label.
            val horizontalAlignment = when (model.alignment) {
                InfoLabelAlignment.START -> Alignment.Start
                InfoLabelAlignment.CENTER -> Alignment.CenterHorizontally
                InfoLabelAlignment.END -> Alignment.End
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
                horizontalAlignment = horizontalAlignment
            ) {

                model.secondaryValue?.let { text ->
                    TextLabel(text = text, style = model.secondaryValueStyle)
                }
                TextLabel(text = model.value, style = model.valueStyle)
            }

            // The popover sits to the right of the values column, outside the alignment chosen
            // above.
            model.dialog?.let { model ->
                showPopover(model)
            }
        }

    }
}

@TravPrev
@Composable
fun PreviewInfoLabel() {
    // INLINE falls to the else branch, which gives the side-by-side Row layout.
    InfoLabel(model = InfoLabelModel(label = StringDecoder.decode("PVCkJd"), value = StringDecoder.decode("PVCkJ2"), layoutStyle = InfoIconLabelStyle.INLINE))
}

@TravPrev
@Composable
fun PreviewInfoLabelWithIcon() {
    InfoLabel(model = InfoLabelModel(label = StringDecoder.decode("PVCkJu"), value = StringDecoder.decode("PVCkJI"),
        layoutStyle = InfoIconLabelStyle.INLINE, secondaryValue = StringDecoder.decode("PVCkJ3"), dialog = InfoListLabelDialog(title = StringDecoder.decode("PVCkJx"), iconList = listOf(
            IconEntry(R.drawable.icon__tv, StringDecoder.decode("PVCkJ9")))
        )))
}

@TravPrev
@Composable
fun PreviewInfoLabelEmpty() {
    // No layoutStyle is given, so the layout comes from InfoLabelModel's default.
    InfoLabel(model = InfoLabelModel(
        label = StringDecoder.decode("PVCkJM"),
        value = StringDecoder.decode("PVCkJw"))
    )
}

@TravPrev
@Composable
fun PreviewInfoLabelIcon() {
    // This uses the same content fields as PreviewInfoLabelWithIcon but leaves the layout style at
    // the model's default.
    InfoLabel(model = InfoLabelModel(
        label = StringDecoder.decode("PVCkJg"),
        value = StringDecoder.decode("PVCkJl"),
        secondaryValue = StringDecoder.decode("PVCkJG"),
        dialog = InfoListLabelDialog(
            title = StringDecoder.decode("PVCkJJ"),
            iconList = listOf(
                IconEntry(R.drawable.icon__tv, StringDecoder.decode("PVCkJX"))
            )
        )
    ))
}
