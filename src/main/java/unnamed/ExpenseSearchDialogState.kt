/*
 * Immutable state for an expense search dialog: its titles, the search criteria it offers, and the
 * callbacks it invokes on close, dropdown change and clear.
 */
package unnamed

import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import com.dravavo.apollographql.fragment.ApiExpenseSearchPanel

data class ExpenseSearchDialogState(
    val title : String,
    val buttonTitle : String,
    val selectList : List<ApiExpenseSearchPanel.SearchCriteria>,
    val onCloseClickHandler: () -> Unit,
    val onDropdownSelectionChanged: (String , ApiEGDSBasicOption) -> Unit,
    val onClearButton: () -> Unit,
)
