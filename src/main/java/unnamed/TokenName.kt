/*
 * Annotation holding a token name for functions, property accessors or files. It is kept in
 * compiled binaries but is not visible to reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE,
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
internal annotation class TokenName(val name: String)
