/*
 * Base of the web screens that get a token and a URL from their presenter. openCutover only passes
 * them on to onCutoverReady, where each screen decides how to load the page with the helpers
 * below.
 */
package unnamed

import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType

/**
 * A web page of the back end opened with the user's token (a cutover), for the screens that take
 * the token and the page's URL together once the presenter has them.
 */
abstract class CutoverWebActivity : BaseWebViewActivity() {

    /** The navigation drawer's entry of this screen; null where it has none. */
    abstract fun getCutoverEntryType(): ListItemType?

    /** The presenter has the user's token and the page: the screen opens it. */
    abstract fun onCutoverReady(authToken: String, cutoverUrl: String)

    override fun openCutover(authToken: String, cutoverUrl: String) = onCutoverReady(authToken, cutoverUrl)

    fun openCutover(url: String, title: String?, headers: Map<String, String>?, postData: ByteArray?) =
        loadUrl(url, title, headers, postData)

    /**
     * Builds the auth headers from the token, for a subclass to pass to openCutover along with a
     * URL.
     */
    fun withAuthToken(authToken: String): Map<String, String> = createAuthHeaders(authToken)
}
