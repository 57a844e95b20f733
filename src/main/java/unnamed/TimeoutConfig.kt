/*
 * Holds timeoutMillis as a read-only top-level Int of 5000, which is five seconds when read as
 * milliseconds.
 */
package unnamed

val timeoutMillis: Int = 5000
