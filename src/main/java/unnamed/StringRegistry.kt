/*
 * Module-wide string set that keeps insertion order and ignores duplicates.
 */
package unnamed

internal val entries = mutableSetOf<String>()
