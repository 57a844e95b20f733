/*
 * Maps a throwable to its message; a null message becomes the text "null".
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ThrowableToMessageD : Lambda<CharSequence>(1), (Throwable) -> CharSequence {
    override fun invoke(throwable: Throwable): CharSequence {
        return throwable.message.toString()
    }
}
