package account

import com.dravavo.app.manager.AuthManager

/** The signed-in account of a screen, on the app's session. */
class AccountRepository(val session: AuthManager)
