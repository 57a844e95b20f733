/*
 * Maps a Kotlin Boolean to the matching BooleanValue constant.
 */
package unnamed

fun fromBoolean(value: Boolean) = if (value) BooleanValue.TRUE else BooleanValue.FALSE
