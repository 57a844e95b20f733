package unnamed

import com.travel.app.advisory.TravelAdvisoryDetailsPresenter
import com.travel.app.advisory.TravelAdvisoryListPresenter

/** The component's side that fills the advisory list and details presenters. */
interface AppGraph {
    interface PresenterInjector {
        fun injectListPresenter(presenter: TravelAdvisoryListPresenter)
        fun injectDetailsPresenter(presenter: TravelAdvisoryDetailsPresenter)
    }
}
