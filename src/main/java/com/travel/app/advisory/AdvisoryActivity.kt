/*
 * Shows an advisory screen whose content is driven by a Moxy presenter through the AdvisoryView
 * callbacks. The launching intent carries an advisory id, which createPresenter reads to build the
 * presenter. The presenter then calls back into showTabs, hideTabs, setTitleRes, showServiceError
 * or closeAdvisory. showTabs wires a TabPagerAdapter to the pager and tab layout, and each tab
 * selection is forwarded to one of the presenter's tracking methods. The screen slides up from the
 * bottom on open and slides back down on finish.
 */
package com.travel.app.advisory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout

import com.travel.app.activity.BaseActivity2

import support.strings.StringDecoder
import support.lifecycle.activity.ActivityEventDispatcher

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityAdvisoryBinding
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.ScreenTracking

class AdvisoryActivity : BaseActivity2(), AdvisoryView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, advisoryId: Int): Intent {
            return Intent(context, AdvisoryActivity::class.java).apply {
                // The key comes from StringDecoder.decode and must match the key createPresenter
                // reads back; otherwise the presenter gets -1.
                putExtra(StringDecoder.decode("wwxwO"), advisoryId)
            }
        }
    }

    @InjectPresenter
    lateinit var advisoryPresenter: AdvisoryPresenter

    val binding by viewBinding(ActivityAdvisoryBinding::bind, R.id.advisoryContainer)

    override val analyticsScreen = ScreenTracking.Screen.ADVISORY

    @ProvidePresenter
    fun createPresenter() = AdvisoryPresenter(intent.getIntExtra(StringDecoder.decode("wwxwO"), -1))

    override fun onCreate(savedInstanceState: Bundle?) {
        // All four lifecycle overrides notify ActivityEventDispatcher before calling the
        // superclass method.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advisory)
        // The screen slides in from the bottom while the previous screen holds still; finish plays
        // the matching slide-out.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is consumed here; every other item, including home, falls through to
        // the default handling.
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setTitleRes(stringResource: Int) {
        setTitle(stringResource)
    }

    override fun showTabs(tabs: List<AdvisoryTab>, advisoryId: Int) {
        val adapter = TabPagerAdapter(tabs, advisoryId, supportFragmentManager)

        binding.advisoryViewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first.
        binding.advisoryTabLayout.setupWithViewPager(binding.advisoryViewPager)
        binding.advisoryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions follow the same order as the adapter's tabs list, so the position
                // indexes straight into it.
                adapter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun closeAdvisory() {
        finish()
    }

    override fun hideTabs() {
        binding.advisoryTabLayout.visibility = View.GONE
    }

    override fun showServiceError() {
        showError(getString(R.string.general_service_error), false)
    }

    override fun notifyTabSelected() {
        val position: Int = binding.advisoryTabLayout.selectedTabPosition
        advisoryPresenter.trackTabSelected(position)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that this exit animation replaces the default one; the 0
        // means the screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /**
     * Declared inner so that it can reach the activity's getString and advisoryPresenter.
     */
    inner class TabPagerAdapter(
        private val tabs: List<AdvisoryTab>,
        private val advisoryId: Int,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, 0) {

        override fun getCount() = tabs.size

        override fun getPageTitle(position: Int): CharSequence {
            return when (tabs[position]) {
                AdvisoryTab.TRAVEL_ADVISORIES -> getString(AdvisoryTab.TRAVEL_ADVISORIES.titleRes)
                AdvisoryTab.TRAVELER_MESSAGES -> getString(AdvisoryTab.TRAVELER_MESSAGES.titleRes)
            }
        }

        override fun getItem(position: Int): Fragment {
            // Each tab gets its own list fragment, built with the same advisoryId. Because the
            // when covers every AdvisoryTab value, it needs no else branch.
            return when (tabs[position]) {
                AdvisoryTab.TRAVEL_ADVISORIES -> TravelAdvisoryListFragment.newInstance(advisoryId)
                AdvisoryTab.TRAVELER_MESSAGES -> TravelerMessageListFragment.newInstance(advisoryId)
            }
        }

        fun onTabSelected(position: Int) {
            // Selecting the travel advisories tab records an advisory view, while the traveler
            // messages tab records a primary action click.
            when (tabs[position]) {
                AdvisoryTab.TRAVEL_ADVISORIES -> advisoryPresenter.trackAdvisoryViewed()
                AdvisoryTab.TRAVELER_MESSAGES -> advisoryPresenter.trackPrimaryActionClicked()
            }
        }
    }
}
