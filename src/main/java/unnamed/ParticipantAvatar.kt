/*
 * Draws a round avatar for a chat participant. participantAvatar wraps everything in
 * avatarContainer, then picks by role: agents get text from participantText, and chatbots and end
 * users get a themed icon on a circular background. participantText shrinks its text style by a
 * factor of 0.85 on each layout pass while the text overflows, and shows the text only once the
 * size has settled. initialsLabel shows the placeholder icon in the same container, and the
 * preview functions render each variant inside ChatTheme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import java.util.logging.Level
import java.util.logging.Logger
import crypto.strings.StringDecoder

private val logger = Logger.getLogger(StringDecoder.decode("PVCU2k"))
/**
 * Lower bound for the shrink loop: once the font size is at or below 4.sp, the text stops
 * shrinking even if it still overflows.
 */
private val minFontSize = 4.sp


@Composable
private fun drawChatbotIcon(
    size: Dp,
    color: Color = MaterialTheme.chatColors.avatar.foreground,
    backgroundColor: Color = MaterialTheme.chatColors.avatar.background,
) {
    val icon = MaterialTheme.chatIcons.chatbot()
    val tint = iconTint(color, MaterialTheme.chatIcons.chatbot())
    ThemedIcon(
        icon,
        stringResource(R.string.A5),
        Modifier
            .size(size)
            .background(color = backgroundColor, shape = CircleShape),
        tint,
    )
}

@Composable
private fun drawEndUserIcon(
    size: Dp,
    color: Color = MaterialTheme.chatColors.avatar.foreground,
    backgroundColor: Color = MaterialTheme.chatColors.avatar.background,
) {
    val icon = MaterialTheme.chatIcons.endUser()
    val tint = iconTint(color, MaterialTheme.chatIcons.endUser())
    val description = stringResource(R.string.E5)
    val modifier = Modifier
        .size(size)
        .background(color = backgroundColor, shape = CircleShape)
    // Background comes before padding in the chain, so the circle fills the full size while the
    // icon is inset; the chatbot icon has no such padding and fills the whole circle.
    ThemedIcon(icon, description, modifier.padding(Dimens.Padding.endUserIcon), tint)
}

@Preview
@Composable
private fun previewAvatarVariantOne() {
    ChatTheme {
        initialsLabel(200.dp)
    }
}

@Preview
@Composable
private fun previewAvatarVariantTwo() {
    ChatTheme {
        participantText("200", 200.dp, MaterialTheme.typography.labelLarge)
    }
}

@Preview
@Composable
private fun previewAvatarVariantThree() {
    ChatTheme {
        drawChatbotIcon(200.dp)
    }
}

@Preview
@Composable
private fun previewAvatarVariantFour() {
    ChatTheme {
        drawEndUserIcon(200.dp)
    }
}

@Preview
@Composable
private fun previewAvatarVariantFive() {
    ChatTheme {
        drawEndUserIcon(500.dp)
        drawChatbotIcon(500.dp)
    }
}

@Composable
fun participantAvatar(
    participantName: String,
    participantRoleType: ParticipantRoleType,
    isTypableFormEnabled: Boolean = true,
    avatarSize: Dp = Dimens.Avatar.size,
    avatarTextStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 32.sp),
    avatarForegroundColor: Color = MaterialTheme.chatColors.avatar.foreground,
    avatarBackgroundColor: Color = MaterialTheme.chatColors.avatar.background,
) {
    // The container is always laid out at avatarSize. When isTypableFormEnabled is false, or the
    // role matches none of the three branches, it stays empty but still takes up that space.
    avatarContainer(avatarSize) {
        if (isTypableFormEnabled) {
            when (participantRoleType) {
                ParticipantRoleType.Agent -> {
                    participantText(
                        participantName,
                        avatarSize,
                        avatarTextStyle,
                        avatarForegroundColor,
                        avatarBackgroundColor,
                    )
                }

                ParticipantRoleType.Chatbot -> {
                    drawChatbotIcon(
                        avatarSize,
                        avatarForegroundColor,
                        avatarBackgroundColor,
                    )
                }

                ParticipantRoleType.EndUser -> {
                    drawEndUserIcon(
                        avatarSize,
                        avatarForegroundColor,
                        avatarBackgroundColor,
                    )
                }

                else -> {}
            }
        }
    }
}

// Avatars are decorative, so their semantics are cleared
@Composable
private fun avatarContainer(size: Dp, content: @Composable () -> Unit) {
    // The empty block also drops the semantics of every descendant, so the content descriptions
    // passed to ThemedIcon are not exposed to accessibility services.
    Box(
        modifier = Modifier
            .clearAndSetSemantics { }
            .size(size),
    ) {
        content()
    }
}

@Composable
private fun participantText(
    text: String,
    boxSize: Dp,
    textStyle: TextStyle,
    foregroundColor: Color = MaterialTheme.chatColors.avatar.foreground,
    backgroundColor: Color = MaterialTheme.chatColors.avatar.background,
) {
    Box(
        modifier = Modifier
            .background(color = backgroundColor, shape = CircleShape)
            .size(boxSize),
        contentAlignment = Alignment.Center,
    ) {
        // Starts from textStyle on first composition only, because remember has no key; later
        // textStyle values are ignored. Each reassignment in onTextLayout triggers a new layout
        // pass, which is what drives the shrink loop.
        var participantNameAvatarTextStyle by remember {
            mutableStateOf(textStyle)
        }

        // Becomes true once a layout pass neither overflows nor is blocked by the minimum size; it
        // gates drawing and the final extra shrink.
        var didAvatarTextStyleChanged by remember {
            mutableStateOf(false)
        }

        Text(
            // The text is drawn only once its size has settled
            modifier = Modifier
                .drawWithContent {
                    // Skipping drawContent keeps the larger, overflowing sizes from flashing on
                    // screen while the loop is still shrinking.
                    if (didAvatarTextStyleChanged) {
                        this.drawContent()
                    }
                },
            text = text.toInitials(),
            color = foregroundColor,
            lineHeight = participantNameAvatarTextStyle.lineHeight,
            textAlign = TextAlign.Center,
            style = participantNameAvatarTextStyle,
            softWrap = false,
            maxLines = 1,
            // Shrinks the text while it overflows and is above the minimum size
            onTextLayout = { layout: TextLayoutResult ->
                val textSize = participantNameAvatarTextStyle.fontSize
                val shouldApplyResize =
                    (textSize > minFontSize) && (layout.didOverflowWidth || layout.didOverflowHeight)
                if (shouldApplyResize) {
                    // Logs the size before it is scaled down.
                    logger.log(Level.INFO, StringDecoder.decode("PVCU23") + textSize)
                    participantNameAvatarTextStyle = participantNameAvatarTextStyle.scaleFontSize()
                } else {
                    // When the text fits for the first time it is shrunk once more, and the flag
                    // is set so the next pass draws it. Example: 32.sp overflows and becomes
                    // 27.2.sp; that fits, so it is shrunk to 23.12.sp and then drawn. If 32.sp
                    // fits at once, the final size is 27.2.sp.
                    if (!didAvatarTextStyleChanged) {
                        logger.log(Level.INFO, StringDecoder.decode("PVCU21"))
                        participantNameAvatarTextStyle =
                            participantNameAvatarTextStyle.scaleFontSize()
                    }

                    didAvatarTextStyleChanged = true
                }
            },
        )
    }
}

@Composable
fun initialsLabel(avatarSize: Dp = Dimens.Avatar.size) {
    // The name suggests initials, but this composable shows the placeholder icon in the same
    // decorative container, with the end-user description string.
    avatarContainer(avatarSize) {
        val icon = MaterialTheme.chatIcons.placeholder()
        val tint = iconTint(MaterialTheme.chatColors.avatar.foreground, MaterialTheme.chatIcons.placeholder())
        val description = stringResource(R.string.E5)
        val modifier = Modifier
            .size(avatarSize)
            .background(color = MaterialTheme.chatColors.avatar.background, shape = CircleShape)
        ThemedIcon(icon, description, modifier.padding(Dimens.Padding.placeholderIcon), tint)
    }
}

@Preview
@Composable
private fun previewInitialsLabel() {
    ChatTheme {
        initialsLabel(500.dp)
    }
}

/**
 * Scales both fontSize and lineHeight by the factor, so the line spacing keeps its ratio, and
 * forces centred alignment. Example: 32.sp becomes 27.2.sp at the default 0.85.
 */
private fun TextStyle.scaleFontSize(scaleFactor: Float = 0.85f): TextStyle {
    return copy(
        fontSize = fontSize * scaleFactor,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight * scaleFactor,
    )
}
