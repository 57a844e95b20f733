/*
 * Twelve composable lambdas are each stored once in a val and forward to the Content function of a
 * private object. Four of those objects build a messageBubble with a decoded, resolved label and a
 * fixed outgoing flag. They pass other vals from this object as content and sometimes as icon, so
 * invoking one lambda composes a small tree of the others. Two objects draw bubbleSurface with the
 * flag on or off, and the rest render decoded text or an avatar box. Lambda bodies read the other
 * vals only when invoked, after the object is initialized, so the order the vals are declared in
 * does not matter.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import crypto.strings.StringDecoder

// Shared composable lambdas for the message bubble; several of them nest the others as icon or content.
internal object MessageBubbleSingletons {
    /**
     * Each val holds a single lambda instance shared by every caller, including the bubble objects
     * below that pass these vals as icon or content.
     */
    val bubblePlaceholderLambda: @Composable () -> Unit = { PlaceholderBubbleContent.Content() }
    val labeledTextLambda: @Composable () -> Unit = { LabeledTextNoIconContent.Content() }
    val placeholderTextLambda: @Composable () -> Unit = { PlaceholderTextContent.Content() }
    val labeledTextOffLambda: @Composable () -> Unit = { LabeledTextOffContent.Content() }
    val avatarBoxLambda: @Composable () -> Unit = { AvatarBoxContent.Content() }
    val placeholderImageLambda: @Composable () -> Unit = { PlaceholderImageContent.Content() }
    val labeledTextIconLambda: @Composable () -> Unit = { LabeledTextWithIconContent.Content() }
    val avatarBoxAltLambda: @Composable () -> Unit = { AvatarBoxAltContent.Content() }
    val placeholderIconLambda: @Composable () -> Unit = { PlaceholderIconContent.Content() }
    val labeledTextPlainLambda: @Composable () -> Unit = { LabeledTextContent.Content() }
    val spacedSwitchLambda: @Composable () -> Unit = { SpacedSwitchContent.Content() }
    val spacedSwitchOffLambda: @Composable () -> Unit = { SpacedSwitchOffContent.Content() }

    private object SpacedSwitchContent {
        @Composable
        fun Content() {
            // Both switch variants pass the same Indicator spacing and size and differ only in the
            // leading flag given to bubbleSurface.
            bubbleSurface(true, ChatDimens.Indicator.spacing, ChatDimens.Indicator.size)
        }
    }

    private object SpacedSwitchOffContent {
        @Composable
        fun Content() {
            bubbleSurface(false, ChatDimens.Indicator.spacing, ChatDimens.Indicator.size)
        }
    }

    private object LabeledTextNoIconContent {
        @Composable
        fun Content() {
            // Outgoing bubble with no icon argument; its content is bubblePlaceholderLambda, which
            // renders one decoded string through StyledText.
            messageBubble(
                isOutgoing = true,
                text = resolveText(StringDecoder.decode("PVCTAh")),
                content = bubblePlaceholderLambda
            )
        }
    }

    private object LabeledTextContent {
        @Composable
        fun Content() {
            // Incoming bubble whose icon slot gets the alternate avatar box and whose content gets
            // placeholderIconLambda.
            messageBubble(
                isOutgoing = false,
                text = resolveText(StringDecoder.decode("PVC8jH")),
                icon = avatarBoxAltLambda,
                content = placeholderIconLambda
            )
        }
    }

    private object LabeledTextWithIconContent {
        @Composable
        fun Content() {
            // Outgoing counterpart that takes avatarBoxLambda as icon and placeholderImageLambda
            // as content.
            messageBubble(
                isOutgoing = true,
                text = resolveText(StringDecoder.decode("PVCTE9")),
                icon = avatarBoxLambda,
                content = placeholderImageLambda
            )
        }
    }

    private object LabeledTextOffContent {
        @Composable
        fun Content() {
            // Incoming bubble without an icon argument, with placeholderTextLambda as its content.
            messageBubble(
                isOutgoing = false,
                text = resolveText(StringDecoder.decode("PVC2Iv")),
                content = placeholderTextLambda
            )
        }
    }

    private object PlaceholderBubbleContent {
        @Composable
        fun Content() {
            // Each of the four placeholder objects renders a single decoded string through
            // StyledText, differing only in the encoded argument.
            StyledText(StringDecoder.decode("PVCd9u"))
        }
    }

    private object PlaceholderImageContent {
        @Composable
        fun Content() {
            StyledText(StringDecoder.decode("PVCUfp"))
        }
    }

    private object PlaceholderTextContent {
        @Composable
        fun Content() {
            StyledText(StringDecoder.decode("PVCBwN"))
        }
    }

    private object PlaceholderIconContent {
        @Composable
        fun Content() {
            StyledText(StringDecoder.decode("PVCViR"))
        }
    }

    private object AvatarBoxAltContent {
        @Composable
        fun Content() {
            // Background comes before padding in the modifier chain, so the avatar background
            // fills the padded area and the icon sits inside the inset; this body matches
            // AvatarBoxContent exactly.
            Box(
                modifier = Modifier
                    .background(ChatColors.avatarBackground)
                    .padding(ChatDimens.Avatar.padding)
                    .d(),
                contentAlignment = BubbleAlignment.avatarContent
            ) {
                // A null contentDescription leaves the avatar icon without an accessibility label.
                BubbleIcon(rememberIconSet(DefaultIconSet).avatarPainter(), contentDescription = null)
            }
        }
    }

    private object AvatarBoxContent {
        @Composable
        fun Content() {
            Box(
                modifier = Modifier
                    .background(ChatColors.avatarBackground)
                    .padding(ChatDimens.Avatar.padding)
                    .d(),
                contentAlignment = BubbleAlignment.avatarContent
            ) {
                BubbleIcon(rememberIconSet(DefaultIconSet).avatarPainter(), contentDescription = null)
            }
        }
    }
}
