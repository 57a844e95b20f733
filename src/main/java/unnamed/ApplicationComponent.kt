/*
 * Exposes the shared AppConfig, AdvisoryRepository and AnalyticsManager to the advisory screens,
 * along with one named injector per advisory presenter.
 */
package unnamed

import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.advisory.AdvisoryPresenter
import com.travel.app.advisory.TravelerMessageDetailsPresenter
import elrolia.cYYl96.wCJe34.dT5c88.TravelerMessageListPresenter

/** The app's component as the advisory screens see it: their shared objects and injectors. */
interface ApplicationComponent {
    interface Impl {
        val appConfig: AppConfig
        val advisoryRepository: AdvisoryRepository
        val analytics: AnalyticsManager

        /**
         * These are named methods, not overloads, so each presenter's injector is picked by its
         * name.
         */
        fun injectAdvisoryPresenter(presenter: AdvisoryPresenter)
        fun injectAdvisoryBannerPresenter(presenter: AdvisoryBannerPresenter)
        fun injectTravelerMessageListPresenter(presenter: TravelerMessageListPresenter)
        fun injectTravelerMessageDetailsPresenter(presenter: TravelerMessageDetailsPresenter)
    }
}
