/*
 * Shows an advisory screen whose presenter is built from an integer advisory id taken from the
 * launching intent. The presenter then drives the screen through the AdvisoryView callbacks:
 * title, tabs, hiding the tabs and errors. showTabs builds a pager adapter over the given tabs,
 * where each page is a list fragment for the same advisory id, and links the tab strip to the
 * pager. Tab tracking goes back to the presenter through the adapter's loadTabData. The screen
 * slides in from the bottom on create and slides out on finish.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import guard.strings.StringDecoder
import guard.lifecycle.hooks.ActivityHooks

import unnamed.ActivityAdvisoryBinding
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.Bb2
import unnamed.Tracking

import com.travel.app.base.BaseActivity

class AdvisoryActivity : BaseActivity(), AdvisoryView {

    /**
     * The binding resolves against the advisoryContainer view, so it can only be read after
     * setContentView has run in onCreate.
     */
    private val binding by viewBinding(ActivityAdvisoryBinding::bind, R.id.advisoryContainer)

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    @ProvidePresenter
    fun createPresenter() = AdvisoryPresenter(advisoryId = intent.getIntExtra(StringDecoder.decode("mmOC"), -1))

    override fun getScreen(): Tracking.Screen = Tracking.Screen.ADVISORY

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advisory)
        // This slide-in is paired with the slide-out in finish, so the screen opens and closes
        // along the same edge.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)

        supportActionBar?.X(false)
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item from menu_close is handled here; every other item goes to the
        // superclass.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun finish() {
        super.finish()
        // Because this override applies the slide-out, every call to finish gets the same exit
        // animation, including the close item.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun showTitleRes(stringResource: Int) {
        setTitle(stringResource)
    }

    override fun showTabs(tabs: List<AdvisoryTab>, advisoryId: Int) {
        with(binding) {
            // A new adapter is built on each call, and it uses this activity's
            // supportFragmentManager for its pages.
            val tabsAdapter = TabsAdapter(tabs, advisoryId, supportFragmentManager)
            viewPager.adapter = tabsAdapter
            tabNav.setupWithViewPager(viewPager)
            tabNav.h(object : TabLayout.f {
                override fun a(tab: TabLayout.Tab) {
                    // The value from tab.k() is used as an index into tabs, so it must lie within
                    // 0 until tabs.size.
                    tabsAdapter.loadTabData(tab.k())
                }

                override fun b(tab: TabLayout.Tab) {}

                override fun c(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun onTabRestored() {
        // TabLayout reports -1 when no tab is selected, and that value is passed to the presenter
        // unchanged.
        val position = binding.tabNav.selectedTabPosition
        advisoryPresenter.trackTabSelected(position)
    }

    override fun hideTabs() {
        binding.tabNav.visibility = View.GONE
    }

    override fun showError() {
        displayMessage(getString(R.string.general_service_error), false)
    }

    private inner class TabsAdapter(private val items: List<AdvisoryTab>, private val advisoryId: Int, fm: FragmentManager) : Bb2(fm, 0) {
        override fun getCount(): Int = items.size

        /**
         * Both branches resolve to the tab's own titleRes, so the page title is always the string
         * for items[position].titleRes.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return getString(
                    when (items[position]) {
                        AdvisoryTab.TRAVEL_ADVISORIES -> AdvisoryTab.TRAVEL_ADVISORIES.titleRes
                        AdvisoryTab.TRAVELER_MESSAGES -> AdvisoryTab.TRAVELER_MESSAGES.titleRes
                    })
        }

        /**
         * Each page gets a new fragment for the same advisoryId. For tabs [TRAVEL_ADVISORIES,
         * TRAVELER_MESSAGES], page 0 is the advisory list and page 1 is the message list.
         */
        override fun getItem(position: Int): Fragment {
            return when (items[position]) {
                AdvisoryTab.TRAVEL_ADVISORIES -> TravelAdvisoryListFragment.newInstance(advisoryId)
                AdvisoryTab.TRAVELER_MESSAGES -> TravelerMessageListFragment.newInstance(advisoryId)
            }
        }

        /**
         * Maps a page position to the presenter's impression tracking: the first kind for
         * advisories, the alternate kind for traveler messages.
         */
        fun loadTabData(position: Int) {
            when (items[position]) {
                AdvisoryTab.TRAVEL_ADVISORIES -> advisoryPresenter.trackInitialImpression()
                AdvisoryTab.TRAVELER_MESSAGES -> advisoryPresenter.trackAlternateImpression()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, advisoryId: Int): Intent {
            val intent = Intent(context, AdvisoryActivity::class.java)
            intent.putExtra(StringDecoder.decode("mmOj"), advisoryId)
            return intent
        }
    }
}
