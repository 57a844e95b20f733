/*
 * Draws a circular avatar that shows an image, else text, else a placeholder icon, and adds a
 * preview with text. EgdsAvatar sizes the box and clips it to a circle, optionally adds a border,
 * and then picks a background. It chooses one content branch from the same image and text checks,
 * so the placeholder background appears only together with the placeholder icon.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import protection.strings.StringDecoder

@Composable
public fun EgdsAvatar(avatar: AvatarParams, modifier: Modifier = Modifier) {
    // Height and width come from resource ids in avatar.dimens, and the circle clip here also
    // clips the background added below.
    val sizedModifier = modifier.height(dimensionResource(avatar.dimens.height)).width(dimensionResource(avatar.dimens.width)).clip(CircleShape)
    // Optional circular outline drawn in the avatar's border color
    val borderModifier = if (avatar.hasBorder) {
        val stroke = BorderStroke(AvatarBorder.width, colorResource(avatar.borderColor))
        Modifier.border(stroke, CircleShape)
    } else {
        Modifier
    }
    // Without an image or initials the placeholder background is used
    val backgroundColor = if (avatar.image == null && avatar.text.isNullOrEmpty()) {
        AvatarColors.placeholderBackground
    } else {
        colorResource(avatar.color.background)
    }
    // The modifier chain runs size, clip, border and then background, and Alignment.Center centres
    // the single child chosen below.
    Box(modifier = sizedModifier.then(borderModifier).background(backgroundColor), contentAlignment = Alignment.Center) {
        // An image wins even when text is present, and text is used only when it is non-null and
        // non-empty, so an empty string falls through to the icon.
        if (avatar.image != null) {
            val image = avatar.image
            // The image gets its own size and circle clip from the same dimens, plus a test tag.
            EGDSImageFallback(modifier = Modifier.height(dimensionResource(avatar.dimens.height)).width(dimensionResource(avatar.dimens.width)).clip(CircleShape).testTag(StringDecoder.decode("PVCYAe")), image = image)
        } else if (!avatar.text.isNullOrEmpty()) {
            Text(text = avatar.text, color = colorResource(R.color.avatar_text), fontSize = textUnitResource(avatar.dimens.fontSize), fontWeight = fontWeightResource(avatar.dimens.fontWeight), lineHeight = textUnitResource(avatar.dimens.lineHeight), textAlign = TextAlign.Center)
        } else {
            // Reached only when image is null and text is null or empty, which is the same case
            // that chose the placeholder background above.
            Icon(painter = painterResource(R.drawable.avatar_placeholder), tint = colorResource(R.color.avatar_icon), modifier = Modifier.size(dimensionResource(avatar.dimens.iconSize)).testTag(StringDecoder.decode("PVCYAn")), contentDescription = StringDecoder.decode("PVCYAS"))
        }
    }
}

@Preview(showBackground = true)
@Composable
public fun AvatarPreview() {
    ImageCardPreviewHost {
        // Passes only the text "AB", so the other AvatarParams fields keep their defaults.
        EgdsAvatar(avatar = AvatarParams(text = "AB"))
    }
}
