/*
 * Renders the menu sheet once the observed menu is non-null and emits nothing while it is null.
 * Actions triggered in the menu go to MenuActionHandler.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dravavo.apollographql.fragment.ApiEGDSMenu
import unnamed.MenuSheet
import unnamed.toMenuModel

class MenuContent(
        private var menu: State<ApiEGDSMenu?>,
        private var activity: HomeActivity
) {

    @Composable
    fun renderMenu() = menu.value?.let { apiMenu ->
        MenuSheet(
                apiMenu.toMenuModel(
                        activity,
                        onActionTriggered = MenuActionHandler(activity)::handleAction
                )
        )
    }
}
