/*
 * Shows one advisory as a tabbed pager that slides up from the bottom and slides back down when it
 * finishes. The presenter is built from the advisory id carried by the launching intent. It drives
 * the screen through the view methods: it sets the title, reports a service error, hides the
 * strip, or supplies the tab list. showTabs builds an adapter that maps each tab to a title and a
 * fragment, and routes tab selections back to the presenter. Lifecycle callbacks are mirrored to
 * ActivityLifecycleHelper.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.ActivityAdvisoryBinding
import unnamed.AnalyticsScreen
import unnamed.y71

class AdvisoryActivity : BaseActivity2(), AdvisoryView {

    val binding: ActivityAdvisoryBinding by viewBinding(ActivityAdvisoryBinding::bind, R.id.advisoryContainer)

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    override val screenName: AnalyticsScreen.ScreenName
        get() = AnalyticsScreen.ScreenName.ADVISORY

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is called before the superclass here, as it is in onDestroy, onResume and
        // onPause.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advisory)
        // The new screen slides in from the bottom while the screen beneath holds still.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        val actionBar = supportActionBar
        actionBar?.Y(false)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, and the exit slide reverses the entrance used in onCreate.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun showServiceError() {
        showMessage(getString(R.string.general_service_error),false)
    }

    override fun showTabs(tabs: List<AdvisoryTab>, advisoryId: Int) {
        val adapter = TabPagerAdapter(tabs, advisoryId, supportFragmentManager)
        binding.viewPager.adapter = adapter
        // This links the strip to the pager so that its tabs follow the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The value is passed on as an index into the same tab list that the adapter pages
                // over.
                adapter.notifyTabSelected(tab.k())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun hideTabs() {
        // Only the strip is hidden, and the pager stays visible.
        binding.tabLayout.visibility = View.GONE
    }

    override fun showTitle(@StringRes stringResource: Int) {
        setTitle(stringResource)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item goes through finish, so the slide-out animation above still plays.
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onTabChosen() {
        // TabLayout gives -1 when no tab is selected, and that value reaches the presenter
        // unchanged.
        val currentTab = binding.tabLayout.selectedTabPosition
        advisoryPresenter.reportSelectedTab(currentTab)
    }

    @ProvidePresenter
    fun createPresenter() : AdvisoryPresenter{
        // The extra key is decoded at runtime. If the extra is missing, -1 is passed to the
        // presenter.
        val advisoryId = intent.getIntExtra(StringDecoder.decode("112XJ"), -1)
        return AdvisoryPresenter(advisoryId)
    }

    /**
     * The adapter is an inner class so it can reach advisoryPresenter and the activity's
     * getString. The order of items sets the page order.
     */
    inner class TabPagerAdapter(
        val items: List<AdvisoryTab>,
        val advisoryId: Int,
        fragmentManager: FragmentManager)
        // 0 is the adapter's behavior flag
        : y71(fragmentManager, 0) {
        // page count
        override fun e(): Int = items.size

        // page title
        override fun g(position: Int): CharSequence {
            val item = items[position]
            // Each new AdvisoryTab value needs a branch here, in v and in notifyTabSelected.
            val titleResId: Int = when (item) {
                AdvisoryTab.TRAVEL -> AdvisoryTab.TRAVEL.titleRes
                AdvisoryTab.TRAVELER -> AdvisoryTab.TRAVELER.titleRes
            }
            return this@AdvisoryActivity.getString(titleResId)
        }

        // page fragment
        override fun v(position: Int): Fragment {
            val item = items[position]
            return when (item) {
                // Both fragment types receive the same advisoryId.
                AdvisoryTab.TRAVEL -> TravelAdvisoryListFragment.newInstance(advisoryId)
                AdvisoryTab.TRAVELER -> TravelerMessageListFragment.newInstance(advisoryId)
            }
        }

        fun notifyTabSelected(index: Int) {
            // An index outside items throws IndexOutOfBoundsException.
            when (items[index]) {
                AdvisoryTab.TRAVEL -> advisoryPresenter.onTravelAdvisoriesTabSelected()
                AdvisoryTab.TRAVELER -> advisoryPresenter.onTravelerMessagesTabSelected()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, advisoryId: Int): Intent {
            val intent = Intent(context, AdvisoryActivity::class.java)
            // For example, createIntent(context, 42) returns an intent whose int extra holds 42.
            intent.putExtra(StringDecoder.decode("1120w"), advisoryId)
            return intent
        }
    }
}
