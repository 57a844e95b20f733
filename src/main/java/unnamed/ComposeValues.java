/*
 * Calls three methods on the given Composer in a fixed order and returns the result of the last
 * call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeValues {
    /**
     * The three calls must stay in this order, because the value returned is whatever the last
     * call yields after the first two have run.
     */
    public static Object currentValue(Composer composer, int i) {
        composer.z();
        composer.D(i);
        return composer.j0();
    }
}
