/*
 * Describes a class at runtime in the manner of Kotlin reflection: its constructors, supertypes,
 * members, nested classes, type parameters, modifier flags and names, plus instance checks.
 */
package unnamed

import kotlin.SinceKotlin

interface TypeConverter<T : Any> : KClassifierBase, DeclarationBase, VisibilityOwner {
    val constructors: Collection<FunctionInfo<T>>

    val supertypes: List<ClassifierInfo>

    val companionObject: T?

    val isData: Boolean

    @SinceKotlin("1.1")
    fun isInstance(value: Any?): Boolean

    val qualifiedName: String?

    override fun equals(other: Any?): Boolean

    override val members: Collection<CallableMember2<*>>

    val nestedClasses: Collection<TypeConverter<*>>

    val typeParameters: List<TypeConverter3>

    val visibility: VisibilityModifier?

    override fun hashCode(): Int

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isInner: Boolean

    val simpleName: String?

    val sealedSubclasses: List<TypeConverter<out T>>

    val isFun: Boolean

    val isSealed: Boolean

    val isEnum: Boolean

    val isInterface: Boolean
}
