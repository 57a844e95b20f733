package unnamed

/** The injection mark of the rail loading presenter's fields (javax.inject's). */
typealias JE2 = javax.inject.Inject
