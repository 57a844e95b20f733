/*
 * Shows a full-width banner when the service reports an error or a network loss, or when input is
 * disabled, and animates it in and out. AnimatedServiceUnavailableBanner decides visibility from
 * the same state and isEnabled values that the private composable uses to pick text, container
 * color and icon. Error and network loss take precedence over the read-only message. The previews
 * render each of the three variants inside AppTheme.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import unnamed.ServiceStatus.BannerState

@Composable
private fun ServiceUnavailableBanner(
    state: BannerState,
    isEnabled: Boolean,
) {
    // Branch order matters: ERROR and NETWORK_LOSS are checked before isEnabled, so a disabled
    // input during a network loss shows the network-loss text, not the read-only text.
    val style = when {
        state == BannerState.ERROR -> {
            BannerStyle(
                stringResource(R.string.banner_error),
                MaterialTheme.appColors.feedback.error,
                MaterialTheme.appIcons.warning
            )
        }
        state == BannerState.NETWORK_LOSS -> {
            BannerStyle(
                stringResource(R.string.banner_network_loss),
                MaterialTheme.appColors.surface.container,
                MaterialTheme.appIcons.warning
            )
        }
        // The read-only message appears only when the state is neither ERROR nor NETWORK_LOSS, for
        // example NONE with input disabled.
        !isEnabled -> {
            BannerStyle(
                stringResource(R.string.banner_read_only),
                MaterialTheme.appColors.surface.container,
                MaterialTheme.appIcons.info
            )
        }
        else -> null
    }

    // A null style draws nothing, which happens when input is enabled and the state matches
    // neither error branch.
    style?.let {
        // Merging descendants makes accessibility services treat the icon and text as one element;
        // the icon has no description, so only the text is announced.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(style.containerColor)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = style.icon,
                contentDescription = null,
                tint = iconTint(MaterialTheme.appColors.surface.onContainer, style.icon),
                modifier = Modifier
                    .size(Dimensions.IconSize.small)
                    .padding(start = Dimensions.Spacing.small)
            )
            Text(
                text = style.text,
                color = MaterialTheme.appColors.surface.onContainer,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(Dimensions.Spacing.small)
            )
        }
    }
}

@Composable
fun AnimatedServiceUnavailableBanner(
    state: BannerState,
    isEnabled: Boolean,
) {
    // Visible when input is disabled or the state is anything other than NONE. For ERROR,
    // NETWORK_LOSS or disabled input, the inner banner has a style to draw.
    val isVisible = (!isEnabled || state != BannerState.NONE)
    // On enter, the zero initial offset means no slide: the banner expands downward from its top
    // edge while fading in from 30% alpha. On exit, it slides upward by default while shrinking
    // and fading out.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { 0 })
            + expandVertically(expandFrom = Alignment.Top)
            + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically()
            + shrinkVertically()
            + fadeOut()
    ) {
        // The inner composable derives its style again from the same two inputs rather than
        // receiving a precomputed one.
        ServiceUnavailableBanner(
            state = state,
            isEnabled = isEnabled
        )
    }
}

@Preview
@Composable
private fun ErrorBannerPreview() {
    AppTheme {
        ServiceUnavailableBanner(state = BannerState.ERROR, isEnabled = true)
    }
}

@Preview
@Composable
private fun NetworkLossBannerPreview() {
    AppTheme {
        ServiceUnavailableBanner(state = BannerState.NETWORK_LOSS, isEnabled = true)
    }
}

@Preview
@Composable
private fun ReadOnlyBannerPreview() {
    AppTheme {
        // NONE combined with disabled input selects the read-only variant with the info icon.
        ServiceUnavailableBanner(state = BannerState.NONE, isEnabled = false)
    }
}
