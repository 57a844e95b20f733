/*
 * Immutable value holding isAuthenticated and lastEventId, compared by value.
 */
package unnamed

data class SessionState(val isAuthenticated: Boolean, val lastEventId: String)
