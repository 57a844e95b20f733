/*
 * Models named annotation arguments as a closed family, and picks the subtype for a raw value by
 * its runtime kind.
 */
package unnamed

import java.lang.annotation.Annotation

public sealed class AnnotationArgument(override val name: Name?) : NamedValue {
    companion object {
        /**
         * Any value that is not an enum, annotation, array or class becomes a plain ValueArgument.
         */
        public fun wrapValue(value: Any, name: Name?): AnnotationArgument = when {
            value.javaClass.isEnumClass() -> EnumValueArgument(name, value as Enum<*>)
            value is Annotation -> AnnotationValueArgument(name, value)
            value is Array<*> -> ArrayArgument(name, value)
            value is Class<*> -> ClassArgument(name, value)
            else -> ValueArgument(name, value)
        }
    }
}
