/*
 * Builds JVM descriptor strings by reflection. Every type is converted through
 * TypeDescriptors.descriptorOf, and the results are joined in order. A method descriptor is a
 * decoded prefix, the parameter descriptors, a decoded separator and the return type descriptor. A
 * constructor descriptor is the same prefix and parameters followed by a decoded suffix. A field
 * descriptor is just its type's descriptor. For example, a method taking int and String yields
 * prefix + descriptorOf(int) + descriptorOf(String) + separator + descriptorOf(return type). A
 * null argument throws at the first check.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import crypto.strings.StringDecoder;

/**
 * A utility for JVM type descriptors.
 */
public final class JvmDescriptors {
    /**
     * Shared instance; the class keeps no state, so one object serves every caller.
     */
    @NonNull2
    public static final JvmDescriptors INSTANCE = new JvmDescriptors(0);

    public JvmDescriptors() {
    }

    /**
     * Computes a JVM method descriptor from a [Method] object.
     */
    @NonNull2
    public final String methodDescriptor(@NonNull2 Method method) {
        Intrinsics.checkNotNullParameter(method, StringDecoder.decode("PVCEbr"));
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCEbD"));
        Iterator iterator = ArrayIterators.iterate(method.getParameterTypes());
        while (true) {
            // The iterator is cast on every pass, so this relies on ArrayIterators.iterate
            // returning an ObjectArrayIterator.
            ObjectArrayIterator arrayIterator = (ObjectArrayIterator) iterator;
            if (!arrayIterator.hasNext()) {
                break;
            }
            Class parameterType = (Class) arrayIterator.next();
            // Each parameter type is checked non-null before it is converted.
            Intrinsics.checkNotNull(parameterType);
            builder.append(TypeDescriptors.descriptorOf(parameterType));
        }
        // Parameters end here; with no parameters, the separator follows the prefix directly.
        builder.append(StringDecoder.decode("PVCEbL"));
        Class returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, StringDecoder.decode("PVCEbW"));
        builder.append(TypeDescriptors.descriptorOf(returnType));
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("PVCEbQ"));
        return string;
    }

    /**
     * Computes a JVM method descriptor from a [Constructor] object.
     */
    @NonNull2
    public final String constructorDescriptor(@NonNull2 Constructor<?> constructor) {
        Intrinsics.checkNotNullParameter(constructor, StringDecoder.decode("PVCEbG"));
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCEby"));
        // Same parameter loop as methodDescriptor, over the constructor's parameter types.
        Iterator iterator = ArrayIterators.iterate(constructor.getParameterTypes());
        while (true) {
            ObjectArrayIterator arrayIterator = (ObjectArrayIterator) iterator;
            if (!arrayIterator.hasNext()) {
                break;
            }
            Class parameterType = (Class) arrayIterator.next();
            Intrinsics.checkNotNull(parameterType);
            builder.append(TypeDescriptors.descriptorOf(parameterType));
        }
        // No return type is appended; the decoded suffix closes the descriptor.
        builder.append(StringDecoder.decode("PVCEbN"));
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("PVCEbp"));
        return string;
    }

    /**
     * Computes a JVM type descriptor from a [Field] object.
     */
    @NonNull2
    public final String fieldDescriptor(@NonNull2 Field field) {
        Intrinsics.checkNotNullParameter(field, StringDecoder.decode("PVCEb0"));
        Class type = field.getType();
        Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decode("PVCEb6"));
        // A field gives just its declared type's descriptor, with no prefix or suffix.
        return TypeDescriptors.descriptorOf(type);
    }

    /**
     * The int argument is ignored.
     */
    public JvmDescriptors(int unused) {
    }
}
