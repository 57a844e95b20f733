/*
 * Converts between a stored SessionEntity and the Salesforce messaging Auth model in both
 * directions, carrying the raw JWT, refresh token, last event id and authentication flag across
 * unchanged.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.auth.Auth

fun SessionEntity.toAuth(): Auth {
    return Auth.parseJwt(
        rawJwt,
        refreshToken,
        lastEventId,
        isAuthenticated
    )
}

fun Auth.toAuthState(): SessionEntity {
    return SessionEntity(
        rawJwt = rawJwt,
        refreshToken = refreshToken,
        lastEventId = lastEventId,
        isAuthenticated = isAuthenticated
    )
}
