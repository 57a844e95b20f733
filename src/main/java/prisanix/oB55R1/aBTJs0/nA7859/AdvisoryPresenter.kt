/*
 * Builds the tab list for an advisory screen from the repository's destination advisories and
 * traveler messages, and reports tab clicks and impressions to analytics. onFirstViewAttach fills
 * availableTabs once and passes it to the view. trackTabSelected reads that same list, so it
 * relies on the attach step having run first. When neither kind of content exists, the error is
 * logged and the view is dismissed with no tabs.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import androidx.annotation.VisibleForTesting

import com.dravavo.app.R

import javax.inject.Inject

import moxy.InjectViewState

import util.text.StringDecoder

import unnamed.AdvisoryRepository
import unnamed.AdvisorySource
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.DaggerAppComponent
import unnamed.Logger
import unnamed.Tracker

import com.travel.app.errors.MessageException
import com.travel.app.base.BasePresenter

/**
 * A presenter class that drives a component that displays destination advisories and traveler messages.
 */
@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int) : BasePresenter<AdvisoryView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var analyticsTracker: Tracker

    /**
     * Tabs in display order. A tab's position here is the index that trackTabSelected receives.
     * The list is only filled in onFirstViewAttach.
     */
    private val availableTabs = mutableListOf<AdvisoryTab>()

    init {
        (component() as DaggerAppComponent.AppComponentImpl).inject(this)
    }

    fun trackTabSelected(selectedTab: Int) {
        // advisoryType is null when the repository has no info for this id, and it is passed to
        // the tracker as is.
        val advisoryType = advisoryRepository.getAdvisoryInfo(advisoryId)?.trackingKey()
        // selectedTab must be a valid index into availableTabs. An empty list, before attach or
        // after dismissal, makes this lookup throw.
        val event = if (availableTabs[selectedTab] == AdvisoryTab.TRAVELER_MESSAGES) {
            StringDecoder.decode("mmOmF")
        } else {
            StringDecoder.decode("mmOmc")
        }
        analyticsTracker.trackClick(advisoryType, StringDecoder.decode("mmOm1"), event)
    }

    fun trackInitialImpression() {
        val advisoryType = advisoryRepository.getAdvisoryInfo(advisoryId)?.trackingKey()
        analyticsTracker.trackPageView(advisoryType, StringDecoder.decode("mmOm9"), StringDecoder.decode("mmOm7"))
        analyticsTracker.trackImpression(advisoryType, StringDecoder.decode("mmOm9"), StringDecoder.decode("mmOmS"))
    }

    fun trackAlternateImpression() {
        val advisoryType = advisoryRepository.getAdvisoryInfo(advisoryId)?.trackingKey()
        analyticsTracker.trackPageView(advisoryType, StringDecoder.decode("mmOmu"), StringDecoder.decode("mmOmD"))
        analyticsTracker.trackImpression(advisoryType, StringDecoder.decode("mmOmu"), StringDecoder.decode("mmOmv"))
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val hasDestAdvisories = advisoryRepository.getDestinationAdvisories(advisoryId)?.hasAdvisories() ?: false
        // A non-null pendingMessages counts as messages even when no loaded traveler messages
        // exist.
        val hasMessages = advisoryRepository.getTravelerMessages(advisoryId)?.hasMessages() ?: false ||
            advisoryRepository.pendingMessages != null
        when {
            // With both kinds of content there are two tabs, advisories first. Selecting index 1
            // is then tracked as traveler messages.
            hasDestAdvisories && hasMessages -> {
                availableTabs.addAll(listOf(AdvisoryTab.DESTINATION_ADVISORIES, AdvisoryTab.TRAVELER_MESSAGES))
            }
            hasDestAdvisories -> availableTabs.add(AdvisoryTab.DESTINATION_ADVISORIES)
            hasMessages -> availableTabs.add(AdvisoryTab.TRAVELER_MESSAGES)
            else -> {
                Logger.e(MessageException(StringDecoder.decode("mmOm4") + advisoryId))
                viewState.dismiss()
                return
            }
        }
        viewState.showTabs(availableTabs, advisoryId)

        // With one tab, the tab strip is hidden and that tab's title is used. With two, a title is
        // set only for location-update sources.
        if (availableTabs.size == 1) {
            viewState.hideTabs()
            viewState.setTitle(availableTabs.first().titleRes)
        } else if (AdvisorySource.LOCATION_UPDATES == this.advisoryRepository.getAdvisoryInfo(advisoryId)?.source) {
            viewState.setTitle(R.string.location_updates)
        }
    }
}
