/*
 * Adds an injector for the alerts presenter to the app graph's component, because Moxy creates
 * that presenter outside the component.
 */
package unnamed

import com.travel.app.alert.AlertsPresenter

/**
 * The component's side that fills the presenters made by Moxy.
 */
interface Injection {
    /** Also the alert list's presenter's side (AppGraph.Component). */
    interface Component : AppGraph.Component {
        fun injectAlertsPresenter(presenter: AlertsPresenter)
    }
}
