/*
 * Represents an error type that holds its constructor, member scope, arguments, nullability and an
 * error kind. The kind's message format is filled with the given parameters to make a readable
 * name. New instances are made only for a nullability change or new arguments. Refinement and
 * annotation replacement return the same instance, so annotations are always the empty set.
 */
package unnamed

class ErrorSimpleType @JS2 constructor(
    typeConstructor: GenericType,
    memberScope: TypeScope,
    errorKind: ErrorKind,
    arguments: List<TypeArgument> = emptyList(),
    isMarkedNullable: Boolean = false,
    vararg formatParams: String
) : AnnotatedTypeBase() {
    private val typeConstructor: GenericType
    override val arguments: List<TypeArgument>
    override val isMarkedNullable: Boolean
    override val memberScope: TypeScope
    val errorKind: ErrorKind
    val presentableName: String
    private val formatParams: Array<out String>

    init {
        this.typeConstructor = typeConstructor
        this.memberScope = memberScope
        this.errorKind = errorKind
        this.arguments = arguments
        this.isMarkedNullable = isMarkedNullable
        this.formatParams = formatParams
        // Parameters fill the kind's messageFormat in order, so a format of "%s is missing" with
        // "Foo" gives "Foo is missing". Too few parameters for the format make String.format
        // throw.
        presentableName = String.format(errorKind.messageFormat, *formatParams)
    }

    override val annotations: AttributeSet
        get() = AttributeSet.EMPTY
    override val constructor: GenericType
        get() = typeConstructor

    override fun refine(refiner: RefinementContext): ErrorSimpleType {
        return this
    }

    /**
     * Always builds a new instance, even when nullable already equals isMarkedNullable, and keeps
     * every other field.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): AnnotatedTypeBase {
        return ErrorSimpleType(
            typeConstructor,
            memberScope,
            errorKind,
            arguments,
            nullable,
            *formatParams
        )
    }

    override fun replaceAnnotations(newAnnotations: AttributeSet): AnnotatedTypeBase {
        return this
    }

    /**
     * Keeps the nullability and format parameters, so the new copy has the same presentableName.
     */
    fun replaceArguments(newArguments: List<TypeArgument>): ErrorSimpleType {
        return ErrorSimpleType(
            typeConstructor,
            memberScope,
            errorKind,
            newArguments,
            isMarkedNullable,
            *formatParams
        )
    }
}
