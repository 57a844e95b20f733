package renvoRix.j40Dc9.kbeXT6.g6nUU8

import androidx.core.app.b
import unnamed.ActivityHost
import unnamed.AdvisoryBinding

/**
 * Binds the advisory layout from the activity's view with the given id.
 */
class AdvisoryBindingFactory(
                val viewId: Int) : (ActivityHost) -> AdvisoryBinding {

    override fun invoke(activity: ActivityHost): AdvisoryBinding {
        // The view with viewId is fetched from the host activity and bound as it is. Nothing is
        // inflated here.
        val view=b.N(activity, viewId)
        return AdvisoryBinding.bind(view)
    }
}
