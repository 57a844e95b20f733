package unnamed

/**
 * An immutable data model that represents the value of a parameter.
 *
 * @property name The name of the parameter
 * @property value The value of the parameter
 * @property fromDefault Whether the parameter value is the default value
 * @property isStatic Whether the parameter is a static parameter
 * @property compared Whether the parameter is compared
 * @property inlineClass The name of the inline class of the parameter, if any
 * @property stable Whether the parameter value is stable
 */
@ToolingApi
data class ParameterInfo(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val isStatic: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean,
)
