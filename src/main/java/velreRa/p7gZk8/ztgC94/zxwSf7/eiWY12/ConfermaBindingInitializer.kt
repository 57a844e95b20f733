package velreRa.p7gZk8.ztgC94.zxwSf7.eiWY12

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ActivityConfermaBinding
import unnamed.ActivityHost

// Binds the view found under the given container id of the activity.
class ConfermaBindingInitializer(
    containerId: Int
) : Function1<ActivityHost, ActivityConfermaBinding> {
    /**
     * Holds the id of the root view that the generated binding attaches to.
     */
    private val containerId: Int

    init {
        this.containerId = containerId
    }

    /**
     * requireViewById throws when the host has no view with that id, so this only works after
     * setContentView has set the layout.
     */
    override fun invoke(host: ActivityHost): ActivityConfermaBinding {
        val view: View = ActivityCompat.requireViewById(host, containerId)
        return ActivityConfermaBinding.bind(view)
    }
}
