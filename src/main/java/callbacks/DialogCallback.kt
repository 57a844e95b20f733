/*
 * Whichever button was pressed, the dialog is closed through the form presenter's view state
 * rather than through the dialog interface passed in.
 */
package callbacks

import android.content.DialogInterface
import com.dravavo.app.flight.search.FlightSearchFormFragment

/** The button of the form's message dialog: closes it through the presenter's view. */
class DialogCallback(private val fragment: FlightSearchFormFragment, private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.viewState.dismissDialog()
    }
}
