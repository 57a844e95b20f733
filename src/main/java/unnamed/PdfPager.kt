/*
 * Shows a PDF file as a pager of rendered page images: pdfPagerWithModifier counts the pages and
 * builds a PageScroller, and pdfPager draws each page through ObjectImage. Page load progress
 * flows back up, and user scrolling stays locked until the current page reports completion.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import protection.strings.StringDecoder
import java.io.File

@Composable
fun pdfPager(
    pdfFile: File,
    page: Int,
    onPageLoaded: (Float) -> Unit,
    onPageClick: () -> Unit,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    ObjectImage(
        modifier = Modifier.fillMaxWidth(),
        data = renderPdfPage(context, pdfFile, page),
        onLoading = onPageLoaded,
        onClick = onPageClick,
        contentDescription = contentDescription
    )
}

@Composable
fun pdfPagerWithModifier(
    modifier: Modifier = Modifier,
    pdfFile: File,
    onScrollComplete: (Float) -> Unit = {},
    onPageClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // Starts true so scrolling is allowed before any page reports progress; a report of 0.5
    // disables it until 1f arrives.
    var isAnimating by remember { mutableStateOf(true) }
    // A null page count is treated as zero, and then nothing is composed.
    val totalPages = pdfFile.pdfPageCount() ?: 0

    if (totalPages > 0) {
        val pagerState = rememberPagerState(initialPage = 0) { totalPages }
        val fillModifier = modifier.background(ColorValue.pageBackground)

        PageScroller(
            pagerState = pagerState,
            modifier = fillModifier,
            userScrollEnabled = isAnimating
        ) { page ->
            pdfPager(
                pdfFile = pdfFile,
                page = page,
                onPageLoaded = { progress ->
                    isAnimating = progress == 1f
                    onScrollComplete(progress)
                },
                onPageClick = onPageClick,
                contentDescription = contentDescription?.let { "$it${StringDecoder.decode("PVCPnd")}$page" }
            )
        }
    }
}

@Composable
@PreviewAnnotation2
fun PreviewPdf() {
    SMITheme {
        Column(modifier = Modifier.fillMaxWidth()) {
        }
    }
}
