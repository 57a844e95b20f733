package unnamed

import android.content.Context
import android.widget.ArrayAdapter

/** A spinner of fixed labels, given as string resources. */
class IconSpinnerAdapter(context: Context, labels: List<Int>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labels.map { context.getString(it) })
