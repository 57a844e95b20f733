/*
 * Sealed base for named properties whose values come from a list of fraction keyframes of type T.
 */
package unnamed

sealed class NamedPropertyBase<T> constructor(
    val propertyName: String
) : PropertyBase<T>() {

    abstract val entries: List<FractionKeyframe<T>>
}
