/*
 * Declares injectors for the alert list, the travel advisory list and details, and the airline
 * credit list presenters, in three separate nested interfaces. The advisory and credit methods
 * carry distinct names rather than overloading one inject.
 */
package unnamed

import com.travel.app.advisory.TravelAdvisoryDetailsPresenter
import com.travel.app.advisory.TravelAdvisoryListPresenter
import com.travel.app.flight.search.airlinecredits.AirlineCreditListPresenter

/** The component's side that fills the advisory list and details presenters, and the airline credit list's. */
interface AppGraph {
    /** The alert list's presenter. */
    interface Component {
        /**
         * Unlike the named methods of the other two interfaces, this one is an overload named
         * inject.
         */
        fun inject(presenter: com.travel.app.alert.AlertListPresenter)
    }

    interface PresenterInjector {
        fun injectListPresenter(presenter: TravelAdvisoryListPresenter)
        fun injectDetailsPresenter(presenter: TravelAdvisoryDetailsPresenter)
    }

    interface Injector {
        fun injectAirlineCreditListPresenter(presenter: AirlineCreditListPresenter)
    }
}
