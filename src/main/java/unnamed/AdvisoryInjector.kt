/*
 * Makes the advisory screens' shared objects once, when it is built, and fills presenters' fields
 * with them. Each inject method sets only what its presenter uses, so all presenters share one
 * repository, one analytics manager, one session store and one formatter. A presenter must go
 * through its inject method before it reads those fields.
 */
package unnamed

import android.content.Context
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.advisory.AdvisoryPresenter
import com.travel.app.advisory.TravelAdvisoryDetailsPresenter
import com.travel.app.advisory.TravelAdvisoryListPresenter
import com.travel.app.advisory.TravelerMessageDetailsPresenter
import elrolia.cYYl96.wCJe34.dT5c88.TravelerMessageListPresenter

/**
 * The advisory screens' objects, one of each, and the filling of their presenters' fields; the
 * app's component (DaggerAppComponent) holds one and hands its calls on to it.
 */
class AdvisoryInjector(context: Context) : ApplicationComponent.Impl, AppGraph.PresenterInjector {
    override val appConfig = AppConfig(context)
    override val advisoryRepository = AdvisoryRepository()
    override val analytics = AnalyticsManager()
    val delayProvider = DelayProvider()
    /**
     * The same SessionPreferences serves as the message list's sessionStore and as the message
     * details' companyRepository.
     */
    val sessionStore: SessionStore = SessionPreferences(context)
    val companyNameFormatter = CompanyNameFormatter()

    override fun injectAdvisoryPresenter(presenter: AdvisoryPresenter) {
        presenter.advisoryRepository = advisoryRepository
        presenter.analytics = analytics
    }

    override fun injectAdvisoryBannerPresenter(presenter: AdvisoryBannerPresenter) {
        // appConfig fills featureToggles, so the banner reads its toggles from the same AppConfig
        // the component exposes.
        presenter.featureToggles = appConfig
        presenter.advisoryRepository = advisoryRepository
        presenter.delayProvider = delayProvider
        presenter.analytics = analytics
    }

    override fun injectTravelerMessageListPresenter(presenter: TravelerMessageListPresenter) {
        presenter.repository = advisoryRepository
        presenter.textFormatter = companyNameFormatter
        presenter.sessionStore = sessionStore
        presenter.analyticsTracker = analytics
    }

    override fun injectTravelerMessageDetailsPresenter(presenter: TravelerMessageDetailsPresenter) {
        presenter.companyRepository = sessionStore
        presenter.companyNameFormatter = companyNameFormatter
        presenter.analytics = analytics
    }

    override fun injectListPresenter(presenter: TravelAdvisoryListPresenter) {
        presenter.repository = advisoryRepository
        presenter.tracker = analytics
    }

    /**
     * Only the tracker is set here; the details presenter gets no repository from this injector.
     */
    override fun injectDetailsPresenter(presenter: TravelAdvisoryDetailsPresenter) {
        presenter.tracker = analytics
    }
}
