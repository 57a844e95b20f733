package unnamed

/** The injection mark of the app's fields (javax.inject's). */
typealias Inject = javax.inject.Inject
