package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60

/**
 * Exception thrown when there's an SSO error.
 */
class SSOException : RuntimeException()
