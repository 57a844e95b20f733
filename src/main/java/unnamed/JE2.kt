package unnamed

/** Marks a field that the app's component fills (the presenters' and fragments' injected fields). */
@Target(AnnotationTarget.FIELD)
annotation class JE2
