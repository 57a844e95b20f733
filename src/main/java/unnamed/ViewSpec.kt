/*
 * Describes a view by name, descriptors, actions and extra typed mappers.
 */
package unnamed

interface ViewSpec {
    fun name(): String

    val descriptors: List<Descriptor>

    val actions: List<Action>

    val extras: List<TypedViewMapper<*>>
}
