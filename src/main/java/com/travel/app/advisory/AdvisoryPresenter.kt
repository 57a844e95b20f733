/*
 * Builds the tab list for an advisory detail screen from what the repository holds for one
 * advisoryId, and sends analytics for tab selection, viewing and the primary action.
 * onFirstViewAttach fills advisoryTypes, and trackTabSelected indexes into that list, so it must
 * run after attach with a position among the tabs shown. When neither advisories nor traveler
 * messages exist, the presenter logs an error and closes the screen instead of showing tabs.
 */
package com.travel.app.advisory

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.travel.app.presenter.BasePresenter
import com.travel.app.errors.MissingArgumentException
import javax.inject.Inject
import moxy.InjectViewState
import security.strings.StringDecoder
import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryType
import unnamed.AdvisoryView
import unnamed.AnalyticsManager
import unnamed.ApplicationComponent
import unnamed.Logger

@InjectViewState
class AdvisoryPresenter(
    private val advisoryId: Int
) : BasePresenter<AdvisoryView>() {
    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * The order of entries is the tab order, and trackTabSelected maps a tab position to an entry
     * by index.
     */
    private val advisoryTypes = mutableListOf<AdvisoryTab>()

    init {
        (appComponent() as ApplicationComponent.Impl).injectAdvisoryPresenter(this)
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val hasAdvisories = (this.advisoryRepository.getDestinationAdvisory(this.advisoryId)?.hasAdvisories() ?: false)
        // A stored traveler messages entry also enables the messages tab
        val hasTravelerMessages = (this.advisoryRepository.getTravelerMessages(this.advisoryId)?.hasMessages() ?: false) ||
            this.advisoryRepository.pendingTravelerMessages != null
        if (hasAdvisories && hasTravelerMessages) {
            this.advisoryTypes.addAll(listOf(AdvisoryTab.TRAVEL_ADVISORIES, AdvisoryTab.TRAVELER_MESSAGES))
        } else if (hasAdvisories) {
            this.advisoryTypes.add(AdvisoryTab.TRAVEL_ADVISORIES)
        } else if (hasTravelerMessages) {
            this.advisoryTypes.add(AdvisoryTab.TRAVELER_MESSAGES)
        } else {
            Logger.e(MissingArgumentException(StringDecoder.decode("wwxU6") + this.advisoryId))
            this.viewState.closeAdvisory()
            return
        }
        this.viewState.showTabs(this.advisoryTypes, this.advisoryId)
        // A single tab hides the tab bar and uses that tab's title. Two tabs for a
        // LOCATION_UPDATES advisory get the location-updates title. In any other case the title is
        // not set here.
        if (this.advisoryTypes.size == 1) {
            this.viewState.hideTabs()
            this.viewState.setTitleRes(this.advisoryTypes.first().titleRes)
        } else if (AdvisoryType.LOCATION_UPDATES == this.advisoryRepository.getAdvisoryInfo(this.advisoryId)?.type) {
            this.viewState.setTitleRes(R.string.location_updates)
        }
    }

    fun trackTabSelected(selectedTab: Int) {
        val advisory = this.advisoryRepository.getAdvisoryInfo(this.advisoryId)
        // The brand is null when there is no advisory info, and it is passed on as null.
        val brand = advisory?.brand()
        // A position outside advisoryTypes throws IndexOutOfBoundsException.
        val linkType = if (this.advisoryTypes.get(selectedTab) == AdvisoryTab.TRAVELER_MESSAGES) {
            StringDecoder.decode("wwxUB")
        } else {
            StringDecoder.decode("wwxUC")
        }
        this.analytics.trackTabSelection(brand, StringDecoder.decode("wwxUJ"), linkType)
    }

    fun trackAdvisoryViewed() {
        val advisory = this.advisoryRepository.getAdvisoryInfo(this.advisoryId)
        val brand = advisory?.brand()
        // The impression and the click share the same first decoded argument and differ only in
        // the link argument.
        this.analytics.trackImpression(brand, StringDecoder.decode("wwxUF"), StringDecoder.decode("wwxUZ"))
        this.analytics.trackClick(brand, StringDecoder.decode("wwxUF"), StringDecoder.decode("wwxUi"))
    }

    fun trackPrimaryActionClicked() {
        val advisory = this.advisoryRepository.getAdvisoryInfo(this.advisoryId)
        val brand = advisory?.brand()
        // Same pairing as trackAdvisoryViewed, with its own set of decoded arguments.
        this.analytics.trackImpression(brand, StringDecoder.decode("wwxUy"), StringDecoder.decode("wwxUu"))
        this.analytics.trackClick(brand, StringDecoder.decode("wwxUy"), StringDecoder.decode("wwxUI"))
    }
}
