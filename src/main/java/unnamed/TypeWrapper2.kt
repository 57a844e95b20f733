/*
 * Wraps another JavaType and forwards both raw-type queries to it, so the wrapper always reports
 * the wrapped type's raw type.
 */
package unnamed

internal class TypeWrapper2(
    val ofType: JavaType,
) : JavaType() {
    @Deprecated("Use rawType instead", replaceWith = ReplaceWith("rawType()"))
    override fun legacyRawType(): RawType = ofType.rawType()

    override fun rawType(): RawType = ofType.rawType()
}
