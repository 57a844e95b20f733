/*
 * Maps the server's GraphQL fragments to the home's UI models and draws home images. iconResource
 * looks up a drawable by name at runtime. HomeImage draws models from toImageModel, which always
 * gives a Url source, as a grey box.
 */
package homemapping

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import buttons.ButtonModel
import buttons.ButtonStyle
import com.dravavo.apollographql.fragment.ApiIcon
import com.dravavo.apollographql.fragment.ApiImage
import com.dravavo.apollographql.fragment.ApiSecondaryButton
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.app.R
import homeui.SlimCardModel
import images.ImageModel
import images.ImageRatio
import images.ImageSource

/** The home's models made from the server's fragments. */
object HomeMappers {

    /**
     * Empty secondary lines are dropped, so the card shows no blank rows.
     */
    @JvmStatic
    fun toSlimCardModel(card: ApiSlimCard, context: Context): SlimCardModel =
        SlimCardModel(card.primary, card.secondaries.filter { it.isNotEmpty() })

    /**
     * A missing label becomes empty text, and a null disabled flag counts as enabled.
     */
    @JvmStatic
    fun toButtonModel(button: ApiSecondaryButton, style: ButtonStyle): ButtonModel =
        ButtonModel(button.primary ?: "", style, button.disabled != true)

    /** The drawable named after the icon's id ("icon__" and the id), or the app's generic icon. */
    @JvmStatic
    fun iconResource(icon: ApiIcon, context: Context): Int {
        // For example, the id "Flight-Takeoff" becomes "icon__flight_takeoff"; each character
        // outside a-z, 0-9 and _ becomes one underscore.
        val name = "icon__" + icon.id.lowercase().replace(Regex("[^a-z0-9_]"), "_")
        // getIdentifier returns 0 when the package has no drawable of that name.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        // The fallback keeps the icon slot filled for ids that have no drawable.
        return if (id != 0) id else R.drawable.icon__notifications
    }

    /**
     * The image's URL and description go into a Url source with the given ratio.
     */
    @JvmStatic
    fun toImageModel(image: ApiImage, ratio: ImageRatio, placeholder: Int?): ImageModel =
        ImageModel(ImageSource.Url(image.url, image.description), ratio)
}

/**
 * Draws the image: a resource as it is; a web image as a grey placeholder with its description
 * (the app fetches no images here).
 */
@Composable
fun HomeImage(image: ImageModel) {
    // Both branches share a width-filling box whose height follows the ratio. At 16/9, a 360 dp
    // wide image is 202.5 dp high.
    val modifier = Modifier.fillMaxWidth().aspectRatio(image.ratio.widthOverHeight)
    when (val source = image.source) {
        is ImageSource.Resource -> Image(painterResource(source.id), null, modifier, contentScale = ContentScale.Crop)
        is ImageSource.Url -> Box(modifier.background(Color(0xFFCFD8DC))) {
            // A null description leaves the grey box empty.
            source.description?.let { Text(it, Modifier.padding(8.dp)) }
        }
    }
}
