/*
 * Receives the inbox read-update response on the main thread; nothing in the response changes
 * presenter or view state.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import com.dravavo.app.entity.response.NotificationInboxUpdateResponse

import retrofit2.Response

internal object InboxUpdateCallback : (Response<NotificationInboxUpdateResponse>) -> Unit {
    override fun invoke(inboxUpdateResponse: Response<NotificationInboxUpdateResponse>) {
        // The update result is not used.
    }
}
