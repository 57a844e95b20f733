package unnamed

/** Marks a field that the app's component fills (the presenters' and fragments' injected fields), or the constructor it makes a class with. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR)
annotation class JE2
