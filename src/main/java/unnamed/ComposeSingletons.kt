/*
 * Holds eighteen composable lambdas with empty bodies, so invoking any of them adds nothing to the
 * composition.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The object is initialised on first access, when all eighteen vals are built; every later read
 * returns the same lambda instance.
 */
internal object ComposeSingletons {
    internal val lambda1: @Composable () -> Unit = @Composable {}
    /**
     * Every even-numbered entry up to lambda16 takes a RowScope receiver; the odd ones take none.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda3: @Composable () -> Unit = @Composable {}
    internal val lambda4: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda5: @Composable () -> Unit = @Composable {}
    internal val lambda6: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda7: @Composable () -> Unit = @Composable {}
    internal val lambda8: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda9: @Composable () -> Unit = @Composable {}
    internal val lambda10: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda11: @Composable () -> Unit = @Composable {}
    internal val lambda12: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda13: @Composable () -> Unit = @Composable {}
    internal val lambda14: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda15: @Composable () -> Unit = @Composable {}
    internal val lambda16: @Composable RowScope.() -> Unit = @Composable {}
    internal val lambda17: @Composable () -> Unit = @Composable {}
    /**
     * Breaks the alternating pattern: like lambda17 it has no receiver.
     */
    internal val lambda18: @Composable () -> Unit = @Composable {}
}
