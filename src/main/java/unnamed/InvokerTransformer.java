/*
 * Calls a named method by reflection on each input and returns that method's result. The create
 * methods check the name and that the parameter types and arguments agree, then pick a
 * constructor. transform looks the method up on the input's runtime class through
 * ReflectionAccess.getMethod on every call, so one transformer can serve inputs of different
 * classes that share a method signature. A missing method, an access failure or an exception
 * thrown by the invoked method is rethrown as FunctorException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.collections4.FunctorException;

import guard.reflect.ReflectionAccess;
import guard.strings.StringDecoder;

public class InvokerTransformer<I, O> implements Transformer<I, O> {

    public final String methodName;
    public final Class<?>[] parameterTypes;
    public final Object[] args;


    public static <I, O> Transformer<I, O> create(final String methodName) {
        if (methodName == null) {
            throw new NullPointerException(StringDecoder.decode("PVCSh2"));
        }
        return new InvokerTransformer<>(methodName);
    }

    public static <I, O> Transformer<I, O> create(final String methodName, final Class<?>[] paramTypes,
                                                  final Object[] args) {
        if (methodName == null) {
            throw new NullPointerException(StringDecoder.decode("PVCSh9"));
        }
        // Types and arguments must both be null, or both present with the same length; for
        // example, one type with two arguments is rejected.
        if (paramTypes == null && args != null
                || paramTypes != null && args == null
                || paramTypes != null && args != null && paramTypes.length != args.length) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCShf"));
        }
        // A null or empty type list gives the name-only form, which stores both arrays as null.
        if (paramTypes == null || paramTypes.length == 0) {
            return new InvokerTransformer<>(methodName);
        }
        return new InvokerTransformer<>(methodName, paramTypes, args);
    }


    public InvokerTransformer(final String methodName) {
        this.methodName = methodName;
        this.parameterTypes = null;
        this.args = null;
    }

    public InvokerTransformer(final String methodName, final Class<?>[] paramTypes, final Object[] args) {
        this.methodName = methodName;
        // Only the arrays are cloned, so later changes to the caller's arrays don't reach this
        // transformer, but the argument objects themselves are shared.
        this.parameterTypes = paramTypes != null ? paramTypes.clone() : null;
        this.args = args != null ? args.clone() : null;
    }


    @SuppressWarnings("unchecked")
    @Override
    public O transform(final Object input) {
        // A null input returns null without any reflection.
        if (input == null) {
            return null;
        }
        try {
            final Class<?> cls = input.getClass();
            final Method method = ReflectionAccess.getMethod(cls, methodName, parameterTypes);
            return (O) method.invoke(input, args);
        } catch (final NoSuchMethodException ex) {
            throw new FunctorException(StringDecoder.decode("PVCShu") + methodName + StringDecoder.decode("PVCShx") + input.getClass()
                    + StringDecoder.decode("PVCSh1"), 0);
        } catch (final IllegalAccessException ex) {
            throw new FunctorException(StringDecoder.decode("PVCShu") + methodName + StringDecoder.decode("PVCShx") + input.getClass()
                    + StringDecoder.decode("PVCSh3"), 0);
        } catch (final InvocationTargetException ex) {
            // Only this case passes the cause on, so the exception thrown inside the invoked
            // method stays reachable from the FunctorException.
            throw new FunctorException(StringDecoder.decode("PVCShu") + methodName + StringDecoder.decode("PVCShx") + input.getClass()
                    + StringDecoder.decode("PVCShI"), ex, 0);
        }
    }
}
