/*
 * Finds the expense list's compose view under a root view; requireViewById throws if the id is
 * absent.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.dravavo.app.R

/** The views of activity_expense_list: its root and the compose view that shows the list. */
class ExpenseListBinding(val root: View, val composeView: ComposeView)

object ExpenseListBinder {
    fun bind(root: View) = ExpenseListBinding(root, root.requireViewById(R.id.expense_list_compose))
}
