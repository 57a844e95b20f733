/*
 * Holds fixed composable lambdas that draw a branded icon, an action button wrapping that icon, a
 * second icon, and a transcript viewer in its success, loading and error states. Each icon's tint
 * comes from resolveTint, applied to the branding icon color and that icon. Each transcript slot
 * passes a Result state, a decoded activity type and no-op callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.R
import java.io.File
import strings.crypto.StringDecoder

/**
 * Each lambda is created once with the object, but it reads theme values and string resources only
 * when it is invoked during composition.
 */
public object TranscriptViewerSingletons {
  // Icon shown inside the action button
  val iconSlot: @Composable () -> Unit = {
    BrandedIcon(
      icon = MaterialTheme.icons.buttonIcon,
      contentDescription = stringResource(R.string.action_icon_description),
      color = resolveTint(MaterialTheme.branding.colors.icon, MaterialTheme.icons.buttonIcon)
    )
  }

  // Action button that shows iconSlot
  val buttonSlot: @Composable (ActionButtonScope) -> Unit = { scope ->
    IconActionButton(
      onClick = scope.onClick,
      leadingIcon = iconSlot
    )
  }

  // Second icon with its own description
  val labelSlot: @Composable () -> Unit = {
    BrandedIcon(
      icon = MaterialTheme.icons.labelIcon,
      contentDescription = stringResource(R.string.label_icon_description),
      color = resolveTint(MaterialTheme.branding.colors.icon, MaterialTheme.icons.labelIcon)
    )
  }

  // Transcript viewer in the success state
  val successSlot: @Composable () -> Unit = {
    TranscriptViewer(
      transcriptState = Result.Success(File(StringDecoder.decode("PVCVbS"))),
      activityType = StringDecoder.decode("PVCVbE"),
      {},
      {},
      { _, _ -> }
    )
  }

  // Transcript viewer in the loading state
  val loadingSlot: @Composable () -> Unit = {
    TranscriptViewer(
      transcriptState = Result.Loading,
      activityType = StringDecoder.decode("PVCuYE"),
      {},
      {},
      { _, _ -> }
    )
  }

  // Transcript viewer in the error state
  val errorSlot: @Composable () -> Unit = {
    TranscriptViewer(
      transcriptState = Result.Error(Exception(StringDecoder.decode("PVCA3S"))),
      activityType = StringDecoder.decode("PVCA3E"),
      {},
      {},
      { _, _ -> }
    )
  }
}
