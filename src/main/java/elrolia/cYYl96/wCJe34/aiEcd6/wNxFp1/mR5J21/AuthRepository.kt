/*
 * The result is an RxJava 3 Single: one AuthResponse or an error for each subscription.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

import com.dravavo.app.entity.AuthResponse
import io.reactivex.rxjava3.core.Single

/**
 * Signs the user in with the token that the company's SSO page hands back.
 */
interface AuthRepository {
    fun exchangeToken(token: String): Single<AuthResponse>
}
