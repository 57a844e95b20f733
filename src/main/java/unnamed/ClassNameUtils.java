package unnamed;

import java.util.Objects;

import runtime.strings.StringDecoder;

/**
 * Contains utility methods for converting Java classes and packages into qualified names
 * and paths.
 */
public class ClassNameUtils {
    /**
     * All members are static, so an instance serves no purpose.
     */
    @Deprecated
    public ClassNameUtils()
        {
        }

    /**
     * Converts dots to slashes in a name
     * @param name the name to convert
     */
    public static String dotsToSlashes(String name)
        {
        // Only '.' characters change: "a.b.C" becomes "a/b/C". A null name throws
        // NullPointerException with a decoded message.
        return Objects.requireNonNull(name, StringDecoder.decode("PVCd9G")).replace('.', '/');
        }

    /**
     * Converts slashes to dots in a name
     * @param name the name to convert
     */
    public static String slashesToDots(String name)
        {
        return Objects.requireNonNull(name, StringDecoder.decode("PVCd9y")).replace('/', '.');
        }

    /**
     * Returns a qualified class name for the given class, using the given class name
     * @param clazz         the class in which the class will reside
     * @param baseClassName the class name to use
     * @return a qualified class name for the class
     */
    public static String qualifyWithClassPackage(Class<?> clazz, String baseClassName)
        {
        // The class is checked and its package read before baseClassName is checked, so a null
        // class is reported first.
        return qualifyWithPackage(Objects.requireNonNull(clazz, StringDecoder.decode("PVCd9N")).getPackage(),
                Objects.requireNonNull(baseClassName, StringDecoder.decode("PVCd9p")));
        }

    /**
     * Returns a qualified class name for the given package, using the given class name
     * @param pkg a package
     * @param baseClassName the class name to use
     * @return a qualified class name for the class
     */
    public static String qualifyWithPackage(Package pkg, String baseClassName)
        {
        Objects.requireNonNull(pkg, StringDecoder.decode("PVCd90"));
        Objects.requireNonNull(baseClassName, StringDecoder.decode("PVCd96"));
        // Result is the package name, a decoded separator, then baseClassName unchanged.
        return pkg.getName()
                + StringDecoder.decode("PVCd9r")
                + baseClassName;
        }

    /**
     * Same argument order and checks as qualifyWithClassPackage, but produces a path.
     */
    public static String toPathForClass(Class<?> clazz, String baseClassName)
        {
        return toPathForPackage(Objects.requireNonNull(clazz, StringDecoder.decode("PVCd9D")).getPackage(),
                Objects.requireNonNull(baseClassName, StringDecoder.decode("PVCd9L")));
        }


    /**
     * Converts a package containing the indicated base class name to a path
     * @param pkg package
     * @param baseClassName class name
     * @return a path
     */
    public static String toPathForPackage(Package pkg, String baseClassName)
        {
        Objects.requireNonNull(pkg, StringDecoder.decode("PVCd9W"));
        Objects.requireNonNull(baseClassName, StringDecoder.decode("PVCd9Q"));
        // Only the package part is converted and dots inside baseClassName are kept; package "a.b"
        // gives "a/b", then the separator and the name.
        return dotsToSlashes(pkg.getName())
                + StringDecoder.decode("PVCd9z")
                + baseClassName;
        }
    }
