/*
 * Maps one InputEvent to another; @Throws makes the two checked exceptions visible to Java
 * callers.
 */
package unnamed

import android.view.InputEvent
import java.util.concurrent.ExecutionException

interface EventInterceptor2 {
    @Throws(InterruptedException::class, ExecutionException::class)
    fun intercept(event: InputEvent): InputEvent
}
