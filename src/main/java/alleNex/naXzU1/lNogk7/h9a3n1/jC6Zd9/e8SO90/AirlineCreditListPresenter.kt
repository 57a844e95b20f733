/*
 * Moxy presenter for the credit list. During construction, init injects the interactor from the DI
 * graph. When the view first attaches, the presenter subscribes to the interactor's status stream
 * and pushes the interactor's current credits to the view each time the status matches one decoded
 * value. The subscription goes through addDisposable.
 */
package alleNex.naXzU1.lNogk7.h9a3n1.jC6Zd9.e8SO90

import protection.strings.StringDecoder
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AirlineCreditInteractor
import unnamed.AirlineCreditListView
import unnamed.DiComponent
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.SchedulerProvider

@InjectViewState
class AirlineCreditListPresenter : BasePresenter<AirlineCreditListView>() {

    @Inject
    lateinit var interactor: AirlineCreditInteractor

    /**
     * The component must be a DiComponent.Graph, otherwise the cast fails while the presenter is
     * being built.
     */
    init {
        (getComponent() as DiComponent.Graph).inject(this)
    }

    fun subscribeToCredits() {
        // Shows the credits only when the interactor reports the expected status
        addDisposable(interactor.statusUpdates.subscribeOn(SchedulerProvider.io())
            .observeOn(IoScheduler.mainThread())
            .subscribe { status ->
                if (status == StringDecoder.decode("PSP"))
                    // The list is read from the interactor when each matching status arrives, so
                    // repeated matches send whatever the interactor holds at that moment.
                    viewState.showCredits(interactor.airlineCredits)
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToCredits()
    }
}
