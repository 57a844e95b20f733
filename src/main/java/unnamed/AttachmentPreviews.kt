/*
 * Provides three composable sample lambdas, each building one attachment asset from decoded
 * strings and handing it, with a file name and title, to AttachmentPreviewer.show. The two image
 * samples differ only in the showFileName flag and their string keys, so the same layout renders
 * with and without the file name. The third sample uses an unknown asset built from an id,
 * download link and name, not from a File.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import crypto.strings.StringDecoder
import java.io.File

/**
 * Each sample is a stored lambda rather than a function, so callers invoke it from inside a
 * composable.
 */
internal object AttachmentPreviews {
  /**
   * Image attachment sample with showFileName enabled.
   */
  val imageAssetTrueContent: @Composable () -> Unit = {
    val imagePreview =
      FileAsset.ImageAsset(File(StringDecoder.decode("PVC98I")))

    AttachmentPreviewer.show(
      showFileName = true,
      fileName = StringDecoder.decode("PVC981"),
      attachments = listOf(imagePreview),
      attachmentTitle = StringDecoder.decode("PVC983")
    )
  }

  /**
   * Image attachment sample with showFileName disabled.
   */
  val imageAssetContent: @Composable () -> Unit = {
    val imagePreview =
      FileAsset.ImageAsset(File(StringDecoder.decode("PVCdB5")))

    AttachmentPreviewer.show(
      showFileName = false,
      fileName = StringDecoder.decode("PVCdBt"),
      attachments = listOf(imagePreview),
      attachmentTitle = StringDecoder.decode("PVCdBc")
    )
  }

  /**
   * Sample of an attachment whose file type is unknown.
   */
  val unknownAssetContent: @Composable () -> Unit = {
    val unknownAsset = FileAsset.UnknownAsset(
      id = StringDecoder.decode("PVCEFl"),
      downloadLink = StringDecoder.decode("PVCEFG"),
      fileName = StringDecoder.decode("PVCEFy")
    )

    AttachmentPreviewer.show(
      showFileName = false,
      fileName = StringDecoder.decode("PVCEFp"),
      attachments = listOf(unknownAsset),
      attachmentTitle = StringDecoder.decode("PVCEFN")
    )
  }
}
