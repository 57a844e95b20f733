/*
 * Compose banners. IconBanner puts a decorative icon before a message, and TextBanner shows an
 * optional title above text on its style's background. Dimens holds the spacing that callers put
 * around them. Callers pass the modifier, so placement and size come from outside.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** What an icon banner shows: its icon and its message. */
data class IconBannerData(val icon: Int, val message: String)

/** A banner with an icon before its message (the hotel's booking restrictions). */
@Composable
fun IconBanner(modifier: Modifier, data: IconBannerData) {
    /**
     * The caller's modifier comes first, so its own padding sits outside the background while the
     * 12 dp padding is inside it.
     */
    Row(modifier.background(Color(0xFFFFF4E5)).padding(12.dp)) {
        // With no content description, the icon is not announced and screen readers read only the
        // message.
        Icon(painterResource(data.icon), contentDescription = null, tint = Color(0xFF8A5300))
        // The 8 dp start padding separates the text from the icon.
        Text(data.message, Modifier.padding(start = 8.dp), color = Color(0xFF3D2600))
    }
}

/** The tone of a text banner. */
enum class TextBannerStyle(val background: Color) { INFO(Color(0xFFE8F1FB)) }

/** What a text banner shows: an optional title, its text and its tone. */
data class TextBannerData(val title: String?, val text: String, val style: TextBannerStyle)

/** A banner of text in its tone (the per-diem amount of the stay). */
@Composable
fun TextBanner(modifier: Modifier, data: TextBannerData) {
    Column(modifier.background(data.style.background).padding(12.dp)) {
        // A null title adds nothing, leaving only the text.
        data.title?.let { Text(it) }
        Text(data.text, color = Color(0xFF0B2A4A))
    }
}

/** The spacing of the banners. */
object Dimens {
    /**
     * Spacing for the callers to place around the banners; the banners themselves do not read
     * these values.
     */
    val bannerHorizontalPadding = 16.dp
    val bannerTopPadding = 8.dp
    val bannerBottomPadding = 12.dp
}
