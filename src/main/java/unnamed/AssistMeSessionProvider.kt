/*
 * Gives any caller the app's component, cast to DaggerAppComponent.
 */
package unnamed

import android.content.Context
import com.dravavo.app.injection.DaggerAppComponent
import com.dravavo.app.manager.DravavoApplication

/** The app's component, reached from any context of the app. */
object AssistMeSessionProvider {
    /**
     * The cast throws ClassCastException if the application hands back a component of another
     * type.
     */
    @JvmStatic
    fun componentOf(context: Context): DaggerAppComponent =
        DravavoApplication.getComponent(context) as DaggerAppComponent

    /**
     * Returns this object itself, for Java callers that expect a getInstance.
     */
    @JvmStatic
    fun getInstance() = this

    /** The same component, for callers with no context at hand. */
    fun getComponent(): DaggerAppComponent = DravavoApplication.getComponent() as DaggerAppComponent
}
