package events

import com.dravavo.app.common.interceptor.UrlResolution

/** Where the home sends the user. */
sealed class NavigationEvent {
    /** A link of the app (dravavo://...), of a push message or of the server's content. */
    data class OpenLink(val url: String) : NavigationEvent()

    /** A resolved link of the server's content. */
    data class Open(val resolution: UrlResolution) : NavigationEvent()

    /** A tab of the bottom navigation, by its menu item id. */
    data class OpenTab(val itemId: Int) : NavigationEvent()
}
