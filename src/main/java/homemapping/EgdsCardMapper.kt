/*
 * Turns the server's design-system card contents into a composable card. content keeps only the
 * entries whose GraphQL __typename matches a known content type, then stacks them in a Column. The
 * Cases arrays map the place of a numbered kind to its pattern or image-style code.
 */
package homemapping

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cards.CardContent
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiEGDSCard
import enums.EnumIndex

/** The design-system card's contents and layouts as the home draws them. */
object EgdsCardMapper {

    /** By place (from 0) of the numbered kinds: the pattern's layout, and the image style's shape. */
    object Cases {
        /** Image pattern 1, icon pattern 2, standard 3. */
        @JvmField
        val patternCases = intArrayOf(1, 2, 3)

        /** 1 an upright image (VERTICAL), 0 the default shape. */
        @JvmField
        val imageStyleCases = intArrayOf(1, 0, 0, 0, 0)
    }

    /** The card's contents of the kinds the app knows, one under the other. */
    @JvmStatic
    fun content(context: Context, contents: List<ApiEGDSCard.Content>, onAction: (ApiAction) -> Unit): CardContent {
        // Each index from EnumIndex.entries(2) becomes a type name through
        // CardContentTypes.typename and is compared to the content's __typename. Unknown kinds are
        // dropped, and an empty list gives an empty Column.
        val known = contents.filter { content ->
            EnumIndex.entries(2).any { cardcontent.CardContentTypes.typename(it) == content.__typename }
        }
        // The filtering runs once per call, while the lambda runs each time the card is composed.
        return CardContent(content = { Column { known.forEach { CardContentText(it) } } })
    }

    @Composable
    private fun CardContentText(content: ApiEGDSCard.Content) {
    }
}

/** What the image card draws over its image: nothing of the kinds the app knows yet. */
@Composable
fun ImageOverlays(overlays: List<ApiEGDSCard.Overlay>, context: Context) {
}
