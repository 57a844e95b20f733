/*
 * Lays out up to maxVisible avatars as an overlapping, staggered row inside a Box sized to fit
 * them. When the list is longer, one extra avatar is added that shows a prefix plus the hidden
 * count. The preview passes sample data to ImageCardPreviewHost.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import crypto.strings.StringDecoder

@Composable
fun AvatarGroup(modifier: Modifier = Modifier, list: List<AvatarAttributes>, maxVisible: Int = 3) {
    val size = AvatarSize.S
    val sizeDp = DimensionResolver.resolve(size.sizeToken) // Size
    // Number of avatars left out; zero or negative means every item fits and no overflow avatar is
    // drawn.
    val r = list.size - maxVisible
    val m = DimensionTokens.getSpacing2x()
    // Each slot starts d after the previous one, so neighbouring avatars overlap by m.
    val d = sizeDp - m // Stagger distance
    val resourceId = AvatarResources.Group.resourceId
    // Example: 5 items with maxVisible 3 gives r = 2 and 4 slots, while 2 items gives r = -1 and 2
    // slots. The width adds one spacing2x, so an empty list still gets that width.
    val slotCount = if (r > 0) maxVisible + 1 else list.size
    val contentWidth = d * slotCount
    val finalWidth = DimensionTokens.getSpacing2x() + contentWidth
    val box = modifier.width(finalWidth)
    Box(
        modifier = box,
        contentAlignment = Alignment.TopStart
    ) {
        // Avatar i sits at offset d*i with z-index i, so each later avatar draws over the one
        // before it.
        list.take(maxVisible).forEachIndexed { i, item ->
            val avatar = item.copy(showBorder = true, productIcon = size, resourceId = resourceId)
            AvatarContent(
                modifier = Modifier
                    .offset(x = d * i.toFloat())
                    .zIndex(i.toFloat())
                    .testTag(i.toString()),
                avatarAttributes = avatar
            )
        }
        // The overflow avatar takes the slot after the last visible one and the highest z-index;
        // its initials and test tag are the prefix followed by r.
        if (r > 0) {
            val overflowPrefix = StringDecoder.decode("PVCTRs")
            val moreAvatar = AvatarAttributes(
                icon = null,
                initials = overflowPrefix + r,
                showBorder = true,
                productIcon = size,
                style = AvatarStyle.R,
                resourceId = resourceId
            )
            AvatarContent(
                modifier = Modifier
                    .offset(x = d * maxVisible.toFloat())
                    .zIndex(maxVisible.toFloat())
                    .testTag(overflowPrefix + r),
                avatarAttributes = moreAvatar
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun AvatarGroupPreview() {
    val data = PreviewData.sample
    ImageCardPreviewHost(data)
}
