/*
 * Holds one shared object compared only by identity, plus an empty function.
 */
package unnamed

val sentinel: Any = Any()

fun noOp() {}
