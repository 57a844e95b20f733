package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.R
import obfuscation.strings.StringDecoder

// ############################################################
// # ComposeLambdaCache - Caches composable lambdas to avoid  #
// # recreating them on every recomposition                   #
// ############################################################

object ComposeLambdaCache {

    // Entry rendering with form content
    val entryLambda: @Composable () -> Unit = {
        val entry: ConversationEntry = PreviewTestData.formEntry
        renderFormEntry(
            entryId = StringDecoder.decode("PVCnpk"),
            entry = entry
        )
    }

    // Label rendering with loading state
    val labelLambda: @Composable () -> Unit = {
        renderLoadingState()
    }

    // Caption rendering with title
    val captionLambda: @Composable () -> Unit = {
        val title = stringResource(R.string.d5)
        renderTitledCard(
            title = StringDecoder.decode("PVCd5O"),
            description = title,
            content = labelLambda
        )
    }
}
