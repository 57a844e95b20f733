package unnamed

/** Marks a field that the fragment's component fills (FragmentComponent). */
@Target(AnnotationTarget.FIELD)
annotation class JE2
