package unnamed

import com.travel.app.alert.AlertsPresenter

/**
 * The component's side that fills the presenters made by Moxy.
 */
interface Injection {
    interface Component {
        fun injectAlertsPresenter(presenter: AlertsPresenter)
    }
}
