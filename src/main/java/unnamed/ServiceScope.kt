package unnamed

/** The scope of the back-end services: one instance per component that makes them. */
@javax.inject.Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
