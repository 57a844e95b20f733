package unnamed

import android.content.Context
import com.travel.app.alert.AlertsDetailsActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.advisory.AdvisoryPresenter
import com.travel.app.advisory.TravelAdvisoryDetailsPresenter
import com.travel.app.advisory.TravelAdvisoryListPresenter
import com.travel.app.advisory.TravelerMessageDetailsPresenter
import elrolia.cYYl96.wCJe34.dT5c88.TravelerMessageListPresenter

/**
 * The application's component: one of each shared object, made on first use with the
 * application context, and the methods that fill the presenters' injected fields.
 */
interface ApplicationComponent {
    val appConfig: AppConfig
    val advisoryRepository: AdvisoryRepository
    val analytics: AnalyticsManager
    val delayProvider: DelayProvider

    class Impl(context: Context) : ApplicationComponent, AppGraph.PresenterInjector, ActivityComponent {
        override val appConfig = AppConfig(context)
        override val advisoryRepository = AdvisoryRepository()
        override val analytics = AnalyticsManager()
        override val delayProvider = DelayProvider()
        val sessionStore = SessionStore(context)
        val companyNameFormatter = CompanyNameFormatter()

        fun injectAdvisoryPresenter(presenter: AdvisoryPresenter) {
            presenter.advisoryRepository = advisoryRepository
            presenter.analytics = analytics
        }

        fun injectAdvisoryBannerPresenter(presenter: AdvisoryBannerPresenter) {
            presenter.featureToggles = appConfig
            presenter.advisoryRepository = advisoryRepository
            presenter.delayProvider = delayProvider
            presenter.analytics = analytics
        }

        fun injectTravelerMessageListPresenter(presenter: TravelerMessageListPresenter) {
            presenter.repository = advisoryRepository
            presenter.textFormatter = companyNameFormatter
            presenter.contextProvider = sessionStore
            presenter.analyticsTracker = analytics
        }

        fun injectTravelerMessageDetailsPresenter(presenter: TravelerMessageDetailsPresenter) {
            presenter.companyRepository = sessionStore
            presenter.companyNameFormatter = companyNameFormatter
            presenter.analytics = analytics
        }

        override fun injectInto(activity: AlertsDetailsActivity) {
            activity.router = Router()
        }

        override fun injectListPresenter(presenter: TravelAdvisoryListPresenter) {
            presenter.repository = advisoryRepository
            presenter.tracker = analytics
        }

        override fun injectDetailsPresenter(presenter: TravelAdvisoryDetailsPresenter) {
            presenter.tracker = analytics
        }
    }

    companion object {
        var instance: ApplicationComponent? = null
            private set

        @JvmStatic
        fun get(context: Context): ApplicationComponent = synchronized(this) {
            instance ?: Impl(context.applicationContext).also { instance = it }
        }
    }
}
