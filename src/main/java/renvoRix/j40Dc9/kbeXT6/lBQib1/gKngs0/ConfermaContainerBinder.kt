package renvoRix.j40Dc9.kbeXT6.lBQib1.gKngs0

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ActivityHost
import unnamed.ConfermaBinding

/** Binds the view with the given id in the host activity. */
class ConfermaContainerBinder(
    val containerId: Int,
) : (ActivityHost) -> ConfermaBinding {

    /**
     * requireViewById throws if the host has no view with containerId, so binding must happen
     * after the layout is set.
     */
    override fun invoke(host: ActivityHost): ConfermaBinding {
        val view = ActivityCompat.requireViewById<View>(host, containerId)
        return ConfermaBinding.bind(view)
    }
}
