/*
 * Visibility follows chatSettings alone: the entry shows once settings are assigned and hides
 * again if they are reset to null; chatConfiguration starts empty and does not affect it.
 */
package managers

import com.dravavo.app.helpcenter.model.response.ChatSettingsResponse

/**
 * The chat with an agent as the navigation offers it: the settings the back end gave for it (none
 * until they are loaded) and whether the action bar shows its entry.
 */
class ChatManager {
    var chatSettings: ChatSettingsResponse? = null

    /** The configuration the messaging client starts the conversation with. */
    var chatConfiguration: String = ""

    val isVisible: Boolean
        get() = chatSettings != null
}
