/*
 * Acts only when built with kind 11: each non-null value opens the trip guide sheet with it, and
 * null values are skipped.
 */
package observers

import androidx.lifecycle.Observer
import com.dravavo.app.home.HomeActivity

/** The trip guide's page ([kind] 11): the home shows it in its sheet. */
class ActivityObserver(private val activity: HomeActivity, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (kind == 11 && value != null) {
            homescreen.TripGuideSheets.show(activity, value, false)
        }
    }
}
