/*
 * Lists a value source's selectable options, based on its current value.
 */
package unnamed

fun ValueSource<*>.createValueHolder(): ValueHolder<*>? {
    val selected = state.currentValue ?: return null
    val clazz = selected.javaClass
    val enumConstants = clazz.enumConstants
    // Enums offer every constant of their class; other types offer only the current value.
    val options = enumConstants?.toSet() ?: setOf(selected)
    val optionsClassName = label ?: selected.javaClass.kotlin.simpleName
    return ValueHolder(this, options, optionsClassName)
}
