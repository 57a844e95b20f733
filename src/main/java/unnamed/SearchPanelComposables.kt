/*
 * Holds one composable lambda instance for each content object in this package, each created once
 * when this object is first used and shared afterwards. Every key given to
 * composableLambdaInstance equals the key its target passes to traceEventStart, and every instance
 * is created untracked. fieldLambda and sheetLambda build search panels that in turn reach back
 * here for emptyTextLambda and boxLambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object SearchPanelComposables {
    /**
     * The casts restate the function shape each target object already implements. hintLambda is
     * the one that takes an ItemScope, so it is cast to Function3.
     */
    val fieldLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(246923521, false, FieldLambda) as Function2<Composer, Int, Unit>

    val dialogLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-256393521, false, DialogLambda) as Function2<Composer, Int, Unit>

    val boxLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-346284323, false, BoxLambda) as Function2<Composer, Int, Unit>

    val labelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1975760653, false, LabelLambda) as Function2<Composer, Int, Unit>

    val emptyTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1461595850, false, EmptyTextLambda) as Function2<Composer, Int, Unit>

    val iconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-88716935, false, IconLambda) as Function2<Composer, Int, Unit>

    val placeholderLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(857129484, false, PlaceholderLambda) as Function2<Composer, Int, Unit>

    val searchIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1148361395, false, SearchIconLambda) as Function2<Composer, Int, Unit>

    val hintLambda: Function3<ItemScope, Composer, Int, Unit> = composableLambdaInstance(-264904740, false, HintLambda) as Function3<ItemScope, Composer, Int, Unit>

    val trailingIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(563262482, false, TrailingIconLambda) as Function2<Composer, Int, Unit>

    val sheetLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1172693702, false, SheetLambda) as Function2<Composer, Int, Unit>
}
