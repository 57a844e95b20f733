/*
 * Ignores which button was pressed. For kind 1, any click requests POST_NOTIFICATIONS with request
 * code 1; any other kind does nothing.
 */
package dialogs

import android.content.DialogInterface
import com.dravavo.app.home.HomeActivity

/** The notification permission's explanation: "continue" ([kind] 1) asks for the permission. */
class DialogButtonListener(private val activity: HomeActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 1) {
            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }
}
