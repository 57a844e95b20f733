/*
 * Shows a list of file attachments one page at a time in a full-screen dialog.
 * AttachmentViewerScreen gets a view model built from a URL argument on the previous back stack
 * entry and the attachment repository. It collects the view model's selected index and attachment
 * list, then passes both to AttachmentList once the list is non-empty. AttachmentList puts a pager
 * and an action bar in the dialog and starts the pager at the selected index.
 * AttachmentViewerContent picks a PDF, image or fallback view for each page and locks swiping
 * while a page reports progress other than 1.0.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import pO6qW1.n2Q3F1.xDj3n4

@Composable
internal fun AttachmentViewerScreen(
    previousBackStackEntry: NavBackStackEntry,
    navigationController: NavigationController,
    attachmentViewModel: AttachmentViewModel,
    onAction: (ChatFeedDestination) -> Unit = navigationController::navigate,
    onDismiss: () -> Unit = { navigationController.navigate(ChatFeedDestination.ChatFeed(null)) },
    urls: String? = previousBackStackEntry.arguments?.getString(xDj3n4.tt2kM4("PVCOu0")),
    viewModel: AttachmentViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds an AttachmentViewerViewModel, hence
            // the unchecked cast. viewModel() only calls it when the store owner has no instance
            // yet, so a later change in urls does not rebuild the model.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AttachmentViewerViewModel(urls, attachmentViewModel.repository) as T
        }
    )
) {
    // This holds the view model's selected index. It is only used as the pager's starting page.
    val curStatusCode by viewModel.selectedIndex.collectAsStateWithLifecycle()
    val state by viewModel.attachments.collectAsStateWithLifecycle()

    // Nothing is shown until there is at least one attachment.
    state.takeIf { it.isNotEmpty() }?.let { attachmentList ->
        AttachmentList(curStatusCode, attachmentList, onDismiss, onAction)
    }
}

@Composable
internal fun AttachmentList(
    curStatusCode: Int,
    attachments: List<FileAsset>,
    onDismiss: () -> Unit,
    onAction: (ChatFeedDestination) -> Unit
) {
    // initialPage only counts when the pager state is first remembered, so later changes to
    // curStatusCode do not move the pager. The page count lambda reads attachments.size on each
    // call.
    val pagerState = rememberPagerState(initialPage = curStatusCode) {
        attachments.size
    }

    // The string is resolved here because the semantics lambda below is not composable.
    val description = stringResource(R.string.attachment_viewer_description)

    AttachmentViewerDialog(
        Modifier.semantics { contentDescription = description },
        R.string.attachment_viewer_title,
        onDismiss,
        { scope ->
            val isDismissing = scope.isDismissing
            // A vertical drag anywhere in the column calls onDismiss. The handler is remembered
            // per onDismiss, so recomposition keeps the same instance.
            Column(
                modifier = Modifier
                    .pointerInput(Unit, remember(onDismiss) { DismissOnTapHandler(onDismiss) })
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Actions from a page only close the dialog through scope.dismiss(). The outer
                // onAction goes only to the action bar.
                AttachmentViewerContent(
                    column = this,
                    scopeImageScope = pagerState,
                    attachments = attachments,
                    onAction = { scope.dismiss() }
                )

                // The action bar is hidden while the dialog is being dismissed.
                if (!isDismissing) {
                    // getOrNull passes null rather than throwing if currentPage is outside the
                    // list.
                    AttachmentViewerActionBar(
                        attachments.getOrNull(pagerState.currentPage),
                        onAction,
                        scope.actionBarState
                    )
                }
            }
        }
    )
}

@Composable
private fun AttachmentViewerContent(
    column: ColumnScope,
    scopeImageScope: PagerState,
    attachments: List<FileAsset>,
    onAction: () -> Unit
) {
    // Paging is only allowed while the current page is not zoomed.
    var isExpanded by remember { mutableStateOf(true) }

    // Paging is only allowed while isExpanded holds, and one isExpanded flag is shared by every
    // page. reverseLayout lays out and scrolls the pages in reverse of the default order.
    HorizontalPager(
        state = scopeImageScope,
        modifier = with(column) { Modifier.fillMaxWidth().weight(1.0f) },
        userScrollEnabled = isExpanded,
        reverseLayout = true
    ) { page ->
        val attachment = attachments[page]
        // If getFile() returns null, the page is left empty.
        val file = attachment.getFile()
        if (file != null) {
            // The separator joins the MIME type with the attachment id. For images it joins the
            // page index instead.
            val separator = xDj3n4.tt2kM4("PVCns1")
            when (attachment) {
                is FileAsset.PdfAsset -> {
                    // Progress 1.0f turns paging back on. Any other value, such as 2.5f, turns it
                    // off.
                    PdfViewer(
                        file = file,
                        onProgress = { f -> isExpanded = f == 1.0f },
                        onAction = onAction,
                        contentDescription = attachment.mimeType + separator + attachment.id
                    )
                }
                is FileAsset.ImageAsset -> {
                    ImageViewer(
                        file = file,
                        onProgress = { f -> isExpanded = f == 1.0f },
                        onAction = onAction,
                        contentDescription = attachment.mimeType + separator + page
                    )
                }
                else -> {
                    // fillMaxSize followed by wrapContentSize centres the fallback view on the
                    // page.
                    UnsupportedAttachment(
                        Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                        attachment.mimeType,
                        attachment.mimeType + separator + attachment.id
                    )
                }
            }
        }
    }
}

@Preview
@Composable
internal fun AttachmentViewerScreenPreview() {
    // Three identical image assets give the preview something to page through.
    val attachments = List(3) {
        FileAsset.ImageAsset(
            name = xDj3n4.tt2kM4("PVCOua"),
            mimeType = xDj3n4.tt2kM4("PVCOum")
        )
    }
    PreviewTheme {
        // The preview starts on page 0, and its callbacks do nothing.
        AttachmentList(0, attachments, {}, {})
    }
}
