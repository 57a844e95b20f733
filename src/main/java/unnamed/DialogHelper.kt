/*
 * The ids tell the SSO error dialog and the what-is-SSO dialog apart.
 */
package unnamed

/**
 * The dialogs of the login screens, told apart when their button is pressed.
 */
object DialogHelper {
    enum class DialogId {
        SSO_VANITY_ERROR,
        WHAT_IS_SSO
    }
}
