/*
 * Builds a search panel with empty item lists, no-op callbacks and a string label, and passes the
 * empty-text slot from SearchPanelComposables as its content. The three handlers are read from the
 * composer's remembered slots in a fixed order and created only on the first composition, so the
 * panel gets the same function instances on every pass. SearchPanelComposables.fieldLambda wraps
 * this object.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.strings.StringDecoder

object FieldLambda : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(246923521, i, -1, StringDecoder.decode("PVCkGL"))
            }
            val emptyItems = emptyList<Nothing>()
            // The no-op handlers are remembered so they keep their identity across recompositions
            composer.D(-2126235527)
            var rememberedQuery = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written, and only then is a fresh
            // lambda stored.
            if (rememberedQuery === empty) {
                rememberedQuery = { _: String -> }
                composer.updateRememberedValue(rememberedQuery)
            }
            val queryHandler = rememberedQuery as (String) -> Unit
            // The remembered slots must be read in the same order on every composition; reading
            // query, index and select in another order would pair a slot with the wrong handler
            // type at the casts.
            var rememberedIndex = ComposerGroups.nextRemembered(composer, -2126234311)
            if (rememberedIndex === empty) {
                rememberedIndex = { _: Int -> }
                composer.updateRememberedValue(rememberedIndex)
            }
            val indexHandler = rememberedIndex as (Int) -> Unit
            var rememberedSelect = ComposerGroups.nextRemembered(composer, -2126233063)
            if (rememberedSelect === empty) {
                rememberedSelect = { _: SearchOptions.Entry -> }
                composer.updateRememberedValue(rememberedSelect)
            }
            val selectHandler = rememberedSelect as (SearchOptions.Entry) -> Unit
            composer.z()
            SearchPanelUi.searchPanel(null, emptyItems, StringDecoder.decode("PVCkGW"), emptyItems, queryHandler, indexHandler, selectHandler, true, SearchPanelComposables.emptyTextLambda, composer, 115043760, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        content(composer, i)
    }
}
