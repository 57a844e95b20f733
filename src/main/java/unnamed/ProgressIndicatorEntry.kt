/*
 * Renders a chat feed's progress entry as one lazy row whose semantics are replaced by a single
 * polite live-region label, so assistive technology announces it as one unit and reaches it last.
 * The host picks vertical padding from whether the entry is labeled. The row then shows either up
 * to three participant avatars, an overflow marker and an animation, or the animation followed by
 * the entry's text. Nothing renders inside the row when the state is null or unlabeled.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import crypto.strings.StringDecoder

@JvmField
internal val PROGRESS_TEST_TAG: String = StringDecoder.decode("PVCVL5")

@JvmField
internal val PROGRESS_LABEL: String = StringDecoder.decode("PVCVLc")

@HD1
@Composable
@lt4
internal fun ParticipantsPreview() {
    // The preview builds typing indicators only for participants who are not the end user.
    val participants = PreviewTestData.participants.filter { it.roleType != ParticipantRoleType.EndUser }
    val typingIndicators = participants.map { PreviewTestData.createTypingIndicator(it) }

    ChatTheme {
        ProgressEntryHost(state = ChatFeedEntry.ProgressEntryState(PreviewTestData.textEntry, typingIndicators))
    }
}

/**
 * Progress animation followed by the entry's text.
 */
@Composable
private fun ProgressEntry(
    state: ChatFeedEntry.ProgressEntryState,
    style: ProgressEntryStyle,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(StringDecoder.decode("PVCVLj")),
        horizontalArrangement = Arrangement.spacedBy(ThemeTokens2.Spacing.textSpacing),
        verticalAlignment = dc.l,
    ) {
        ProgressAnimation()

        Text(
            text = state.displayText(),
            color = style.labelColor,
            style = TextStyle.Default,
        )
    }
}

@Composable
internal fun ProgressEntryHost(
    state: ChatFeedEntry.ProgressEntryState?,
    showLabel: Boolean = true,
) {
    val style = Vv3.conversation.progressEntry
    // Fallback label when the entry provides none
    val label = state?.accessibilityText() ?: run {
        String.fallbackLabel()
        StringDecoder.decode("PVCVLv")
    }
    val baseModifier =
        Modifier
            .clearAndSetSemantics { applyProgressSemantics(label) }
            .fillMaxWidth()

    // A null state counts as unlabeled and gets the compact padding.
    val paddingModifier = if (state?.isLabeled == true) {
        baseModifier.padding(vertical = ThemeTokens2.Spacing.itemSpacing)
    } else {
        baseModifier.padding(vertical = ThemeTokens2.Padding.compact)
    }

    LazyRow(
        modifier = paddingModifier,
        horizontalArrangement = Arrangement.spacedBy(ThemeTokens2.Spacing.itemSpacing),
        verticalAlignment = dc.m,
    ) {
        addProgressContent(state, showLabel, style)
    }
}

internal fun SemanticsPropertyReceiver.applyProgressSemantics(
    s: String
) {
    liveRegion = LiveRegionMode.Polite
    contentDescription = s
    paneTitle = s
    // Float.MAX_VALUE places this node after all of its siblings in accessibility traversal order.
    traversalIndex = Float.MAX_VALUE
}

private fun LazyListScope.addProgressContent(
    state: ChatFeedEntry.ProgressEntryState?,
    showInline: Boolean,
    style: ProgressEntryStyle,
) {
    if (state == null || !state.isLabeled) return

    when {
        // Avatars are used only when inline display is off and the entry reports participants; in
        // every other case, including showInline true, a single item holds the text entry.
        !showInline && state.showsParticipants() -> addParticipantAvatars(state)

        else -> item {
            ProgressEntry(
                state = state,
                style = style,
            )
        }
    }
}

/**
 * Example: 5 participants give 3 avatar items, then one overflow item, then the animation; 2
 * participants give 2 avatars and the animation, with no overflow item.
 */
private fun LazyListScope.addParticipantAvatars(
    state: ChatFeedEntry.ProgressEntryState) {
    // Render the participants.
    items(
        count = state.participants.size.coerceIn(0, 3),
        itemContent = { index ->
            state.participants.getOrNull(index)?.let { participant ->
                ParticipantAvatar(participant.displayName, participant.roleType)
            }
        },
    )

    // More than 3 participants: add an overflow item.
    if (state.participants.size > 3) {
        item(
            content = { ParticipantOverflowIndicator() },
        )
    }

    item(
        content = { ProgressAnimation() },
    )
}
