package unnamed

import android.content.Context
import android.widget.ArrayAdapter

/** A spinner of the given labels, in their order. */
class StringSpinnerAdapter(context: Context, labels: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, labels)
