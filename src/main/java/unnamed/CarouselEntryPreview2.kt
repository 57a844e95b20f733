/*
 * Builds the carousel preview from the same sample entry and the same payload lookup as
 * CarouselEntryPreview1, then renders it through carouselSection with a null entry. A message
 * payload supplies its content and a message streaming token supplies its token. Other payload
 * kinds yield null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.getStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat

object CarouselEntryPreview2 {

    @Composable
    operator fun invoke(){
        val previewEntry = PreviewConversationEntries.carouselEntry
        val carouselFormat = when (previewEntry.payload) {
            is EntryPayload.MessagePayload -> {
                (previewEntry.getMessage()?.content as? ChoicesFormat.CarouselFormat)
            }
            is EntryPayload.StreamingTokenPayload -> {
                (previewEntry.getStreamingToken() as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat
            }
            else -> null
        }
        // A missing or non-carousel payload fails here with NullPointerException; past this line
        // the compiler treats carouselFormat as non-null.
        carouselFormat!!
        // Option clicks are ignored in the preview
        carouselSection(carouselFormat = carouselFormat, entry = null, onOptionClickCallback = remember{ { _: OptionItem -> } })
    }

}
