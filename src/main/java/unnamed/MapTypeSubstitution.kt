/*
 * Backs a type-constructor substitution with a fixed map: lookups return the mapped projection or
 * null, and the approximation flag is fixed at construction.
 */
package unnamed

internal class MapTypeSubstitution(
    private val map: Map<GenericType, TypeProjection>,
    private val approximation: Boolean,
) : TypeConstructorSubstitution() {

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun getSubstitution(key: GenericType): TypeProjection? {
        return map[key]
    }

    override fun isApproximation(): Boolean {
        return approximation
    }
}
