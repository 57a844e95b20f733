/*
 * Holds three mutable composable lambdas rendering NotificationBadge with true and the counts 0, 5
 * and 100.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object NotificationBadgeComposables {
    var lambda1: @Composable () -> Unit = {
        NotificationBadge(true, 0) { }
    }

    var lambda2: @Composable () -> Unit = {
        NotificationBadge(true, 5) { }
    }

    var lambda3: @Composable () -> Unit = {
        NotificationBadge(true, 100) { }
    }
}
