/*
 * Defines an opt-in marker: any use of a declaration annotated with ApiMarker6 is a compile error
 * unless the caller opts in, because the level is ERROR.
 */
package unnamed

/**
 * Marks declarations whose use requires an explicit opt-in.
 */
@SinceKotlin("1.8")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [
    AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.TYPEALIAS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
])
/**
 * BINARY retention stores the marker in compiled classes, so the opt-in check also applies in
 * other modules.
 */
internal annotation class ApiMarker6
