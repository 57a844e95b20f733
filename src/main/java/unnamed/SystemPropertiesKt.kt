/*
 * Reads typed system properties through getSystemProperty and falls back to the default when a
 * property is absent. Integer reads delegate to the long reader, which throws
 * IllegalStateException when the text is not a number or lies outside minValue..maxValue. Boolean
 * reads use String.toBoolean, so any text other than a case-insensitive "true" yields false.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

internal fun getIntProperty(propertyName: String, defaultValue: Int, minValue: Int = 1,
    maxValue: Int = Int.MAX_VALUE): Int = getLongProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

internal fun getLongProperty(propertyName: String, defaultValue: Long, minValue: Long = 1L, maxValue: Long = Long.MAX_VALUE): Long {
    // An absent property returns the default without the range check.
    val asStringValue = getSystemProperty(propertyName) ?: return defaultValue

    val asLongValue = asStringValue.toLongOrNull()
        ?: error("${xDj3n4.tt2kM4("PVC9At")}$propertyName${xDj3n4.tt2kM4("PVC9AC")}$asStringValue'")

    check(
        asLongValue in minValue..maxValue,
    ) { "${xDj3n4.tt2kM4("PVC9At")}$propertyName${xDj3n4.tt2kM4("PVC9Aj")}$minValue${xDj3n4.tt2kM4("PVC9A7")}$maxValue${xDj3n4.tt2kM4("PVC9Av")}$asLongValue'" }

    return asLongValue
}

internal fun getStringProperty(propertyName: String, defaultValue: String): String {
    return (getSystemProperty(propertyName) ?: defaultValue)
}

internal fun getBooleanProperty(propertyName: String, defaultValue: Boolean): Boolean {
    val asStringValue = getSystemProperty(propertyName)

    return if (asStringValue != null) {
        asStringValue.toBoolean()
    } else {
        defaultValue
    }
}
