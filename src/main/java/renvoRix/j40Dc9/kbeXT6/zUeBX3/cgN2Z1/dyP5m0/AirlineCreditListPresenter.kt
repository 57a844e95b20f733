/*
 * Subscribes to the credits model's updates on the first view attach and pushes the model's
 * current credit list to the view when a matching update value arrives.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1.dyP5m0

import com.travel.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import runtime.strings.StringDecoder

import unnamed.AirlineCreditListModel
import unnamed.AirlineCreditListView
import unnamed.AppComponents
import unnamed.BackgroundSchedulers
import unnamed.MainSchedulers

@InjectViewState
class AirlineCreditListPresenter : BasePresenter<AirlineCreditListView>() {

    @Inject
    internal lateinit var credits: AirlineCreditListModel

    init {
        (appComponentBuilder as AppComponents.AppComponentBuilder).inject(this)
    }

    /**
     * Only the one decoded value triggers a refresh. Every other value, null included, is ignored,
     * and the list is read from the model, not from the event.
     */
    private fun onCreditsChanged(data: String?) = when (data) {
        StringDecoder.decode("xIG") -> viewState.showAirlineCredits(credits.airlineCredits)
        else -> Unit
    }

    private fun loadCredits() {
        // The updates are subscribed on the io scheduler and delivered on the main thread, and the
        // disposable is registered with the presenter.
        addDisposable(credits.updates.subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(::onCreditsChanged)
        )
    }

    /**
     * Runs once per presenter, so only one subscription is created.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCredits()
    }

}
