/*
 * Holds seven composable lambdas, each rendering one Separator, kept as object properties so every
 * call site reuses the same lambda instance.
 */
package unnamed

import androidx.compose.runtime.Composable

// ############################################################
// # MiscComposables - Remaining small composable lambdas      #
// ############################################################

object MiscComposables {

    /**
     * Each property is built once when the object initializes, so reading it never allocates a new
     * lambda.
     */
    val lambda1: @Composable () -> Unit = {
        Separator()
    }

    val lambda2: @Composable () -> Unit = {
        Separator()
    }

    val lambda3: @Composable () -> Unit = {
        Separator()
    }

    val lambda4: @Composable () -> Unit = {
        Separator()
    }

    val lambda5: @Composable () -> Unit = {
        Separator()
    }

    val lambda6: @Composable () -> Unit = {
        Separator()
    }

    val lambda7: @Composable () -> Unit = {
        Separator()
    }
}
