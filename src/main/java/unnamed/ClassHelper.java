/*
 * Probes for two classes by decoded names when the class loads and reports availability from the
 * results. forName wraps ReflectionUtils.classForName and returns null on any Throwable.
 */
package unnamed;

import crypto.reflect.ReflectionUtils;
import crypto.strings.StringDecoder;

public final class ClassHelper {
    public static boolean forceDisabled = false;

    public final static Class<?> cachedClass;

    public final static boolean hasSecondary;

    static {
        Class<?> clz = null;
        try {
            clz = ClassHelper.forName(StringDecoder.decode("PVCn6w"));
        } catch (Throwable ignored) {
        }
        cachedClass = clz;
        // forceDisabled is read here during static initialization, so setting it later does not
        // change hasSecondary.
        hasSecondary = !forceDisabled && ClassHelper.forName(StringDecoder.decode("PVCn6b")) != null;
    }

    public static <T> Class<T> forName(String className) {
        try {
            return (Class<T>) ReflectionUtils.classForName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Class<?> getCachedClass() {
        return cachedClass;
    }

    /**
     * True when forceDisabled is set, or when the first class was found and the second was not.
     */
    public static boolean isAvailable() {
        return forceDisabled || (cachedClass != null && !hasSecondary);
    }
}
