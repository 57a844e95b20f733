/*
 * Rebuilds the account map on each read. The signed-in user's entry comes first, built from the
 * session with blank strings for missing names, email and company. The added accounts follow in
 * insertion order. With nobody signed in, getAccounts, getAccount and getCompanyName all return
 * null.
 */
package managers

import com.dravavo.app.manager.AuthManager
import com.dravavo.app.user.model.UserAccountInfo

/**
 * The user's accounts by user id: the signed-in account, from the session, and the others the
 * user has added; cleared when the session ends.
 */
class AccountStore(private val authManager: AuthManager) {
    private val added = LinkedHashMap<Int, UserAccountInfo>()

    fun getAccounts(): Map<Int, UserAccountInfo>? {
        val user = authManager.currentUser() ?: return null
        val accounts = LinkedHashMap<Int, UserAccountInfo>()
        accounts[user.userId] = UserAccountInfo(
            firstName = user.firstName ?: "",
            lastName = user.lastName ?: "",
            email = user.email ?: "",
            posCode = "",
            companyName = user.companyName ?: "",
            userId = user.userId
        )
        // Added entries go in last, so an added account with the signed-in user's id overwrites
        // that entry.
        accounts.putAll(added)
        return accounts
    }

    fun getAccount(userId: Int): UserAccountInfo? = getAccounts()?.get(userId)

    fun getCompanyName(userId: Int): String? = getAccount(userId)?.companyName

    fun clear() {
        added.clear()
    }
}
