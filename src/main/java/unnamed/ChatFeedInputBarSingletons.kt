/*
 * Holds four composable lambdas, created once with the object, each calling the content() of the
 * InputBarPreviewLambda object with the same number.
 */
package unnamed

import androidx.compose.runtime.Composable

object ChatFeedInputBarSingletons {

    val lambda1: @Composable () -> Unit = {
        InputBarPreviewLambda1.content()
    }

    val lambda2: @Composable () -> Unit = {
        InputBarPreviewLambda2.content()
    }

    val lambda3: @Composable () -> Unit = {
        InputBarPreviewLambda3.content()
    }

    val lambda4: @Composable () -> Unit = {
        InputBarPreviewLambda4.content()
    }
}
