/*
 * Reports analytics events through the injected AnalyticsManager held in formView, and on first
 * view attach tells the view which search tabs to show. Both injected fields are set in the init
 * block, so they are ready before any method runs. Each setup method sends an open event and then
 * one more event, which for two of them depends on a ConfigManager flag. The tab list is built in
 * a fixed order from config flags, shown, and then the optional constructor tab is selected.
 */
package renteLio.n1spo6.me9bK9.aLglM6

import iqdFo0.InjectViewState
import javax.inject.Inject
import com.travel.app.presentation.BasePresenter
import util.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.ConfigManager
import unnamed.DaggerAppComponent
import unnamed.SearchFormView
import unnamed.SearchMode

@InjectViewState
class SearchFormPresenter(@JvmField val tab: SearchMode? = null) : BasePresenter<SearchFormView>() {

    /**
     * Fills the lateinit fields during construction; the cast requires appComponent() to return
     * that injector type.
     */
    init {
        (appComponent() as DaggerAppComponent.Injector).injectSearchFormMembers(this)

    }

    @Inject
    lateinit var formView: AnalyticsManager
    @Inject
    lateinit var formModel: ConfigManager

    fun setupFlightFields() {
        formView.trackOpen(StringDecoder.decode("VhS"))
        formView.trackWarningSimple(StringDecoder.decode("VhE"))
    }

    fun setupHotelFields() {
        formView.trackOpen(StringDecoder.decode("Vhd"))
        formView.sendRecordOnly(StringDecoder.decode("Vh2"))
    }

    fun setupCarFields() {
        formView.trackOpen(StringDecoder.decode("Vhf"))
        // The second event is sent only while isHotelActive() is true; otherwise only the open
        // event goes out.
        if (formModel.isHotelActive()) {
            formView.trackSelectOnly(StringDecoder.decode("Vh9"))
        }
    }

    fun updateRoundTripLabel() {
        formView.trackOpen(StringDecoder.decode("Vhx"))
        // Exactly one of the two values is passed to trackFallback, chosen by isLocaleMatched().
        val value = if (formModel.isLocaleMatched()) {
            StringDecoder.decode("Vhu")
        } else {
            StringDecoder.decode("VhI")
        }
        formView.trackFallback(value)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Business logic: decide which tabs to show
        val activeTabs = mutableListOf<SearchMode>()
        if (formModel.isAirActive()) activeTabs.add(SearchMode.M)
        // SearchMode.N is added unconditionally, so the list is never empty; with only rail active
        // it is [N, O].
        activeTabs.add(SearchMode.N)
        if (formModel.isRailActive()) activeTabs.add(SearchMode.O)
        if (formModel.isCarActive()) activeTabs.add(SearchMode.P)

        // The list is shown before any selection, so selectTab runs after the tabs exist.
        viewState.showTabs(activeTabs)

        if (tab != null) {
            viewState.selectTab(tab)
        }
    }
}
