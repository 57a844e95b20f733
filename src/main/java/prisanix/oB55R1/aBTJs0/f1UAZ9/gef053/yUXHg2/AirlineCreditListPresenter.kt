/*
 * Keeps the credits screen in sync with `AirlineCreditsRepository`. On the first view attach it
 * subscribes to the repository's update stream and keeps the subscription through `addDisposable`.
 * A matching event makes it push the repository's current credit list to the view.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053.yUXHg2

import moxy.InjectViewState
import guard.strings.StringDecoder
import javax.inject.Inject
import unnamed.Di
import unnamed.AirlineCreditListView
import unnamed.AirlineCreditsRepository
import unnamed.AppComponent
import unnamed.w65
import com.travel.app.presenter.BasePresenter

@InjectViewState
class AirlineCreditListPresenter : BasePresenter<AirlineCreditListView>() {

    @Inject
    lateinit var creditsRepository: AirlineCreditsRepository
    init {
            (component() as AppComponent.PresenterComponent).inject(this)
        }

    /**
     * Only an event equal to the decoded key triggers a refresh; any other value, null included,
     * is ignored. The list comes from `creditsRepository.credits` at that moment, not from the
     * event.
     */
    private fun onCreditsEvent(eventType: String?) {
        when (eventType) {
            StringDecoder.decode("MsM") -> viewState.showCredits(creditsRepository.credits)
        }
    }
    /**
     * Each call adds another subscription, so calling it again besides `onFirstViewAttach`
     * delivers each update twice.
     */
    fun subscribeToCredits() {
        addDisposable(
            creditsRepository.creditsUpdates
                .subscribeOn(w65.d())
                .observeOn(Di.c())
                .subscribe { event -> onCreditsEvent(event) }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToCredits()
    }
}
