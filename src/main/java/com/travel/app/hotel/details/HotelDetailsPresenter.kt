/*
 * Presenter for the hotel details screen, which gets its auth session and URL provider by
 * injection in init. It builds the reviews URL when asked and, on the first view attach, tells the
 * view to show or hide the hotel's restrictions.
 */
package com.travel.app.hotel.details

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.AppComponent
import unnamed.AuthSession
import unnamed.HotelDetailsView
import unnamed.Inject
import unnamed.PreferenceStore

@InjectViewState
class HotelDetailsPresenter : BasePresenter<HotelDetailsView>() {

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var reviewUrlProvider: PreferenceStore

    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * The URL combines the property id with the signed-in user's id.
     */
    fun onReviewsClicked(propertyId: String) {
        val reviewsUrl = reviewUrlProvider.buildUrl(propertyId, authSession.getUserId())
        viewState.openReviews(reviewsUrl)
    }

    /**
     * When the session holds no hotel, neither show nor hide is called, so the view keeps its
     * layout state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        authSession.getHotel()?.run {
            if (!restrictions.isNullOrBlank()) {
                viewState.showRestrictions(restrictions)
            } else {
                viewState.hideRestrictions()
            }
        }
    }
}
