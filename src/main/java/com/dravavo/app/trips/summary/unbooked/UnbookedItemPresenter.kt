/*
 * Opens a Bermuda URL for a trip event. It turns the event's group ids into one group id and
 * requests the URL for a decoded string followed by that id on an I/O thread. The result goes to
 * the view on the main thread, with progress shown while the request runs. A missing or empty id,
 * or a failed request, shows an error and is logged instead.
 */
package com.dravavo.app.trips.summary.unbooked

import Eb.w_2
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService
import com.dravavo.app.trips.model.response.event.TripEvent
import core.ui.mvp.base.BasePresenter
import data.BookingConfig
import data.EventMapper
import data.TripRepository
import errors.HttpErrors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.InjectViewState
import retrofit2.HttpException
import runtime.strings.EncodedStrings
import timber.log.Timber
import unbookeditem.UnbookedItemView

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    lateinit var bookingConfig: BookingConfig
    lateinit var bermudaService: BermudaService
    lateinit var euWebsiteService: EUWebsiteService
    lateinit var tripRepository: TripRepository
    lateinit var eventMapper: EventMapper

    init {
        val component = BasePresenter.app().component
        // Resolved for its side effects only; the instance is not kept.
        component.sessionStoreProvider.get()
        bookingConfig = component.bookingConfigProvider.get()
        bermudaService = component.bermudaServiceProvider.get()
        // Unlike the other fields, this one is built here from the API client and booking config
        // providers instead of being taken from a provider of its own.
        euWebsiteService = EUWebsiteService(
            component.apiClientProvider.get(),
            component.bookingConfigProvider.get()
        )
        tripRepository = component.tripRepositoryProvider.get()
        eventMapper = component.eventMapperProvider.get()
    }

    fun loadBermudaUrl(event: TripEvent) {
        // groupIds may be null, and then groupId is null.
        val groupId = event.groupIds?.let { w_2.s0(it) }
        // Null and empty ids both take the else branch.
        if (!groupId.isNullOrEmpty()) {
            disposables.add(
                bermudaService.getBermudaUrl(EncodedStrings.decode("45911") + groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgress() }
                    .doFinally { viewState.hideProgress() }
                    .subscribe({ url ->
                        viewState.openUrl(url)
                    }, { e ->
                        if (e is HttpException) {
                            // HTTP failures show a message taken from the exception by HttpErrors.
                            // Every other error passes null.
                            viewState.showError(HttpErrors.messageOf(e))
                        } else {
                            viewState.showError(null)
                        }
                        Timber.b(e, EncodedStrings.decode("45846"))
                    })
            )
        } else {
            // No request is made here. The view gets a null error and a log entry.
            viewState.showError(null)
            Timber.a(EncodedStrings.decode("45914"))
        }
    }
}
