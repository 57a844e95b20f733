package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import android.view.View
import androidx.core.app.ActivityCompat

// Binds the options layout from the view with the given id in the activity
class RootViewBinder(private val rootId: Int) : (ActivityHost) -> FlightSearchOptionsBinding {
    /**
     * Throws if the activity has no view with rootId, rather than binding to nothing.
     */
    override fun invoke(host: ActivityHost): FlightSearchOptionsBinding {
        val root = ActivityCompat.requireViewById<View>(host, rootId)
        return FlightSearchOptionsBinding.bind(root)
    }
}
