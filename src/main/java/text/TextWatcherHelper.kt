/*
 * Adds a TextWatcher to a TextView through one static call that Java can reach as
 * TextWatcherHelper.addTextChangedListener.
 */
package text

import android.text.TextWatcher
import android.widget.TextView

object TextWatcherHelper {
    @JvmStatic
    fun addTextChangedListener(view: TextView, watcher: TextWatcher) {
        view.addTextChangedListener(watcher)
    }
}
