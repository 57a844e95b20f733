/*
 * Declares an empty final class that holds no state and has no behavior.
 */
package unnamed;

public final class EmptyToken {}
