/*
 * Each adapter acts on one kind code. The two click listeners collapse a home screen sheet only
 * when built with kind 5, while the permission callback stores every answer whatever its kind.
 */
package navigation

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.dravavo.app.home.HomeActivity

/** The trip guide sheet's button ([kind] 5: closes the sheet). */
class ActivityClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 5) {
            activity.collapseTripGuideSheet()
        }
    }
}

/** The deep-link trip guide sheet's button ([kind] 5: closes the sheet). */
class ViewClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 5) {
            activity.collapseDeeplinkSheet()
        }
    }
}

/** The answer to the notification permission's request ([kind] 1: tracked). */
class PermissionResultCallback(private val kind: Int) : ActivityResultCallback<Boolean> {
    /**
     * Null until the first answer; only onActivityResult sets it, overwriting it on each answer.
     */
    var granted: Boolean? = null
        private set

    override fun onActivityResult(result: Boolean) {
        granted = result
    }
}
