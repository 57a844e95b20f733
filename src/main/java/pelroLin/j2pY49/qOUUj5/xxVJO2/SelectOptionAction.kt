/*
 * Callback bound to one search panel that passes the received string and nullable option to the
 * view model's selectOption.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import com.dravavo.apollographql.fragment.ApiEGDSBasicOption

class SelectOptionAction(private val activity: ExpenseListActivity, private val panel: ExpenseSearch.Panel) : (String, ApiEGDSBasicOption?) -> Unit {
    override fun invoke(s: String, myChoices: ApiEGDSBasicOption?) {
        activity.bottomSheetViewModel.selectOption(panel, s, myChoices)
    }
}
