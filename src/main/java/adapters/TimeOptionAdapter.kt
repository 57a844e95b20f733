/*
 * Resolves each string resource id to its text once, at construction, and uses the platform's
 * simple spinner layouts for both the closed row and the dropped-down rows.
 */
package adapters

import android.content.Context
import android.widget.ArrayAdapter

/** The spinner of a time's option (depart at, arrive by): one row a label, in the given order. */
class TimeOptionAdapter(context: Context, labels: List<Int>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labels.map { context.getString(it) }) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
