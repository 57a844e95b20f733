/*
 * Decides what happens to a URL tapped in the cutover page. DeepLinkRepository resolves it, and a
 * resolved Search, TripRoute or TripsList link becomes the matching navigation call on the view.
 * Any URL that does not resolve is opened externally.
 */
package com.travel.app.advisory

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.DeepLink
import unnamed.DeepLinkRepository
import unnamed.GenericCutoverView
import unnamed.PresenterComponent
import unnamed.UrlResolution

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {
    @Inject
    lateinit var repository: DeepLinkRepository

    /**
     * Injecting in init sets repository before any handleUrl call. The cast throws
     * ClassCastException if component is not a PresenterComponent.Builder.
     */
    init {
        (component as PresenterComponent.Builder).inject(this)
    }

    /**
     * Returns false only for a resolved link that is none of the three handled kinds, so the page
     * may load it. An unresolved URL goes to openExternalUrl and still returns true.
     */
    fun handleUrl(url: String): Boolean {
        when (val resolution = repository.resolve(url)) {

            is UrlResolution.Resolved -> {
                when (val deepLink = resolution.deepLink) {
                    is DeepLink.Search -> {
                        viewState.navigateToSearch(deepLink.searchFormTab, deepLink.meetingId, deepLink.tripId)
                        return true
                    }
                    is DeepLink.TripRoute -> {
                        viewState.navigateToTripRouting(deepLink)
                        return true
                    }
                    is DeepLink.TripsList -> {
                        viewState.showTripsList(deepLink.tripsListType)
                        return true
                    }
                }
                return false
            }
            else -> {
                viewState.openExternalUrl(url)
                return true
            }
        }
    }
}
