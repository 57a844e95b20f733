/*
 * Binds the activity's content to an ExpenseLandingBinding by finding the view with the stored id;
 * requireViewById throws when no such view exists.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.ExpenseLandingBinding

class ActivityBindingInflater(
    private val id: Int,
) : (ComponentActivity) -> ViewBinding {

    override fun invoke(host: ComponentActivity): ViewBinding =
        ExpenseLandingBinding.bind(ActivityCompat.requireViewById<View>(host, id))
}
