/*
 * Maps a class to the methods it declares itself through getDeclaredMethods, leaving out inherited
 * ones; the int constructor ignores its argument.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.function.Function;

public final class DeclaredMethodsFunction implements Function<Class<?>, Method[]> {

    public DeclaredMethodsFunction() {}

    @Override
    public final Method[] apply(Class<?> type) {
        return type.getDeclaredMethods();
    }

    public DeclaredMethodsFunction(int i) {}
}
