package unnamed

import com.travel.app.alert.AlertsDetailsActivity

/**
 * Fills the injected fields of the screens built on BaseActivity2.
 */
interface ActivityComponent {
    fun injectInto(activity: AlertsDetailsActivity)
}
