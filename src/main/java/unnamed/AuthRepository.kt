/*
 * Declares suspending calls that load, validate and clear an Auth and count events since an id.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.auth.Auth

internal interface AuthRepository {
    suspend fun loadAuth(id: Boolean): Auth
    suspend fun validateAuth(result: Auth): Boolean
    suspend fun clearAuth()
    suspend fun countEventsSince(id: Boolean, lastEventId: String): Int
}
