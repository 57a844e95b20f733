/*
 * Marks a zero-argument Kotlin function that returns a T.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface TypedMarker<T> extends Function0<T> {}
