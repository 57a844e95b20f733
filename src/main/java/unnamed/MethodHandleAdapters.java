/*
 * Turns a reflected Method into an instance of a functional interface. Each typed helper passes
 * its interface class to asInterface. asInterface unreflects the method through a lookup made in
 * this class and wraps the handle with MethodHandleProxies.asInterfaceInstance. The checked
 * IllegalAccessException from unreflecting is rethrown as commons-lang3's
 * UncheckedIllegalAccessException.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandleProxies;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.exception.UncheckedIllegalAccessException;

public final class MethodHandleAdapters {

    /**
     * The type arguments are not checked against the method. The proxy converts arguments and
     * results to the method's handle type when called, so a mismatch appears then as a cast or
     * conversion error.
     */
    public static <T, U> BiConsumer<T, U> asBiConsumer(Method method) {
        return asInterface(BiConsumer.class, method);
    }

    public static <T, U, R> BiFunction<T, U, R> asBiFunction(Method method) {
        return asInterface(BiFunction.class, method);
    }

    /**
     * For an instance method the handle takes the receiver as its first argument. A BiConsumer can
     * therefore wrap a one-argument instance method, or a two-argument static method.
     */
    public static <T, U> ThrowingBiConsumer<T, U, Throwable> asThrowingBiConsumer(Method method) {
        return asInterface(ThrowingBiConsumer.class, method);
    }

    public static <T, U, R> ThrowingBiFunction<T, U, R, Throwable> asThrowingBiFunction(Method method) {
        return asInterface(ThrowingBiFunction.class, method);
    }

    public static <T, R> ThrowingFunction<T, R, Throwable> asThrowingFunction(Method method) {
        return asInterface(ThrowingFunction.class, method);
    }

    public static <R> ThrowingSupplier<R, Throwable> asThrowingSupplier(Method method) {
        return asInterface(ThrowingSupplier.class, method);
    }

    public static <T, R> Function<T, R> asFunction(Method method) {
        return asInterface(Function.class, method);
    }

    // Wraps the method's handle in a proxy implementing the given interface.
    public static <T> T asInterface(Class<T> type, Method method) {
        // The interface type is checked before the method is unreflected. A null method is
        // reported by the check inside unreflect.
        Objects.requireNonNull(type, decode("PVC8hc"));
        // asInterfaceInstance requires a single-method interface and a handle convertible to its
        // method type. Example: Function with String.length gives a handle (String)int that adapts
        // to apply(Object)Object by casting the argument and boxing the result.
        return MethodHandleProxies.asInterfaceInstance(type, unreflectUnchecked(method));
    }

    public static <R> Supplier<R> asSupplier(Method method) {
        return asInterface(Supplier.class, method);
    }

    public static Method requireMethod(Method method) {
        Objects.requireNonNull(method, decode("PVC8ht"));
        return method;
    }

    public static MethodHandle unreflect(Method method)
            throws IllegalAccessException {
        // Access is checked for this lookup class unless the Method's accessible flag is set. A
        // method not reachable from MethodHandleAdapters makes unreflect throw
        // IllegalAccessException.
        MethodHandles.Lookup lkp = MethodHandles.lookup();
        Objects.requireNonNull(method, decode("PVC8hj"));

        return lkp.unreflect(method);
    }

    public static MethodHandle unreflectUnchecked(Method method) {
        try {
            MethodHandle methodHandle = unreflect(method);

            return methodHandle;
        } catch (IllegalAccessException e) {

            throw new UncheckedIllegalAccessException(e);
        }
    }
}
