package unnamed

/**
 * Navigation of the login presenter; the presenter holds it but calls none of it.
 */
interface Navigator
