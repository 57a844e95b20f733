/*
 * Builds a second search panel with the same empty lists and remembered no-op callbacks as
 * FieldLambda, but under its own group keys. It uses its own label string, passes false for the
 * flag and gives boxLambda as the content. Because the handler slots are keyed and read in order,
 * this panel keeps its three lambdas apart from FieldLambda's.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.strings.StringDecoder

object SheetLambda : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1172693702, i, -1, StringDecoder.decode("PVC3iu"))
            }
            val emptyItems = emptyList<Nothing>()
            // The no-op handlers are remembered so they keep their identity across recompositions
            composer.D(-1449345504)
            var rememberedQuery = composer.rememberedValue()
            val empty = Composer.Empty
            // On the first pass the slot holds Composer.Empty and a new no-op lambda is stored.
            // Later passes reuse that same instance.
            if (rememberedQuery === empty) {
                rememberedQuery = { _: String -> }
                composer.updateRememberedValue(rememberedQuery)
            }
            val queryHandler = rememberedQuery as (String) -> Unit
            var rememberedIndex = ComposerGroups.nextRemembered(composer, -1449344288)
            if (rememberedIndex === empty) {
                rememberedIndex = { _: Int -> }
                composer.updateRememberedValue(rememberedIndex)
            }
            val indexHandler = rememberedIndex as (Int) -> Unit
            var rememberedSelect = ComposerGroups.nextRemembered(composer, -1449343040)
            if (rememberedSelect === empty) {
                rememberedSelect = { _: SearchOptions.Entry -> }
                composer.updateRememberedValue(rememberedSelect)
            }
            val selectHandler = rememberedSelect as (SearchOptions.Entry) -> Unit
            composer.z()
            // Apart from the group keys, this call differs from FieldLambda's only in the label
            // string, the false flag, boxLambda, and the trailing integers 102460848 and 129 in
            // place of 115043760 and 1.
            SearchPanelUi.searchPanel(null, emptyItems, StringDecoder.decode("PVC3iI"), emptyItems, queryHandler, indexHandler, selectHandler, false, SearchPanelComposables.boxLambda, composer, 102460848, 129)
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
