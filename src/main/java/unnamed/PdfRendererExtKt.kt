/*
 * Renders one page of a PDF, addressed by a content Uri and page index, into a Drawable sized from
 * a Coil Size. renderPdfPage opens a PdfRenderer on the IO dispatcher, opens the page, renders it
 * into an ARGB_8888 bitmap scaled by resolveSize, and closes the renderer in a finally block; the
 * page itself is closed right after rendering. Failures while opening, looking up or rendering a
 * page become null rather than thrown exceptions. Helpers also build page sources from files or
 * Uris and count the pages in a file.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.annotation.VisibleForTesting
import androidx.core.graphics.drawable.toDrawable
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.pxOrElse
import crypto.strings.StringDecoder
import java.io.File
import java.util.logging.Level.INFO
import java.util.logging.Level.WARNING
import java.util.logging.Logger
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Decimal megabyte of 10^6 bytes, used to compare the bitmap's allocation size with the limit.
 */
private val bytesPerMegabyte = 10.0.pow(6.0)

private val bitmapConfig = Bitmap.Config.ARGB_8888

private val logger = Logger.getLogger(StringDecoder.decode("PVCHVg"))

suspend fun renderPdfPage(
    context: Context,
    source: PdfPageSource,
    size: Size
): Drawable? = withContext(Dispatchers.IO) {
    // A null renderer ends the call before the try, so there is no renderer to close.
    val renderer = openRendererFromUri(context, source.uri) ?: return@withContext null
    try {
        // Returning from inside the try still runs the finally block, so the renderer is closed
        // even when the page cannot be opened.
        val page = openPageAt(renderer, source.pageNumber) ?: return@withContext null
        renderPageDrawable(context, page, size)
    } finally {
        closeRenderer(renderer)
    }
}

/**
 * Any exception from opening the descriptor or parsing the PDF is reported as null.
 */
private fun openRendererFromUri(context: Context, uri: Uri): PdfRenderer? = try {
    context.contentResolver.openFileDescriptor(uri, "r")?.let {
        PdfRenderer(it)
    }
} catch (_: Exception) {
    null
}

private fun openRenderer(file: File): PdfRenderer? = try {
    PdfRenderer(
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    )
} catch (_: Exception) {
    null
}

/**
 * With the default 30 MB limit, a 2000x4000 ARGB_8888 bitmap takes 32,000,000 bytes, which is 32.0
 * MB, and is rejected.
 */
private suspend fun renderPageDrawable(
    context: Context,
    page: PdfRenderer.Page,
    size: Size,
    megabyteLimit: Int = 30
): Drawable? = withContext(Dispatchers.IO) {
    try {
        val specifiedSize = context.resolveSize(size, page)

        // A zero or negative width or height makes createBitmap throw, and the catch below turns
        // that into null.
        val bitmap = Bitmap.createBitmap(
            specifiedSize.width.pxOrElse { 0 },
            specifiedSize.height.pxOrElse { 0 },
            bitmapConfig
        )

        runBlocking {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }

        logger.log(INFO, "${StringDecoder.decode("PVCkgp")}${page.index}")

        // The page is closed before the size check, so it is released even when the limit later
        // rejects the bitmap.
        closePage(page)

        val bitmapSizeInMegabytes = bitmap.allocationByteCount.toDouble() / bytesPerMegabyte

        logger.log(
            INFO,
            "${StringDecoder.decode("PVCkgN")}$bitmapSizeInMegabytes${StringDecoder.decode("PVCkgl")}"
        )

        logger.log(INFO, "${StringDecoder.decode("PVCkgy")}${bitmap.width}x${bitmap.height}")

        // The limit is checked only after the full bitmap has been allocated and drawn. Going over
        // it throws into the catch, which returns null.
        if (bitmapSizeInMegabytes > megabyteLimit) {
            throw Exception(
                "${StringDecoder.decode("PVCkgG")}$bitmapSizeInMegabytes${StringDecoder.decode("PVCkgl")}"
            )
        }

        return@withContext bitmap.toDrawable(context.resources)
    } catch (ex: Exception) {
        logger.log(WARNING, ex.message)
        return@withContext null
    }
}

/**
 * Close failures are logged at WARNING and not rethrown, so cleanup cannot replace the render
 * result.
 */
private fun closePage(page: PdfRenderer.Page) {
    try {
        page.close()
    } catch (ex: Exception) {
        LogHelper.log(StringDecoder.decode("PVCHVp"), ex.message, logger, WARNING)
    }
}

private fun closeRenderer(renderer: PdfRenderer) {
    try {
        renderer.close()
    } catch (ex: Exception) {
        LogHelper.log(StringDecoder.decode("PVCHV0"), ex.message, logger, WARNING)
    }
}

/**
 * openPage throws for an out-of-range index or while another page is still open; that is logged
 * and mapped to null.
 */
private fun openPageAt(renderer: PdfRenderer, index: Int): PdfRenderer.Page? = try {
    logger.log(INFO, "${StringDecoder.decode("PVCHV6")}$index")
    renderer.openPage(index)
} catch (ex: Exception) {
    LogHelper.log(StringDecoder.decode("PVCHVr"), ex.message, logger, WARNING)
    null
}

/**
 * Returns null when getUriForFile gives no Uri. The page number is stored unchecked and only
 * validated when openPageAt runs.
 */
fun Context.pdfSourceFromFile(file: File, pageNumber: Int): PdfPageSource? {
    val uri = getUriForFile(this, file)
    return uri?.let { PdfPageSource(it, pageNumber) }
}

fun Uri.pdfSourceFromUri(pageNumber: Int): PdfPageSource {
    return PdfPageSource(this, pageNumber)
}

/**
 * Opens the file read-only just to read pageCount, then closes it at once. Returns null when the
 * file cannot be opened as a PDF.
 */
fun File.pdfPageCount(): Int? {
    val renderer = openRenderer(this)
    if (renderer != null) {
        val pageCount = renderer.pageCount
        closeRenderer(renderer)
        return pageCount
    } else {
        return null
    }
}

/**
 * Scales the page uniformly so its aspect ratio is kept and the result always has pixel
 * dimensions.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun Context.resolveSize(requestedSize: Size, page: PdfRenderer.Page): Size =
    when {
        // With both sides fixed, the smaller scale is used so the page fits inside both. For
        // example, a 600x800 page with a 300x300 request gives scales 0.5 and 0.375; min 0.375
        // yields 225x300.
        requestedSize.width is Dimension.Pixels && requestedSize.height is Dimension.Pixels -> {
            val widthAspect =
                (requestedSize.width as Dimension.Pixels).px / page.width.toFloat()
            val heightAspect =
                (requestedSize.height as Dimension.Pixels).px / page.height.toFloat()
            val minAspect = min(widthAspect, heightAspect)
            val width = (page.width * minAspect).toInt()
            val height = (page.height * minAspect).toInt()
            Size(width, height)
        }

        // With only the height fixed, the height is kept exactly and the width follows the page's
        // ratio.
        requestedSize.height is Dimension.Pixels -> {
            val aspectRatio =
                (requestedSize.height as Dimension.Pixels).px / page.height.toFloat()
            val width = (page.width * aspectRatio).toInt()
            val height = (requestedSize.height as Dimension.Pixels).px
            Size(width, height)
        }

        // With only the width fixed, the width is kept exactly and the height follows the page's
        // ratio.
        requestedSize.width is Dimension.Pixels -> {
            val aspectRatio =
                (requestedSize.width as Dimension.Pixels).px / page.width.toFloat()
            val width = (requestedSize.width as Dimension.Pixels).px
            val height = (page.height * aspectRatio).toInt()
            Size(width, height)
        }

        else -> {
            // With neither side fixed, the screen height is the target. For example, a 2400 px
            // screen and a 600x800 page give a scale of 3.0, so 1800x2400.
            val height = resources.displayMetrics.heightPixels
            val aspectRatio = height / page.height.toFloat()
            val width = (page.width * aspectRatio).toInt()
            Size(width, height)
        }
    }
