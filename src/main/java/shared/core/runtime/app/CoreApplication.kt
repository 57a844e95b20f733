/*
 * Nothing is stored: context and configManager read from DravavoApplication on every call, and
 * instance returns the object itself for Java callers.
 */
package shared.core.runtime.app

import android.content.Context
import com.dravavo.app.manager.DravavoApplication
import managers.ConfigManager

/** The running application as the navigation reaches it: its context and configuration. */
object CoreApplication {
    @JvmStatic
    val context: Context
        get() = DravavoApplication.getContext()

    @JvmStatic
    fun instance(): CoreApplication = this

    fun configManager(): ConfigManager = DravavoApplication.getComponent(context).navigationConfig
}
