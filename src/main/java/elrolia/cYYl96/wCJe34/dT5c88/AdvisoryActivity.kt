/*
 * Shows an advisory as a modal screen with tabs, driven by a Moxy presenter through the
 * AdvisoryView callbacks. createIntent puts an advisory id into the launch intent, and
 * providePresenter reads an int extra to build the presenter. When the presenter calls showTabs, a
 * pager adapter maps each AdvisoryTab to a title and a fragment for that id, and a tab listener
 * sends selections back to the presenter. Each lifecycle callback reports to
 * ActivityLifecycleTracker before calling super, and opening and closing use bottom slide
 * animations.
 */
package elrolia.cYYl96.wCJe34.dT5c88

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
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import guard.lifecycle.ActivityLifecycleTracker
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityAdvisoryBinding
import unnamed.AdvisoryTab
import unnamed.AdvisoryTab.TRAVELER_MESSAGES
import unnamed.AdvisoryTab.TRAVEL_ADVISORY
import unnamed.AdvisoryView
import unnamed.ToolbarSettings
import unnamed.y71

class AdvisoryActivity : BaseActivity2(), AdvisoryView {
    /**
     * The binding targets advisoryContainer, so it works only after setContentView in onCreate has
     * inflated that view.
     */
    val binding by viewBinding(ActivityAdvisoryBinding::bind, R.id.advisoryContainer)

    companion object IntentLauncher {
        @JvmStatic
        fun createIntent(context: Context, advisoryId: Int): Intent {
            return Intent(context, AdvisoryActivity::class.java).putExtra(
                StringDecoder.decode("33qDt"),
                advisoryId
            )
        }
    }

    private inner class AdvisoryTabListener(val adapter: AdvisoryPagerAdapter) :
        TabLayout.OnTabSelectedListener {
        /**
         * Only a new selection is forwarded; unselecting or reselecting the current tab does
         * nothing.
         */
        override fun onTabSelected(tab: TabLayout.Tab) = adapter.selectTab(tab.position)

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * The AdvisoryTab at each index of items decides that position's title, fragment and selection
     * behaviour, so a position outside items throws from the list lookup.
     */
    private inner class AdvisoryPagerAdapter(
        private val items: List<AdvisoryTab>,
        private val advisoryId: Int,
        fragmentManager: FragmentManager
    ) : y71(fragmentManager, 0) {

        override fun e(): Int {
            return items.size
        }

        /**
         * The when covers both enum values, so every tab resolves to its own title resource
         * string.
         */
        override fun g(position: Int): CharSequence {
            return getString(
                when (items[position]) {
                    TRAVEL_ADVISORY -> TRAVEL_ADVISORY.titleResource
                    TRAVELER_MESSAGES -> TRAVELER_MESSAGES.titleResource
                }
            )
        }

        /**
         * Each fragment gets the same advisoryId, so both tabs show data for one advisory.
         */
        override fun v(position: Int): Fragment {
            return when (items[position]) {
                TRAVEL_ADVISORY -> TravelAdvisoryListFragment.newInstance(advisoryId)
                TRAVELER_MESSAGES -> TravelerMessageListFragment.newInstance(advisoryId)
            }
        }

        /**
         * Selecting the advisory tab calls onAdvisoryShown, and selecting the messages tab calls
         * trackEmptyState.
         */
        fun selectTab(position: Int) {
            when (items[position]) {
                TRAVEL_ADVISORY -> advisoryPresenter.onAdvisoryShown()
                TRAVELER_MESSAGES -> advisoryPresenter.trackEmptyState()
            }
        }
    }

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    override val toolbarConfig: ToolbarSettings.Mode
        get() = ToolbarSettings.Mode.MODAL

    override fun finish() {
        super.finish()
        // Called after super.finish, so this activity slides out to the bottom; the 0 gives no
        // enter animation to the screen underneath.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun showTabs(tabs: List<AdvisoryTab>, advisoryId: Int) = binding.run {
        val adapter = AdvisoryPagerAdapter(tabs, advisoryId, supportFragmentManager)
        advisoryTabsViewPager.adapter = adapter
        advisoryTabLayout.apply {
            setupWithViewPager(advisoryTabsViewPager)
            h(AdvisoryTabListener(adapter))
        }
        // run returns its last expression, so Unit makes the result match the Unit return type of
        // the view method.
        Unit
    }

    override fun hideTabs() = binding.advisoryTabLayout.run {
        visibility = View.GONE
    }

    /**
     * TabLayout gives -1 when no tab is selected, and the presenter receives that value as well.
     */
    override fun notifyTabSelected() = binding.advisoryTabLayout.selectedTabPosition.let {
        advisoryPresenter.onTabSelected(it)
    }

    override fun showTitle(stringResource: Int) = setTitle(stringResource)

    override fun showServiceError() = showError(getString(R.string.general_service_error), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before super.onCreate, and the other callbacks follow the same
        // order.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advisory)
        // The screen slides up from the bottom while the previous one holds still, matching the
        // exit in finish.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.Y(false)
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    @ProvidePresenter
    fun providePresenter(): AdvisoryPresenter {
        val advisoryId =
            intent.getIntExtra(StringDecoder.decode("33qgF"), -1)
        return AdvisoryPresenter(advisoryId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        // Returning true makes the inflated close menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item goes through finish, so the slide-out animation runs; any other item goes
        // to super.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
