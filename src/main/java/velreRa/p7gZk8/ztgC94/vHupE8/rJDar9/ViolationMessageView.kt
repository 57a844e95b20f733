/*
 * A linear layout that inflates the violation-message layout into itself when constructed.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.rJDar9

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dravavo.app.R

class ViolationMessageView(context: Context) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_violation_message, this)
    }
}
