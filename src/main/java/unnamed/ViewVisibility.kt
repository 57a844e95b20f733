/*
 * An extension behind the visibility helpers; hiding here always means GONE, never INVISIBLE.
 */
package unnamed

import android.view.View

/** Shows the view when visible is true, else takes it out of the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
