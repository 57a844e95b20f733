package garroFen.l2IVA9.fop471.tzTx05.o8dmk3

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ActivityCarDetailsBinding
import unnamed.ActivityHost

// Binds the activity's content under the given root view id.
class BindingFactory(
        val viewId: Int
) : (ActivityHost) -> ActivityCarDetailsBinding {
    /**
     * Throws if the view id is missing, so it must run after setContentView.
     */
    override fun invoke(activity: ActivityHost): ActivityCarDetailsBinding {
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        return ActivityCarDetailsBinding.bind(view)
    }
}
