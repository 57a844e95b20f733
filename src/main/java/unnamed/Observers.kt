/*
 * Wraps a TextWatcher around one callback, so callers see only the text after each edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Hands each change of a text field's text on. */
object Observers {
    @JvmStatic
    fun observe(view: TextView, onChange: (Editable) -> Unit) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every change, including programmatic ones, and receives the field's own
            // Editable; the watcher is never removed here.
            override fun afterTextChanged(s: Editable) = onChange(s)
        })
    }
}
