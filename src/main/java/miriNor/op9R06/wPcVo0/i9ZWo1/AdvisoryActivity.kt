/*
 * Hosts the advisory screen: a pager of tabs, one per AdvisoryTab item, each page a list fragment
 * for the same advisory id. The presenter is built from the int extra in the launching intent and
 * drives the view through callbacks: showAdvisoryTabs builds the adapter and links the pager to
 * the tab layout, hideTabs hides the tab strip, and refreshSelectedTab sends the current position
 * back to the presenter. The screen slides in from the bottom on create and slides out on finish.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.google.android.material.tabs.TabLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.AdvisoryBinding
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.B7
import unnamed.ScreenId
import unnamed.TabPagerAdapter
import unnamed.Tc6

class AdvisoryActivity : BaseActivity2(), AdvisoryView {

    companion object {
        /**
         * JvmStatic exposes this to Java callers as a static method; the id travels as an int
         * extra.
         */
        @JvmStatic
        fun createIntent(context: Context, advisoryId: Int): Intent = Intent(context, AdvisoryActivity::class.java)
                .putExtra(StringDecoder.decode("rEnrE"), advisoryId)
    }

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    /**
     * Moxy uses this method instead of a no-argument constructor, so the presenter gets the
     * advisory id, or -1 when the intent has no such extra.
     */
    @ProvidePresenter
    fun createPresenter(): AdvisoryPresenter {
        return AdvisoryPresenter(intent.getIntExtra(StringDecoder.decode("rEnE0"), -1))
    }

    override fun getScreenId() = ScreenId.Screen.ADVISORY

    /**
     * The lambda finds advisoryContainer with requireViewById, which throws if the view is not in
     * the hierarchy, so the binding depends on the layout set in onCreate.
     */
    private val binding: AdvisoryBinding by B7.i(this, Tc6.a()) { activity ->
        AdvisoryBinding.bind(ActivityCompat.requireViewById<View>(activity, R.id.advisoryContainer))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In each lifecycle method the helper runs before the super call, so it sees the event
        // before the base class does.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advisory)
        // Pairs with finish(), which plays the matching slide-out.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.X(false)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun setTitleResource(stringResource: Int) = setTitle(stringResource)

    override fun refreshSelectedTab() {
        // TabLayout returns -1 here when no tab is selected, and that value goes to the presenter
        // unchanged.
        val selectedTabPosition = binding.tabLayout.selectedTabPosition
        advisoryPresenter.onTabPositionSelected(selectedTabPosition)
    }

    /**
     * Page i shows items[i]; count, titles, fragments and tracking all index the same list, so
     * they stay in step.
     */
    private inner class TabsPagerAdapter(private val items: List<AdvisoryTab>, private val advisoryId: Int, fm: FragmentManager) : TabPagerAdapter(fm, 0) {
        override fun getCount() = items.size

        /**
         * The when expressions here and in getItem must be exhaustive, so a new AdvisoryTab value
         * will not compile until it is handled in both.
         */
        override fun getPageTitle(position: Int): CharSequence = getString(when (items[position]) {
            AdvisoryTab.TRAVEL_ADVISORIES -> AdvisoryTab.TRAVEL_ADVISORIES.title
            AdvisoryTab.TRAVELER_MESSAGES -> AdvisoryTab.TRAVELER_MESSAGES.title
        })

        override fun getItem(position: Int): Fragment = when (items[position]) {
            AdvisoryTab.TRAVEL_ADVISORIES -> TravelAdvisoryListFragment.newInstance(advisoryId)
            AdvisoryTab.TRAVELER_MESSAGES -> TravelerMessageListFragment.FACTORY.newInstance(advisoryId)
        }

        // Tells the presenter which kind of tab was selected
        fun loadTabData(position: Int) {
            when (items[position]) {
                AdvisoryTab.TRAVEL_ADVISORIES -> advisoryPresenter.trackAdvisoryViewed()
                AdvisoryTab.TRAVELER_MESSAGES -> advisoryPresenter.trackAdvisoryDismissed()
            }
        }
    }

    override fun hideTabs() {
        binding.tabLayout.visibility = View.GONE
    }

    override fun showAdvisoryTabs(tabs: List<AdvisoryTab>, advisoryId: Int) {
        // Each call builds a new adapter that replaces the old one, and setupWithViewPager then
        // rebuilds the tabs from its page titles.
        val adapter = TabsPagerAdapter(tabs, advisoryId, supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.h(object : TabLayout.f {
            // Only this callback does anything; it passes tab.k() as the position to loadTabData,
            // and the other two callbacks are empty.
            override fun a(tab: TabLayout.i) = adapter.loadTabData(tab.k())

            override fun b(tab: TabLayout.i) {

            }

            override fun c(tab: TabLayout.i) {

            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing also triggers the slide-out in the overridden finish().
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)

        return true
    }

    override fun finish() {
        super.finish()

        // This must follow super.finish(): 0 means no enter animation, and the exit slides down,
        // reversing the entry slide.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /**
     * Shows the generic service error string through the base class.
     */
    override fun showServiceError() = showErrorMessage(getString(R.string.general_service_error), false)
}
