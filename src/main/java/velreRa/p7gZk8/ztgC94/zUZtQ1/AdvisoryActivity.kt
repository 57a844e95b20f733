/*
 * Shows advisory content in a modal screen with a tab pager, creating the presenter from an
 * integer id extra that defaults to -1. Through the view methods showTabs, hideTabs and showTitle,
 * the presenter decides between a tabbed layout and a hidden tab strip. showTabs builds a
 * TabsAdapter over the given tab list, links the tab strip to the pager and forwards tab
 * selections to the adapter, which reports each viewed tab to the presenter for tracking. The
 * screen slides in from the bottom on create, slides out on finish and offers a close item;
 * lifecycle callbacks notify ActivityLifecycleHelper first.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout
import com.travel.app.base.BaseMvpActivity
import guard.lifecycle.hooks.ActivityLifecycleHelper
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityAdvisoryBinding
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.AnalyticsPage
import unnamed.BaseFragmentPagerAdapter

class AdvisoryActivity : BaseMvpActivity(), AdvisoryView {
    companion object {
        /**
         * Assigned directly to the tab strip's visibility in hideTabs.
         */
        private const val HIDDEN_VISIBILITY = 8

        @JvmStatic
        fun newIntent(context: Context, advisoryId: Int): Intent {
            return Intent(context, AdvisoryActivity::class.java).apply {
                putExtra(StringDecoder.decode("qqV6H"), advisoryId)
            }
        }
    }

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    /**
     * Binds lazily to the advisoryContainer view, so it works only after onCreate has called
     * setContentView.
     */
    val binding by viewBinding(ActivityAdvisoryBinding::bind, R.id.advisoryContainer)

    /**
     * Declared inner so it can reach the activity's getString and advisoryPresenter. The list
     * order sets the page order, and every position indexes tabs, so a position outside 0 until
     * tabs.size throws.
     */
    inner class TabsAdapter(
        val tabs: List<AdvisoryTab>,
        val advisoryId: Int,
        fm: FragmentManager
    ) : BaseFragmentPagerAdapter(fm, 0) {
        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence {
            // Both tab kinds take their titleRes the same way. The when lists every enum case
            // without else, so a new AdvisoryTab value will not compile until it is handled here.
            val titleRes = when (tabs[position]) {
                AdvisoryTab.TRAVELER_MESSAGES -> tabs[position].titleRes
                AdvisoryTab.TRAVEL_ADVISORIES -> tabs[position].titleRes

            }
            return getString(titleRes)
        }

        override fun getItem(position: Int): Fragment {
            // Each page gets a new fragment for the same advisoryId; the tab kind picks the
            // traveler message list or the travel advisory list.
            return when (tabs[position]) {
                AdvisoryTab.TRAVELER_MESSAGES -> {
                    TravelerMessageListFragment.newInstance(advisoryId)
                }

                AdvisoryTab.TRAVEL_ADVISORIES -> {
                    TravelAdvisoryListFragment.newInstance(advisoryId)
                }
            }
        }

        // Maps a position to its tab kind and fires the matching tracking call; the tab listener
        // in showTabs calls it on selection.
        fun onTabPositionSelected(position: Int) = when (tabs[position]) {
            AdvisoryTab.TRAVELER_MESSAGES -> advisoryPresenter.trackMessagesViewed()
            AdvisoryTab.TRAVEL_ADVISORIES -> advisoryPresenter.trackAdvisoryViewed()

        }
    }

    override fun getTrackingScreen(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.ADVISORY
    }

    @ProvidePresenter
    fun createPresenter(): AdvisoryPresenter {
        // If the extra is absent, -1 is passed to the presenter unchanged.
        return AdvisoryPresenter(intent.getIntExtra(StringDecoder.decode("qqVV"), -1))
    }

    override fun showTitle(titleRes: Int) {
        setTitle(titleRes)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun hideTabs() {
        with(binding.tabLayout) { visibility = HIDDEN_VISIBILITY }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before anything touches binding. The slide-in animation is set on
        // every creation, including a recreation.
        setContentView(R.layout.activity_advisory)
        overridePendingTransition(
            R.anim.anim_slide_in_bottom,
            R.anim.anim_hold
        )
        supportActionBar?.X(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun showTabs(advisoryTabs: List<AdvisoryTab>, advisoryId: Int) {
        with(binding) {
            // Each call makes a new adapter and listener; setupWithViewPager then builds the tabs
            // from the adapter's page titles.
            val adapter = TabsAdapter(advisoryTabs, advisoryId, supportFragmentManager)
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            // Only the a callback does work, passing the value of tab.k() to the adapter as the
            // position; the other two are empty.
            tabLayout.h(object : TabLayout.f {
                override fun c(tab: TabLayout.h) {}

                override fun b(tab: TabLayout.h) {}

                override fun a(tab: TabLayout.h) {
                    adapter.onTabPositionSelected(tab.k())
                }
            })
        }
    }

    override fun showServiceError() {
        showError(getString(R.string.general_service_error), false)
    }

    override fun syncTabSelection() {
        // Reports the current selection to the presenter; selectedTabPosition is -1 when no tab is
        // selected.
        advisoryPresenter.onTabSelected(binding.tabLayout.selectedTabPosition)
    }
}
