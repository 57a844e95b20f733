/*
 * Hosts the advisory screen, where a Moxy presenter built from an advisory id in the launch intent
 * drives the view through AdvisoryView callbacks. When the presenter calls showTabs, an inner
 * pager adapter turns each AdvisoryTab into a list fragment for that advisory and titles its tab.
 * AdvisoryTabListener sends tab selections back through the adapter to the presenter's tracking
 * calls. The screen slides up from the bottom on entry and back down on finish, and each lifecycle
 * step is reported to ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import protection.tracking.ActivityTracker
import protection.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.CutoverCallbacks
import unnamed.FragmentPagerAdapterBase
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

class AdvisoryActivity :
    BaseActivity2(),
    AdvisoryView
{
    // The binding comes from AdvisoryBindingFactory for R.id.advisoryContainer, and showTabs,
    // hideTabs and reportSelectedTab all go through it.
    val binding by ViewBindingDelegates.viewBinding(
            this,
            ViewBindingUtils.emptyCallback(),
            AdvisoryBindingFactory(R.id.advisoryContainer),
        )

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    override fun onCreate(savedInstanceState: Bundle?)
    {
        
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advisory)
        // The new screen slides in from the bottom while the previous one holds still, and finish
        // plays the reverse.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.X(false)
    }

    @ProvidePresenter
    fun providePresenter(): AdvisoryPresenter
    {
        // -1 is the id used when the intent carries no such int extra.
        return AdvisoryPresenter(intent.getIntExtra(StringDecoder.decode("WxIWX"), -1))
    }

    override fun showTabs(tabs: List<AdvisoryTab>, advisoryId: Int)
    {
        // Reads the delegated property once into a local for the three uses below.
        val binding = binding
        val pagerAdapter = AdvisoryPagerAdapter(tabs, advisoryId, supportFragmentManager)
        // The adapter must be set before setupWithViewPager, which fills the tab layout from the
        // adapter's page titles.
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.h(AdvisoryTabListener(pagerAdapter))
    }

    override fun hideTabs()
    {
        binding.tabLayout.visibility = View.GONE
    }

    override fun showServiceError()
    {
        showErrorDialog(
                getString(R.string.general_service_error),
            isCancelable = false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId)
        {
            R.id.close ->
            {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun reportSelectedTab()
    {
        // selectedTabPosition is -1 when no tab is selected, and that value is passed on
        // unchanged.
        val currentTab = binding.tabLayout.selectedTabPosition
        advisoryPresenter.onTabSelected(currentTab)
    }

    override fun finish()
    {
        super.finish()

        // This call must follow super.finish() to take effect. The 0 gives the activity underneath
        // no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun screenId(): CutoverCallbacks.ScreenId
    = CutoverCallbacks.ScreenId.ADVISORY

    override fun onDestroy()
    {
        
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause()
    {
        
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onResume()
    {
        
        ActivityTracker.onResume(this)
        super.onResume()
    }

    override fun setScreenTitle(@StringRes stringResource: Int)
    {
        setTitle(stringResource)
    }

    companion object
    {
        @JvmStatic
        fun createIntent(context: Context, advisoryId: Int): Intent
        {
            return Intent(context, AdvisoryActivity::class.java).apply {
                putExtra(StringDecoder.decode("WxIm"), advisoryId)
            }
        }
    }

    // The class is inner so that selectTab can reach the activity's advisoryPresenter. Every
    // method indexes tabs by position, which must lie in 0 until getCount(). The when expressions
    // are exhaustive over AdvisoryTab, so a new tab value will not compile until both getItem and
    // selectTab handle it.
    inner class AdvisoryPagerAdapter(
        private val tabs: List<AdvisoryTab>,
        private val advisoryId: Int,
        fragmentManager: FragmentManager,
    ) : FragmentPagerAdapterBase(fragmentManager, 0)
    {
        override fun getPageTitle(position: Int): CharSequence = getString(tabs[position].titleRes)

        override fun getItem(position: Int): Fragment = when (tabs[position])
        {
            // Both fragments get the same advisoryId, and only the tab decides which list type is
            // shown.
            AdvisoryTab.TRAVEL_ADVISORY -> TravelAdvisoryListFragment.newInstance(advisoryId)
            AdvisoryTab.TRAVELER_MESSAGE -> TravelerMessageListFragment.newInstance(advisoryId)
        }
        fun selectTab(tabPosition: Int) = when (tabs[tabPosition])
        {
            // Selecting the advisory tab records a view, while selecting the traveler-message tab
            // records a dismissal.
            AdvisoryTab.TRAVEL_ADVISORY -> advisoryPresenter.trackAdvisoryViewed()
            AdvisoryTab.TRAVELER_MESSAGE -> advisoryPresenter.trackAdvisoryDismissed()
        }

        override fun getCount(): Int = tabs.size
    }
}
