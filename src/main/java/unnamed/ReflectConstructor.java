/*
 * Adapts a reflected java.lang.reflect.Constructor to the ReflectMember model. getMember and
 * getConstructor both return the wrapped constructor. getTypeParameters wraps each type variable
 * in declaration order. getValueParameters lines up the generic parameter types with the parameter
 * annotations, then passes both, plus the varargs flag, to the inherited buildValueParameters.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

import crypto.strings.StringDecoder;

public final class ReflectConstructor extends ReflectMember implements ReflectMemberOwner {
    @NonNull2
    public final Constructor<?> constructor;

    public ReflectConstructor(@NonNull2 Constructor<?> constructor) {
        super();
        this.constructor = constructor;
    }

    @Override
    public Member getMember() {
        return this.constructor;
    }

    @NonNull2
    public Constructor<?> getConstructor() {
        return this.constructor;
    }

    @Override
    @NonNull2
    public List<ReflectTypeParameter> getTypeParameters() {
        TypeVariable[] typeParameters = this.constructor.getTypeParameters();
        // Presized to the number of type variables; list order follows declaration order.
        ArrayList<ReflectTypeParameter> arrayList = new ArrayList<>(typeParameters.length);
        int length = typeParameters.length;
        int i = 0;
        while (i < length) {
            TypeVariable typeVariable = typeParameters[i];
            i++;
            arrayList.add(new ReflectTypeParameter(typeVariable));
        }
        return arrayList;
    }

    @Override
    @NonNull2
    public List<FieldDescriptor> getValueParameters() {
        Type[] genericParameterTypes = this.constructor.getGenericParameterTypes();
        if (genericParameterTypes.length == 0) {
            // A constructor with no parameters returns the shared empty list without reading
            // annotations.
            return Collections2.EMPTY;
        }
        Class<?> declaringClass = this.constructor.getDeclaringClass();
        Type[] types = genericParameterTypes;
        // Constructors of inner (non-static nested) classes take the outer instance as the first parameter
        if (!(declaringClass.getDeclaringClass() == null || Modifier.isStatic(declaringClass.getModifiers()))) {
            // Example: generic types [Outer, String] become [String].
            types = ArraysKt.copyOfRange(types, 1, types.length);
        }
        Annotation[][] parameterAnnotations = this.constructor.getParameterAnnotations();
        StringBuilder append;
        // Fewer annotation rows than parameter types cannot be lined up, so the call fails with
        // the constructor in the message.
        if (parameterAnnotations.length < types.length) {
            append = new StringBuilder(StringDecoder.decode("PVCOp6")).append(this.constructor);
            throw new IllegalStateException(append.toString());
        }
        if (parameterAnnotations.length > types.length) {
            // Extra annotation rows are dropped from the front so that the last rows align with
            // the types; with 2 rows and 1 type, only the second row is kept.
            parameterAnnotations = ArraysKt.copyOfRange(parameterAnnotations, parameterAnnotations.length - types.length, parameterAnnotations.length);
        }
        return buildValueParameters(types, parameterAnnotations, this.constructor.isVarArgs());
    }
}
