/*
 * Turns a session's scope text into a set, so each scope check is a set lookup.
 */
package com.dravavo.app.entity

import constants.Scope

/** The scopes that the user's session grants (the sign-in answer's space-separated "scope"). */
class UserProfile(scope: String?) {
    /**
     * "a  b" gives {a, b}, because the empty piece left by the doubled space is dropped; a null
     * scope gives an empty set, so no check passes.
     */
    private val scopes: Set<String> = scope?.split(' ')?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    /** Whether the session has any of the scopes. */
    fun containsScope(wanted: List<Scope>): Boolean = wanted.any { it.value in scopes }
}
