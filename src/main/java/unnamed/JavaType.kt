/*
 * Sealed type that exposes rawType, while the deprecated type() points callers to rawType().
 */
package unnamed

public sealed class JavaType {
    @Deprecated(message = "Use rawType instead", replaceWith = ReplaceWith(expression = "rawType()", imports = []))
    public abstract fun type(): RawType

    public abstract fun rawType(): RawType
}
