package unnamed

import android.content.Context
import com.dravavo.app.injection.DaggerAppComponent
import com.dravavo.app.manager.DravavoApplication

/** The app's component, reached from any context of the app. */
object AssistMeSessionProvider {
    @JvmStatic
    fun componentOf(context: Context): DaggerAppComponent =
        DravavoApplication.getComponent(context) as DaggerAppComponent
}
