package unnamed

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import runtime.strings.StringDecoder

/**
 * Resolves this type to a Java [Type].
 *
 * @param forceWrapper resolves the classifier to its wrapper class instead of its plain class.
 */
public fun ClassifierInfo.createJavaType(forceWrapper: Boolean): Type = createType(this, forceWrapper)

/**
 * @return [Type] formatted as string; array classes are written from their element class name and their dimension count.
 */
public fun Type.javaTypeName(): String = typeToString(this)

/**
 * Java [Type] of this type, preferring the one the type already provides.
 */
@ExperimentalApi
@SinceVersion(version = "1.4")
@PublicApi
public val ClassifierInfo.javaType: Type
    get() {
        // A type that supplies its own Java type is returned as is; a null from it falls back to
        // building one.
        if (this is JavaTypeProvider) {
            val type = providedJavaType()
            if (type != null) {
                return type
            }
        }
        return createType(this)
    }

/**
 * @see createJavaType
 */
@ExperimentalApi
private fun createType(classifier: ClassifierInfo, forceWrapper: Boolean = false): Type {
    // Only class-backed classifiers and type parameters resolve; any other owner throws.
    when (val vo = classifier.visibilityOwner) {
        is TypeConverter -> {
            val klass: Class<*> = if (forceWrapper) vo.toWrapperClass() else vo.toJavaClass()
            val arguments = classifier.getConstructorsList()
            // With no type arguments the plain class is returned, not a parameterized type.
            if (arguments.isEmpty()) {
                return klass
            }
            if (!klass.isArray) {
                return createParameterizedType(klass, arguments)
            }
            // Arrays of primitives have no element type argument to resolve.
            if (klass.componentType.isPrimitive) {
                return klass
            }
            val arg = arguments.firstOrNull()
                ?: throw IllegalArgumentException("${StringDecoder.decode("PVC9Kx")}$classifier")
            val variance = arg.variance
            // A star or in-projected element argument leaves the array as its plain class.
            return if (variance == Variance.OUT_VARIANCE || variance == Variance.INVARIANT) {
                // An element type that is not a plain class makes this a generic array type.
                val type = createType(arg.type!!)
                if (type is Class<*>) klass else GenericArrayTypeImpl(type)
            } else klass
        }
        is TypeParameterDescriptor -> return TypeVariableImpl(vo)
        else -> throw UnsupportedOperationException("${StringDecoder.decode("PVC9Ku")}$classifier")
    }
}

@ExperimentalApi
private fun createParameterizedType(jClass: Class<*>, arguments: List<TypeProjection2>): Type {
    val ownerClass = jClass.declaringClass
    if (ownerClass == null) {
        // A class with no declaring class gets no owner type.
        return ParameterizedTypeImpl(jClass, null, arguments.map { it.javaType })
    } else {
        // A static nested class keeps its owner only as a plain class, with no owner type
        // arguments.
        if (Modifier.isStatic(jClass.modifiers)) {
            return ParameterizedTypeImpl(jClass, ownerClass, arguments.map { it.javaType })
        }
        // The arguments after this class's own type parameters belong to its owner.
        val size = jClass.typeParameters.size
        // For example, an inner class with one type parameter and arguments [A, B, C] keeps [A]
        // and passes [B, C] to its owner.
        val ownerType = createParameterizedType(ownerClass, arguments.subList(size, arguments.size))
        return ParameterizedTypeImpl(
            jClass,
            ownerType,
            arguments.subList(0, size).map { it.javaType })
    }
}

/**
 * Type arguments are always resolved with wrapper classes.
 */
@ExperimentalApi
private val TypeProjection2.javaType: Type
    get() {
        val variance = this.variance
        if (variance == null) {
            // A missing variance marks a star projection.
            return WildcardTypeImpl.STAR
        }
        val projectionType = this.type!!
        // In and out projections become wildcards; invariant arguments are used directly.
        return when (variance) {
            Variance.IN_VARIANCE -> WildcardTypeImpl(null, createType(projectionType, true))
            Variance.INVARIANT -> createType(projectionType, true)
            Variance.OUT_VARIANCE -> WildcardTypeImpl(createType(projectionType, true), null)
        }
    }

/**
 * @return [Type] formatted as string; array classes are written from their element class name and their dimension count.
 */
private fun typeToString(type: Type): String {
    return when (type) {
        is Class<*> -> {
            if (type.isArray) {
                // The sequence runs from the array class through each component class down to the
                // element class, which supplies the name.
                generateSequence(type, Class<*>::getComponentType).run {
                    (last() as Class<*>).name + StringDecoder.decode("PVC9K3").repeat(count())
                }
            } else {
                type.name
            }
        }
        else -> type.toString()
    }
}
