package garroFen.l2IVA9.fop471.cNz9M4

import android.view.View
import androidx.core.app.ActivityCompat
import unnamed.ExpenseListBinding
import unnamed.GY
import unnamed.K84

/**
 * Binds the view with the given id of the activity
 */
class ViewBindingFactory(
    private val id: Int
) : (GY) -> K84 {
    override fun invoke(activity: GY): K84 {
        // requireViewById throws IllegalArgumentException when no view has this id, rather than
        // passing null to bind.
        val view: View = ActivityCompat.requireViewById(activity, id)
        return ExpenseListBinding.bind(view)
    }
}
