/*
 * Draws the status footer under a chat entry: a status icon, the status text, a fixed separator
 * string and the formatted time, all in one row. renderOutboundFooter calls resolveStatusLabel
 * once to turn the entry status into a LookupEntry of label and icon; for error states the
 * NetworkError also shapes that entry. That single entry feeds the icon, the first text and the
 * row's merged accessibility description. getColor and getStyle are looked up again for each text,
 * so every text in a row shares one color and weight chosen from the status. The preview functions
 * render each status with isOutbound false and no error.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.R
import pO6qW1.n2Q3F1.xDj3n4

@Composable
internal fun renderOutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    isOutbound: Boolean = true,
) {
    // This is a composable lookup: it reads string resources and theme icons, so it must run
    // during composition. It is evaluated once before the Row, so the icon, the label and the
    // semantics all use the same result.
    val statusLabel = resolveStatusLabel(status, error)
    val time = TimeFormatter.formatTime(timestamp)
    // isOutbound only decides whether buildFooterModifier is handed to thenIf. The semantics block
    // is applied either way, attaching label and time to the whole row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.small, Alignment.p),
        verticalAlignment = Alignment.l,
        modifier = Modifier.fillMaxWidth()
            .thenIf(isOutbound) { buildFooterModifier(this) }
            .semantics { setFooterSemantics(statusLabel, time, this) },
    ) {
        renderStatusLabel(statusLabel, status)
        // Only the status text gets weight(1f, fill = false). It may shrink to leave room for the
        // separator and the time, but it never grows past its own width.
        renderFooterText(Modifier.weight(1f, fill = false), statusLabel.label, status)
        renderFooterText(label = stringResource(R.string.G5), status = status)
        renderFooterText(label = time, status = status)
    }
}

@Preview
@Composable
internal fun previewFooterVariant1() {
    ChatTheme {
        renderOutboundFooter(
            status = ConversationEntryStatus.Read,
            timestamp = 5_000L,
            error = null,
            isOutbound = false,
        )
    }
}

@Preview
@Composable
internal fun previewFooterVariant2() {
    ChatTheme {
        renderOutboundFooter(
            status = ConversationEntryStatus.Sending,
            timestamp = 5_000L,
            error = null,
            isOutbound = false,
        )
    }
}

@Preview
@Composable
internal fun previewFooterVariant3() {
    ChatTheme {
        renderOutboundFooter(
            status = ConversationEntryStatus.Sent,
            timestamp = 5_000L,
            error = null,
            isOutbound = false,
        )
    }
}

@Preview
@Composable
internal fun previewFooterVariant4() {
    ChatTheme {
        renderOutboundFooter(
            status = ConversationEntryStatus.Delivered,
            timestamp = 5_000L,
            error = null,
            isOutbound = false,
        )
    }
}

@Preview
@Composable
internal fun previewFooterVariant5() {
    // With error null, this preview and the next both fall through to getErrorResources' generic
    // message rather than the precondition one.
    ChatTheme {
        renderOutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = 5_000L,
            error = null,
            isOutbound = false,
        )
    }
}

@Preview
@Composable
internal fun previewFooterVariant6() {
    ChatTheme {
        renderOutboundFooter(
            status = ConversationEntryStatus.PreconditionFailedError,
            timestamp = 5_000L,
            error = null,
            isOutbound = false,
        )
    }
}

@Composable
internal fun renderStatusLabel(
    statusLabel: LookupEntry<String, IconPainter>,
    status: ConversationEntryStatus,
) {
    val stateIcon = statusLabel.icon
    // This compares against Error only, so PreconditionFailedError gets the error icon from
    // resolveStatusLabel but the plain secondary tint and no background.
    val isError = status == ConversationEntryStatus.Error
    // The icon's own contentDescription is null; the label is attached through the semantics block
    // instead, so the icon still carries the status text.
    ModifierIcon(
        painter = stateIcon,
        contentDescription = null,
        // Only the error state gets a filled background behind the icon
        modifier = if (isError) {
            Modifier.background(getColor(status), statusIconShape)
        } else {
            Modifier
        }.semantics { setContentDescription(statusLabel, this) },
        tint = iconTint(
            if (isError) {
                AppTheme.extendedColors.error.content
            } else {
                AppTheme.extendedColors.text.secondary
            },
            stateIcon,
        ),
    )
}

@Composable
internal fun getColor(status: ConversationEntryStatus): Color {
    // This follows the same Error-only rule as the icon: every other status,
    // PreconditionFailedError included, uses the secondary text color.
    return when (status) {
        ConversationEntryStatus.Error -> AppTheme.colors.error
        else -> AppTheme.extendedColors.text.secondary
    }
}

internal fun setContentDescription(
    statusLabel: LookupEntry<String, IconPainter>,
    semantics: SemanticsPropertyReceiver,
) {
    Tg5.S1(semantics, statusLabel.label)
}

internal fun setFooterSemantics(
    statusLabel: LookupEntry<String, IconPainter>,
    time: String,
    semantics: SemanticsPropertyReceiver,
) {
    // Joins the label and the time with a separator into the one description set on the row. For
    // example, a sent entry gives the sent label, then the separator, then the formatted time.
    val contentDescription = statusLabel.label + xDj3n4.tt2kM4("PVCBjR") + time
    Tg5.v1(semantics, contentDescription)
    Tg5.E1(semantics, Df3.d)
}

@Composable
internal fun renderFooterText(
    modifier: Modifier = Modifier,
    label: String,
    status: ConversationEntryStatus,
) {
    // Color and style come from the status rather than from the caller, so the label, separator
    // and time always look alike within one footer.
    ZoneRow(
        modifier = modifier,
        text = label,
        style = getStyle(status),
        color = getColor(status),
        textAlign = TextAlign.f,
    )
}

// The incoming modifier is not used; a fresh one is built from the companion.
internal fun buildFooterModifier(modifier: Modifier): Modifier {
    return v.a(Modifier, yL2.N)
}

@Composable
internal fun resolveStatusLabel(
    status: ConversationEntryStatus,
    error: NetworkError?,
): LookupEntry<String, IconPainter> {
    // The when is exhaustive over the status. Each non-error branch pairs a string resource with a
    // theme icon, so a new status value would have to be handled here before this compiles.
    return when (status) {
        ConversationEntryStatus.Sending -> {
            val sending = stringResource(R.string.r4)
            val sendingState = AppTheme.statusIcons.sending()
            LookupEntry(
                label = sending,
                icon = sendingState,
            )
        }

        ConversationEntryStatus.Sent -> {
            val sent = stringResource(R.string.s4)
            val sentState = AppTheme.statusIcons.sent()
            LookupEntry(
                label = sent,
                icon = sentState,
            )
        }

        ConversationEntryStatus.Delivered -> {
            val delivered = stringResource(R.string.k4)
            val deliveredState = AppTheme.statusIcons.sent()
            LookupEntry(
                label = delivered,
                icon = deliveredState,
            )
        }

        ConversationEntryStatus.Read -> {
            val read = stringResource(R.string.q4)
            val readState = AppTheme.statusIcons.read()
            LookupEntry(
                label = read,
                icon = readState,
            )
        }

        ConversationEntryStatus.Error, ConversationEntryStatus.PreconditionFailedError -> {
            // Both error statuses share one path, so the message depends on the NetworkError
            // subtype, not on which of the two statuses was set.
            getErrorResources(error)
        }
    }
}

@Composable
internal fun getStyle(status: ConversationEntryStatus): TextStyle {
    // Error and all other statuses get different weights, so PreconditionFailedError is styled
    // like a normal status.
    val fontWeight = when (status) {
        ConversationEntryStatus.Error -> FontWeight.d0
        else -> FontWeight.b0
    }
    return AppTheme.typography.footnote.copy(
        fontWeight = fontWeight,
    )
}

@Composable
internal fun getErrorResources(
    error: NetworkError?,
): LookupEntry<String, IconPainter> {
    // The resource id is chosen by the error's runtime type; null or any unlisted subtype falls to
    // R.string.l4.
    val messageRes = when (error) {
        is NetworkError.FileSizeLimitError -> R.string.M4
        is NetworkError.PreconditionFailedError -> R.string.p4
        is NetworkError.UnsupportedFileTypeError -> R.string.L4
        is NetworkError.ExpectationFailedError -> R.string.n4
        else -> R.string.l4
    }
    // A second when is needed because only FileSizeLimitError's string takes an argument. The
    // smart cast exposes fileSizeLimit, which formatFileSize combines with the unit string
    // R.string.N4 before it fills the format string.
    val message = when (error) {
        is NetworkError.FileSizeLimitError -> stringResource(
            messageRes,
            formatFileSize(error.fileSizeLimit, stringResource(R.string.N4)),
        )

        else -> stringResource(messageRes)
    }
    // Every error message, whatever its subtype, shows the same error icon.
    val icon = AppTheme.statusIcons.error()
    return LookupEntry(
        label = message,
        icon = icon,
    )
}
