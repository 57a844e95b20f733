package unnamed

/** Marks a parameter that is never null. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class eW3
