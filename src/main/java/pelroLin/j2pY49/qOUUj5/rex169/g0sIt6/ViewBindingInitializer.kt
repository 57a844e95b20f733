package pelroLin.j2pY49.qOUUj5.rex169.g0sIt6

import android.view.View
import androidx.core.app.ActivityCompat
import unnamed.ActivityHost
import unnamed.LayoutBinding
import unnamed.TripDetailsContentBinding

// Binds the view with the given id of the activity to the trip details content binding
class ViewBindingInitializer(private val id: Int) : (ActivityHost) -> LayoutBinding {
    override fun invoke(activity: ActivityHost): TripDetailsContentBinding {
        // requireViewById throws if the id is missing from the layout, so a wrong id fails at once
        // instead of returning a null binding.
        return ActivityCompat.requireViewById<View>(activity, id).let {
            TripDetailsContentBinding.bind(it)
        }
    }
}
