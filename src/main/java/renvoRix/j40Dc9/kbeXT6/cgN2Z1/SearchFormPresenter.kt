/*
 * Drives a tabbed search form. On the first view attach it builds the visible tab list from
 * preference flags, shows it, and then selects the tab given to the constructor, if any. Each
 * action first hands the router a decoded screen string, then makes one router call with another
 * decoded string. In refreshDates and refreshTitle, preferences decide whether that call happens
 * or which string it gets.
 */
package renvoRix.j40Dc9.kbeXT6.cgN2Z1

import client.mobile.app.presenter.BasePresenter

import protect.strings.StringDecoder

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.AppComponent
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SearchFormView
import unnamed.SearchTab

@InjectViewState
class SearchFormPresenter(
    private val searchTab: SearchTab? = null
) : BasePresenter<SearchFormView>() {

    /**
     * Both fields are filled by the injection in init; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var router: SearchFormRouter
    @Inject lateinit var preferences: PreferenceStore

    init {
        // Fills the @Inject fields from the application component
        (component() as AppComponent.Injector)
            .inject(this)
    }

    fun resetForm() {
        router.setScreen(
            StringDecoder.decode("WWSo")
        )
        router.resetForm(
            StringDecoder.decode("WWSt")
        )
    }

    fun clearSearch() {
        router.setScreen(
            StringDecoder.decode("WWS3")
        )
        router.clearSearch(
            StringDecoder.decode("WWSg")
        )
    }

    fun refreshDates() {
        router.setScreen(
            StringDecoder.decode("WWSy")
        )

        // With the preference off, only the screen is set and no date refresh is requested.
        if (preferences.isDatesRefreshEnabled()) {
            router.refreshDates(
                StringDecoder.decode("WWSH")
            )
        }
    }

    fun refreshTitle() {
        router.setScreen(
            StringDecoder.decode("WWSG")
        )

        val title = when {
            preferences.isAlternateTitleEnabled() -> StringDecoder.decode("WWSp")
            else -> StringDecoder.decode("WWSz")
        }

        router.showTitle(title)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Tabs keep the fixed order FIRST, SECOND, THIRD, FOURTH. SECOND is added unconditionally,
        // so the list is never empty; with only the fourth flag on, it becomes [SECOND, FOURTH].
        val tabs = arrayListOf<SearchTab>()

        if (preferences.isFirstTabEnabled()) {
            tabs.add(SearchTab.FIRST)
        }

        tabs.add(SearchTab.SECOND)

        if (preferences.isThirdTabEnabled()) {
            tabs.add(SearchTab.THIRD)
        }

        if (preferences.isFourthTabEnabled()) {
            tabs.add(SearchTab.FOURTH)
        }

        viewState.showTabs(tabs)

        searchTab?.let {
            viewState.selectTab(it)
        }
    }
}
