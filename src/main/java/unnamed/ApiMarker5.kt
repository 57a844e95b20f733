/*
 * Declares an opt-in marker annotation, kept in binary output, whose unopted use is an error.
 */
package unnamed

@ApiLevel(
    level = OptInLevel.ERROR
)
@ApplicableTargets(
    allowedTargets = [TargetKind.FUNCTION, TargetKind.PROPERTY, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER]
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiMarker5
