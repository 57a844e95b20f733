/*
 * Forwards menu actions to the activity's view model. The action may be null, and the view model
 * decides what to do with it.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiShowDialogAction

class MenuActionHandler(
        private var activity: HomeActivity
) {

    /**
     * Handle an [ApiAction] created from the [ApiEGDSMenu]
     */
    fun handleAction(apiAction: ApiAction?, showDialogAction: ApiShowDialogAction?) {
        activity.viewModel.handleAction(apiAction)
    }
}
