/*
 * Acts only when the observer was built with kind 12 and the new value is non-null; any other kind
 * or a null value does nothing.
 */
package callbacks

import androidx.lifecycle.Observer
import com.dravavo.app.home.HomeActivity

/** The trip guide's page that a link opened ([kind] 12): the home shows it in its link sheet. */
class ActivityCallbackObserver(private val activity: HomeActivity, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (kind == 12 && value != null) {
            homescreen.TripGuideSheets.show(activity, value, true)
        }
    }
}
