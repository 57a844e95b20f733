/*
 * Builds a full-width, right-aligned bottom bar for an attachment screen with a back-to-chat
 * button, a row of forward and save actions, and a share button. Each handler reads the optional
 * FileAsset only when tapped. When the asset or its file is missing, the save and share paths log
 * the asset id instead of acting. Saving runs in a coroutine bound to this composition, and both
 * the forward and save actions report back through onForwardTo with string resources.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import crypto.decoder.StringDecoder
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.launch

@Composable
fun AttachmentBottomActionBar(
    fileAsset: FileAsset?,
    onNavigateTo: (ChatFeedDestination) -> Unit,
    onForwardTo: (String) -> Unit
) {

    val context = LocalContext.current
    // The scope is cancelled when this composable leaves the composition, which cancels any save
    // still in progress.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .background(
                AppTheme.colors.fileAssetScreenBackground
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement
            .spacedBy(
                Spacing.d.g,
                Alignment.End
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Navigates even when fileAsset is null; ChatFeed then receives a null parent entry id.
        IconButton(onClick = {
            onNavigateTo(
                ChatFeedDestination.ChatFeed(
                    fileAsset?.parentEntryId
                )
            )
        },
            content = AttachmentBottomActionBarContents.navigateIcon)

        // Both strings are resolved here during composition because stringResource cannot be
        // called inside the click lambdas.
        val forwardUrl = stringResource(id = com.salesforce.android.smi.ui.a.m.n5)
        val openAttachmentFailMessage =
            stringResource(
                id = com.salesforce.android.smi.ui.a.m
                    .r5
            )
        ActionButtonsRow(
            {
                onForwardTo(forwardUrl)
            },
            {
                val file = fileAsset?.file
                // The file is read into a local so the null check holds for it; both the asset and
                // its file must be non-null.
                if (fileAsset != null && file != null) {
                    coroutineScope.launch {
                        saveMedia(context, file)
                        // Runs only after saveMedia returns, since both calls share one coroutine.
                        onForwardTo(openAttachmentFailMessage)
                    }
                } else {
                    logger.log(
                        Level.INFO,
                        StringDecoder.decode("PVCTks") + fileAsset?.id + StringDecoder.decode("PVCTko")
                    )
                }
            },
            AttachmentBottomActionBarContents.actionsContent
        )

        IconButton(
            onClick = {
                val file = fileAsset?.file
                if (fileAsset != null && file != null) {
                    // Sharing runs directly in the click handler, not in the coroutine scope.
                    shareFile(context, file)
                } else {
                    logger.log(Level.INFO, StringDecoder.decode("PVCTk5") + fileAsset?.id)
                }
            },
            content = AttachmentBottomActionBarContents.viewIcon
        )
    }
}

@Preview
@Composable
fun AttachmentBottomActionBarPreview(
) {
    // A sample image asset with two decoded string fields and all others null, so the bar renders
    // without a real file.
    val previewAsset = FileAsset.ImageAsset(
        null,
        null,
        null,
        StringDecoder.decode("PVCTkt"),
        StringDecoder.decode("PVCTkj"),
        null
    )
    AppTheme {
        AttachmentBottomActionBar(
            previewAsset,
            {},
            {}
        )
    }
}

@Composable
fun ActionButtonsRow(
    onForward: () -> Unit,
    onOpen: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // On API level 29 and above the first argument is null; below that, a decoded string is
    // passed.
    ActionButtons(
        if (Build.VERSION.SDK_INT >= 29) null else StringDecoder.decode("PVCTkv"),
        onForward, onOpen, content
    )
}

/**
 * Shared by the two failure branches that log when no file is available.
 */
private val logger = Logger.getLogger(StringDecoder.decode("PVCTki"))
