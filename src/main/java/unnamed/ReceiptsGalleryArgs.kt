package unnamed

import coil3.ImageLoader
import com.dravavo.apollographql.FetchReceiptsGalleryQuery

/**
 * Arguments for the Receipts Gallery View.
 *
 * @property receiptsGallery The receipts gallery model to be rendered.
 * @property imageLoader The ImageLoader to be used.
 * @property onFileUploadClicked Function to execute upon a file upload click.
 * @property onFooterButtonClicked Function to execute upon a footer button click.
 * @property onDismissClicked Function to execute when the user intends to dismiss.
 */
public data class ReceiptsGalleryArgs(
    val receiptsGallery: FetchReceiptsGalleryQuery.FetchReceiptsGallery,
    val imageLoader: ImageLoader,
    val onFileUploadClicked: () -> Unit,
    val onFooterButtonClicked: (prompt: String) -> Unit,
    val onDismissClicked: () -> Unit,
)
