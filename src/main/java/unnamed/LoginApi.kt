/*
 * Each call returns a Single that emits one AuthResponse or fails.
 */
package unnamed

import com.dravavo.app.entity.AuthResponse
import io.reactivex.Single

/**
 * The back end's password login.
 */
interface LoginApi {
    fun login(loginMap: Map<String, String?>, username: String): Single<AuthResponse>
}
