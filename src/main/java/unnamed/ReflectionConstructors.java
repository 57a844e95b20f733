package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import crypto.strings.StringDecoder;

/**
 * Helper methods around functionality in {@link Constructor} and {@link Constructor#newInstance(Object...)}. Includes methods to:
 * 
 * Attempt to find a public constructor on a class.
 * 
 * Instantiate objects given a set of constructor arguments.
 */
public class ReflectionConstructors {

    /**
     * Constructor.
     */
    @Deprecated
    public ReflectionConstructors() {
        super();
    }

    /**
     * Finds an accessible public constructor that exactly matches the supplied parameter types, or null.
     *
     * @param <T>            the type to which the constructor belongs.
     * @param type           the type to which the constructor belongs.
     * @param parameterTypes the types of the constructor parameters.
     * @return the constructor that accepts the specified parameter types, or null.
     */
    public static <T> Constructor<T> getPublicConstructor(final Class<T> type, final Class<?>... parameterTypes) {
        // A null type throws NullPointerException before any lookup.
        Objects.requireNonNull(type, StringDecoder.decode("PVCM3d"));
        try {
            // getConstructor matches only public constructors with exactly these parameter types.
            // checkAccessible then turns a match into null unless it passes both of its checks.
            return checkAccessible(type.getConstructor(parameterTypes));
        } catch (final NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Checks if the constructor is accessible.
     *
     * @param <T>         the type to which the constructor belongs.
     * @param constructor the constructor to check for accessibility.
     * @return the supplied constructor or null if it is not accessible.
     */
    public static <T> Constructor<T> checkAccessible(final Constructor<T> constructor) {
        Objects.requireNonNull(constructor, StringDecoder.decode("PVCM32"));
        // Passes a constructor only when ReflectionUtils.isAccessible accepts it and its class and
        // every enclosing class are public. Failure gives null, never an exception.
        return ReflectionUtils.isAccessible(constructor) && isStaticNestedChain(constructor.getDeclaringClass()) ?
                constructor : null;
    }

    /**
     * Finds an accessible constructor for the given {@link Class} and parameter types, or null if none is available.
     *
     * @param <T>            the type to be constructed by the constructor.
     * @param type           the type to be constructed by the constructor.
     * @param parameterTypes the parameter types to match.
     * @return the constructor, null if no matching accessible constructor could be found.
     */
    public static <T> Constructor<T> findConstructor(final Class<T> type, final Class<?>... parameterTypes) {
        Objects.requireNonNull(type, StringDecoder.decode("PVCM3f"));
        try {
            // An exact public match is tried first. The loop below runs only when none exists.
            return ReflectionUtils.makeAccessible(type.getConstructor(parameterTypes));
        } catch (final NoSuchMethodException e) {
            // ok, we'll find another way
        }

        // then step through all public constructors looking for one matching the parameters

        Constructor<T> result = null;

        // Only public constructors are scanned. A candidate must satisfy isMatching and survive
        // checkAccessible. getConstructors returns them in no particular order, so ties go to
        // whichever comes first.
        for (final Constructor<?> constructor : type.getConstructors()) {
            // compare all public constructors
            if (ReflectionUtils.isMatching(constructor, parameterTypes)) {
                @SuppressWarnings("unchecked")
                final Constructor<T> constructorWithGenericTypes = (Constructor<T>) constructor;
                // keep the closest fit
                final Constructor<T> checked = checkAccessible(constructorWithGenericTypes);
                if (checked != null) {
                    ReflectionUtils.makeAccessible(checked);
                    // The first accepted candidate is kept. A later one replaces it only when
                    // compareFit is negative, meaning it fits the parameter types more closely.
                    if (result == null || ReflectionUtils.compareFit(checked, result, parameterTypes) < 0) {
                        result = checked;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates a new instance of the given {@link Class} using the best matching accessible constructor.
     *
     * @param <T>  type of object to create.
     * @param type the type to instantiate.
     * @param args arguments to be passed to the constructor.
     * @return the initialized instance.
     * @throws NoSuchMethodException if it is impossible to determine a constructor.
     * @throws IllegalAccessException when the constructor is not accessible.
     * @throws InvocationTargetException when the underlying constructor throws an {@link Exception}.
     * @throws InstantiationException when the class cannot be instantiated.
     */
    public static <T> T newInstance(final Class<T> type, final Object... args)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // Null args count as no arguments, so the no-arg constructor is sought. Parameter types
        // come from the arguments' classes.
        final Object[] actuals = ArrayHelper.nullToDefault(args, ArrayHelper.EMPTY_OBJECTS);
        return newInstanceWithTypes(type, actuals, ClassHelper.toClasses(actuals));
    }

    /**
     * Creates a new instance of the given {@link Class} using the best matching accessible constructor.
     *
     * @param <T>            type of object to create.
     * @param type           the type to instantiate.
     * @param args           arguments to be passed to the constructor.
     * @param parameterTypes The constructor parameter types.
     * @return the initialized instance.
     * @throws NoSuchMethodException if it is impossible to determine a constructor.
     * @throws IllegalAccessException when the constructor is not accessible.
     * @throws InvocationTargetException when the underlying constructor throws an {@link Exception}.
     * @throws InstantiationException when the class cannot be instantiated.
     */
    public static <T> T newInstanceWithTypes(final Class<T> type, final Object[] args, final Class<?>[] parameterTypes)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        final Object[] actuals = ArrayHelper.nullToDefault(args, ArrayHelper.EMPTY_OBJECTS);
        // A null parameterTypes array counts as empty.
        final Constructor<T> ctor = findConstructor(type, ArrayHelper.nullToEmpty(parameterTypes));
        if (ctor == null) {
            throw new NoSuchMethodException(StringDecoder.decode("PVCM39") + type.getName());
        }
        // Constructor.newInstance expects the varargs portion as one array argument. wrapVarArgs
        // repacks the trailing arguments to match the declared parameter list.
        if (ctor.isVarArgs()) {
            final Class<?>[] ctorParameterTypes = ctor.getParameterTypes();
            final Object[] varArgs = ReflectionHelper.wrapVarArgs(actuals, ctorParameterTypes);
            return ctor.newInstance(varArgs);
        }
        return ctor.newInstance(actuals);
    }

    /**
     * Creates a new instance of the given {@link Class} using the public constructor that exactly matches the argument types.
     *
     * @param <T>  type of object to create.
     * @param type the type to instantiate.
     * @param args arguments to be passed to the constructor.
     * @return the initialized instance.
     * @throws NoSuchMethodException if it is impossible to determine a constructor.
     * @throws IllegalAccessException when the constructor is not accessible.
     * @throws InvocationTargetException when the underlying constructor throws an {@link Exception}.
     * @throws InstantiationException when the class cannot be instantiated.
     */
    public static <T> T newPublicInstance(final Class<T> type, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        final Object[] actuals = ArrayHelper.nullToDefault(args, ArrayHelper.EMPTY_OBJECTS);
        return newPublicInstanceWithTypes(type, actuals, ClassHelper.toClasses(actuals));
    }

    /**
     * Creates a new instance of the given {@link Class} using the public constructor that exactly matches the parameter types.
     *
     * @param <T>            type of object to create.
     * @param type           the type to instantiate.
     * @param args           arguments to be passed to the constructor.
     * @param parameterTypes The constructor parameter types.
     * @return the initialized instance.
     * @throws NoSuchMethodException if it is impossible to determine a constructor.
     * @throws IllegalAccessException when the constructor is not accessible.
     * @throws InvocationTargetException when the underlying constructor throws an {@link Exception}.
     * @throws InstantiationException when the class cannot be instantiated.
     */
    public static <T> T newPublicInstanceWithTypes(final Class<T> type, final Object[] args, final Class<?>[] parameterTypes)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        final Object[] actuals = ArrayHelper.nullToDefault(args, ArrayHelper.EMPTY_OBJECTS);
        // Only an exact public match is used: there is no closest-fit search and no varargs
        // repacking.
        final Constructor<T> ctor = getPublicConstructor(type, ArrayHelper.nullToEmpty(parameterTypes));
        if (ctor == null) {
            throw new NoSuchMethodException(StringDecoder.decode("PVCM3x") + type.getName());
        }
        return ctor.newInstance(actuals);
    }

    /**
     * Tells whether the class and all of its enclosing classes are public.
     *
     * @param type the class to check.
     * @return true if the class and every enclosing class is public.
     */
    public static boolean isStaticNestedChain(Class<?> type) {
        // Walks outward through enclosing classes until a top-level class returns null. Only
        // public visibility is checked at each level, so a public class nested in a non-public one
        // fails.
        while (type != null) {
            if (!ClassHelper.isPublic(type)) {
                return false;
            }
            type = type.getEnclosingClass();
        }
        return true;
    }
}
