/*
 * Maps a type to a class id with an array depth, or keeps it whole when no class id exists, and
 * turns that mapping back into a type. fromType strips array layers, counting them, and records
 * the innermost class's id with that count. resolveType looks the class up in a scope and wraps it
 * in that many array types, or returns an error type when the lookup fails. convert places the
 * resolved type as the single type argument of the scope's reference class type, with empty
 * attributes.
 */
package unnamed

import protection.strings.StringDecoder

internal sealed class TypeState {
    /**
     * Holds a type that could not be given a class id; equality and hashing follow the wrapped
     * type.
     */
    class Unresolved(val type: KotlinTypeRef) : TypeState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unresolved) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String = StringDecoder.decode("PVCx1O") + type + ")"
    }

    /**
     * Holds a class id and array depth through its node; equality and hashing follow the node.
     */
    class Reference(val node: ReferenceNode) : TypeState() {
        val index: Int get() = node.index
        val descriptor: ClassIdLike get() = node.classId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reference) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int {
            return node.hashCode()
        }

        override fun toString(): String = StringDecoder.decode("PVCRDP") + node + ")"
    }
}

internal class TypeMapping : ValueHolder2<TypeState> {
    /**
     * Example: a class id with index 2 stands for a two-dimensional array of that class.
     */
    constructor(classId: ClassIdLike, index: Int) : this(ReferenceNode(classId, index))
    constructor(node: ReferenceNode) : super(TypeState.Reference(node)) {}
    constructor(state: TypeState) : super(state)

    override fun convert(scope: DocumentScope): KotlinTypeRef {
        val atList = AttributeSet2.EMPTY
        val any = scope.builtIns().referenceClass()

        val innerMost = resolveType(scope)

        return TypeFactory.simpleType(atList, any, Lists.of(TypeArgument(innerMost)))
    }

    fun resolveType(scope: DocumentScope): KotlinTypeRef {
        return when (val state = value) {
            is TypeState.Unresolved -> state.type
            is TypeState.Reference -> {
                val classIdLike = state.node.classId
                val index = state.node.index

                val resolved = BuiltBy.findClass(scope, classIdLike)
                // An unknown class yields an error type carrying the class id and depth instead of
                // an exception.
                if (resolved == null) {
                    return ErrorTypeFactory.createErrorType(ErrorKind.UNRESOLVED_CLASS, classIdLike.toString(), index.toString())
                }

                var resultType: KotlinTypeRef = TypeConversions.toTypeRef(resolved.defaultType())
                // wrap the resolved type once per array dimension
                repeat(index) {
                    resultType = scope.builtIns().arrayType(ProjectionKind.PLAIN, resultType)
                }
                resultType
            }
        }
    }

    companion object {
        fun fromType(type: KotlinTypeRef): ValueHolder2<*>? {
            // Error types have no mapping and give null.
            if (TypeErrors.isError(type)) return null

            var currentType: KotlinTypeRef = type
            var index = 0
            // Example: array of array of C leaves currentType at C with index 2.
            while (TypeChecks.isArrayType(currentType)) {
                currentType = currentType.arguments().single().type
                index++
            }
            when (val classifier = currentType.typeConstructor().classifier()) {
                is KotlinType -> {
                    val classId = ClassNames2.classIdOf(classifier)
                        ?: return TypeMapping(TypeState.Unresolved(type))

                    return TypeMapping(classId, index)
                }
                is TypeParameter -> {
                    // A type parameter maps to the registry's root type name at depth 0, whatever
                    // array depth was counted.
                    return TypeMapping(ClassIdLike.topLevel(BuiltInNames.registry.rootTypeName.toTopLevelName()), 0)
                }
                else -> return null
            }
        }
    }
}
