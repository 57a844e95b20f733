/*
 * Builds type substitutions keyed by type constructor: get reduces a type to its constructor and
 * looks it up through getSubstitution. The create factories choose a map-backed substitution when
 * the last parameter is captured, and otherwise a parameter-to-argument substitution.
 */
package unnamed

abstract class TypeConstructorSubstitution : TypeSubstitution() {

    override fun get(key: KotlinType): TypeProjection? {
        return getSubstitution(key.constructor)
    }

    abstract fun getSubstitution(key: GenericType): TypeProjection?

    companion object {
        @JvmStatic
        fun create(type: KotlinType): TypeSubstitution {
            return create(type.constructor, type.arguments)
        }

        @JvmStatic
        fun create(typeConstructor: GenericType, arguments: List<TypeProjection>): TypeSubstitution {
            val parameters = typeConstructor.parameters
            // A trailing captured parameter switches to a map keyed by each parameter's constructor
            if (parameters.lastOrNull()?.isCaptured == true) {
                // zip stops at the shorter list, so unmatched parameters or arguments get no
                // entry, and toMap keeps the last pairing when two parameters share a constructor.
                return createByMap(parameters.map { it.typeConstructor }.zip(arguments).toMap(), false)
            }
            return ParameterArgumentSubstitution(parameters, arguments)
        }

        @JvmStatic
        @JvmOverloads
        fun createByMap(
            map: Map<GenericType, TypeProjection>,
            approximation: Boolean = false,
        ): TypeConstructorSubstitution {
            return MapTypeSubstitution(map, approximation)
        }
    }
}
