/*
 * Builds the reflective caller for a property's getter or setter. buildCaller maps the property
 * descriptor to one of four signature forms. It then picks a method, an inline-class unboxing
 * method or a field. For each target it chooses static, JvmStatic or instance access, bound or
 * unbound. createFieldAccessor makes the same choice for fields, and the small helpers answer the
 * static, JvmStatic and inline-type questions. Every result except a SignatureBacked one passes
 * through InlineCallers.wrapIfInline at the end.
 */
package unnamed

import protection.crypto.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Modifier

internal fun ReflectProperty.Accessor<*, *>.createCaller(isGetter: Boolean): ReflectCaller<*> =
    buildCaller(isGetter)


private fun ReflectProperty.Accessor<*, *>.buildCaller(isGetter: Boolean): ReflectCaller<*> {
    // A property whose signature matches SKIPPED_SIGNATURE gets NoCaller, and no lookup happens.
    if (DeclarationContainer.SKIPPED_SIGNATURE.matches(property().signature)) {
        return NoCaller
    }
    // The mapped form decides the lookup path: a proto with a string table, a known field, known
    // methods or a name-and-desc signature.
    val mapped = SignatureMapper.mapProperty(property().descriptor())
    val caller = when (mapped) {
        is PropertySignature.ProtoBacked -> {
            val proto = mapped.proto
            // A proto may record a getter, a setter or neither. A missing entry leaves member
            // null, which sends control to the fallback below.
            val specialSignatureInfo = if (isGetter) {
                if (proto.hasGetter()) proto.getter else null
            } else {
                if (proto.hasSetter()) proto.setter else null
            }
            // The name and descriptor are indexes into mapped.strings, resolved before searching
            // the container's methods.
            val member = specialSignatureInfo?.let { sig ->
                property().container().findMethod(
                    mapped.strings.getString(sig.nameIndex),
                    mapped.strings.getString(sig.descIndex)
                )
            }
            if (member != null) {
                when {
                    // A non-static method needs a receiver. When bound, the stored boundReceiver
                    // is baked into the caller.
                    !Modifier.isStatic(member.modifiers) -> {
                        if (isBound()) MemberCaller.MethodCall.BoundInstance(member, boundReceiver)
                        else MemberCaller.MethodCall.Instance(member)
                    }

                    // A static method counts as JvmStatic only if the descriptor carries the
                    // JvmStatic annotation. Otherwise it is a plain static, whose bound form
                    // passes false and the receiver.
                    isJvmStatic(this) -> if (isBound()) MemberCaller.MethodCall.BoundJvmStatic(member) else MemberCaller.MethodCall.JvmStatic(member)
                    else -> if (isBound()) MemberCaller.MethodCall.BoundStatic(member, false, boundReceiver) else MemberCaller.MethodCall.Static(
                        member
                    )
                }
            } else {
                // With no accessor method, an internal underlying property of an inline class is
                // read through its unbox method. Failing to resolve the inline class throws
                // ReflectionError.
                if (InlineClasses.isUnderlyingProperty(property().descriptor()) && property().descriptor().visibility == VisibilityKinds.INTERNAL) {
                    val klass = InlineCallers.toInlineClass(property().descriptor().containingDeclaration())
                        ?: throw ReflectionError(StringDecoder.decode("PVCuZI") + property() + StringDecoder.decode("PVCuZ3"))
                    val method = InlineCallers.unboxMethod(klass, property().descriptor())
                    if (isBound()) UnboxCaller.Bound(method, boundReceiver) else UnboxCaller.Unbound(method)
                } else {
                    // Otherwise the property must have a Java field, or ReflectionError is thrown.
                    val javaField =
                        property().javaField() ?: throw ReflectionError(StringDecoder.decode("PVCuZ1") + property())
                    createFieldAccessor(isGetter, javaField)
                }
            }
        }
        is PropertySignature.FieldBacked -> createFieldAccessor(isGetter, mapped.field)
        is PropertySignature.MethodBacked -> {
            // For a setter, a null mapped.setter throws ReflectionError, and the message names the
            // getter.
            val method = if (isGetter) mapped.getter
            else mapped.setter ?: throw ReflectionError(StringDecoder.decode("PVCuZU") + mapped.getter)
            if (isBound()) MemberCaller.MethodCall.BoundInstance(method, boundReceiver) else MemberCaller.MethodCall.Instance(method)
        }
        is PropertySignature.SignatureBacked -> {
            // A missing setter entry, or a signature that finds no method in the container, throws
            // ReflectionError.
            val entry = if (isGetter) mapped.getter
            else mapped.setter ?: throw ReflectionError(StringDecoder.decode("PVCuZw") + property())
            val method = property().container().findMethod(entry.signature.name, entry.signature.desc)
                ?: throw ReflectionError(StringDecoder.decode("PVCuZM") + property())
            Modifier.isStatic(method.modifiers)
            // Returned as is, without the inline class wrapping below
            return if (isBound()) MemberCaller.MethodCall.BoundInstance(method, boundReceiver)
            else MemberCaller.MethodCall.Instance(method)
        }
    }
    // Every caller built above, but not the SignatureBacked one, is passed with the descriptor to
    // wrapIfInline.
    return InlineCallers.wrapIfInline(caller, descriptor())
}

private fun ReflectProperty.Accessor<*, *>.createFieldAccessor(isGetter: Boolean, field: Field): MemberCaller<Field> {
    // A static field still counts as an instance field when it belongs to an object or companion
    // property. For example, a companion property stored as a static field in the outer class is
    // accessed as an instance field.
    val isInstance = isInObjectOrCompanion(property().descriptor()) || !Modifier.isStatic(field.modifiers)

    // Only static fields get here. Plain Static callers have no bound form, while JvmStatic fields
    // do. Every setter gets the not-inline-type flag.
    return if (!isInstance) {
        when {
            isJvmStatic(this) -> when {
                isGetter -> if (isBound()) MemberCaller.FieldGet.BoundJvmStatic(field) else MemberCaller.FieldGet.JvmStatic(field)
                else -> if (isBound()) MemberCaller.FieldSet.BoundJvmStatic(field, isNotInlineClassType(this)) else MemberCaller.FieldSet.JvmStatic(
                    field,
                    isNotInlineClassType(this)
                )
            }
            else -> when {
                isGetter -> MemberCaller.FieldGet.Static(field)
                else -> MemberCaller.FieldSet.Static(field, isNotInlineClassType(this))
            }
        }
    } else {
        when {
            isGetter -> if (isBound()) MemberCaller.FieldGet.BoundInstance(field, boundReceiver) else MemberCaller.FieldGet.Instance(field)
            else -> if (isBound()) MemberCaller.FieldSet.BoundInstance(field, isNotInlineClassType(this), boundReceiver) else MemberCaller.FieldSet.Instance(
                field,
                isNotInlineClassType(this)
            )
        }
    }
}

/**
 * The receiver comes from the property, so bound callers share the property's receiver.
 */
internal val ReflectProperty.Accessor<*, *>.boundReceiver: Any? get() = property().boundReceiver()

/**
 * Looks the JvmStatic annotation up on the property descriptor, not on the Java member.
 */
private fun isJvmStatic(property: ReflectProperty.Accessor<*, *>): Boolean {
    val annotations = property.property().descriptor().annotations
    return annotations.hasAnnotation(AnnotationNames.jvmStatic())
}

private inline fun isNotInlineClassType(property: ReflectProperty.Accessor<*, *>): Boolean =
    !InlineTypes.isInlineClassType(property.property().descriptor().type)

// True for a property of a companion object whose field is kept in the companion
private fun isInObjectOrCompanion(descriptor: PropertyDescriptor): Boolean {
    val containingDeclaration = descriptor.containingDeclaration()
    // Outside a companion this is false. Inside one, it is true when the enclosing type is neither
    // an interface nor an annotation. For an interface companion, it is true only for a
    // deserialized property whose proto marks it as moved from the interface companion.
    return if (!DescriptorChecks.isCompanionObject(containingDeclaration)) false
    else {
        val type = containingDeclaration.containingDeclaration()
        when {
            !DescriptorChecks.isKind(type, Priority.INTERFACE) && !DescriptorChecks.isKind(type, Priority.ANNOTATION) -> true
            descriptor is DeserializedProperty && ProtoChecks.isMovedFromInterfaceCompanion(descriptor.proto) -> true
            else -> false
        }
    }

}
