/*
 * Holds four composable lambdas as shared singletons, each built once by composableLambdaInstance
 * with its own integer key and an empty body that ignores the Composer and Int it receives.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holder of composable lambda singletons
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletons2 {
    /**
     * False is passed as the tracked flag, and the cast exposes the instance as a plain
     * two-argument function; each field is a var, so it can be reassigned.
     */
    var lambda1: (Composer, Int) -> Unit = composableLambdaInstance(-1792460413, false) { _: Composer, _: Int ->
    } as (Composer, Int) -> Unit

    var lambda2: (Composer, Int) -> Unit = composableLambdaInstance(-1538071006, false) { _: Composer, _: Int ->
    } as (Composer, Int) -> Unit

    var lambda3: (Composer, Int) -> Unit = composableLambdaInstance(-1283681599, false) { _: Composer, _: Int ->
    } as (Composer, Int) -> Unit

    var lambda4: (Composer, Int) -> Unit = composableLambdaInstance(-1029292192, false) { _: Composer, _: Int ->
    } as (Composer, Int) -> Unit
}
