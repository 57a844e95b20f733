/*
 * Renders an outgoing list-picker entry as a heading followed by one button per titled option,
 * with dividers between them. ListPickerEntry wraps the content in an EntryContainer and narrows
 * its inputs to the types it shows. ListPickerOptions works out which option is selected and
 * whether the buttons are enabled, using the response message. SectionTitle draws each full-width
 * text row. A tap passes the option to selectAction, while a present response message disables
 * every button and highlights the chosen one.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import protect.crypto.StringDecoder

@Composable
fun ListPickerEntry(
    title: String,
    currentSelectionId: String,
    options: List<OptionItem.TypedOptionItem>,
    message: Message?,
    selectAction: (OptionItem) -> Unit
) {
    // The same default padding is used for the container here and for each option button's corner
    // shape and inner padding below.
    val padding = ListPickerEntryDefaults.padding
    EntryContainer(
        isInbound = false,
        title = title,
        contentPadding = PaddingValues(padding)
    ) {
        // Only TitleOptionItem entries are shown, and other typed options are dropped. A message
        // that is not a ChoicesResponseMessage casts to null, which leaves the buttons enabled.
        ListPickerOptions(
            currentSelectionId,
            options.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            message as? Message.ChoicesResponseMessage,
            selectAction
        )
    }
}

@Composable
private fun ListPickerOptions(
    currentSelectionId: String,
    options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    message: Message.ChoicesResponseMessage?,
    selectAction: (OptionItem) -> Unit
) {
    // Only the first selected option counts. If the message or its content is missing, the content
    // has another format, or the selection list is empty, selectedOptionId is null and no row is
    // highlighted.
    val content = message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat
    val selectedOptionId = content?.selectedOptions?.firstOrNull()?.optionId

    Column {
        val titleBackground = MaterialTheme.appColors.listPicker.titleBackground
        val titleText = MaterialTheme.appColors.listPicker.titleText
        // The heading text is currentSelectionId, not the title parameter. Merging descendants and
        // marking it as a heading lets accessibility services announce it as a single heading.
        SectionTitle(
            currentSelectionId,
            titleBackground,
            Modifier.semantics(mergeDescendants = true) { heading() },
            titleText
        )

        options.forEach { option ->
            val isOptionSelected = selectedOptionId == option.optionId
            val backgroundColor = if (isOptionSelected) {
                MaterialTheme.appColors.listOption.selectedBackground
            } else {
                MaterialTheme.appColors.listOption.background
            }
            val optionColor = if (isOptionSelected) {
                MaterialTheme.appColors.listOption.selectedText
            } else {
                MaterialTheme.appColors.listOption.unselectedText
            }

            // Once a response exists the buttons are disabled, so the disabled colors mark the chosen option.
            val colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.appColors.listOption.background,
                contentColor = MaterialTheme.appColors.listOption.text,
                disabledContainerColor = backgroundColor,
                disabledContentColor = optionColor
            )
            // A divider is drawn above every option, including the first, so it also separates the
            // heading from the list.
            HorizontalDivider(
                thickness = ListPickerEntryDefaults.Divider.thickness,
                color = MaterialTheme.appColors.listPicker.divider
            )
            val padding = ListPickerEntryDefaults.padding
            // Buttons take taps only while message is null. After a response exists, they render
            // with the disabled colors chosen above.
            Button(
                onClick = { selectAction(option) },
                enabled = message == null,
                shape = RoundedCornerShape(padding),
                colors = colors,
                contentPadding = PaddingValues(padding)
            ) {
                // Passing backgroundColor paints the selected or plain fill behind the text
                // itself, not only the button container.
                SectionTitle(option.titleItem.title, backgroundColor)
            }
        }
    }
}

@Composable
private fun SectionTitle(
    title: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    color: Color = LocalTextStyle.current.color
) {
    // Because background comes before padding in the chain, the fill covers the padded area across
    // the full width. clipToBounds keeps the drawing inside the row.
    Text(
        title,
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clipToBounds()
            .padding(ListPickerEntryDefaults.Title.padding),
        color = color,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleSmall
    )
}

@Preview
@Composable
fun ListPickerEntryPreview() {
    // Builds three sample options with ids "0" to "2", each titled by a decoded string followed by
    // a number from 1 to 3.
    val optionItem = (0..2).map {
        OptionItem.TypedOptionItem.TitleOptionItem(
            it.toString(),
            null,
            TitleItem.DefaultTitleItem(StringDecoder.decode("PVCVEW") + (it + 1))
        )
    }

    AppTheme {
        // With message set to null, the preview shows every button enabled and none highlighted.
        ListPickerEntry(
            title = StringDecoder.decode("PVCnQT"),
            currentSelectionId = StringDecoder.decode("PVCnQR"),
            options = optionItem,
            message = null,
            selectAction = {}
        )
    }
}
