/*
 * Shows one user's airline credits in a RecyclerView. createIntent stores the user id as an Int
 * extra and providePresenter reads it back to build the presenter, which pushes credit lists into
 * showCredits and failures into showError. Each lifecycle callback reports to
 * ActivityEventDispatcher before calling super.
 */
package com.travel.app.flight.search.airlinecredits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.user.model.AirlineCreditViewModel
import com.travel.app.activity.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.tracking.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.AirlineCreditsAdapter
import unnamed.AirlineCreditListBinding
import unnamed.AirlineCreditListView
import unnamed.ScreenTracking

class AirlineCreditListActivity : BaseActivity2(), AirlineCreditListView {

    /**
     * Bound through the view with this id, so it is usable only after setContentView in onCreate.
     */
    private val binding by viewBinding(AirlineCreditListBinding::bind, R.id.airlineCreditsRecyclerView)
    /**
     * Created with the activity and attached to the list in onCreate; showCredits replaces its
     * data.
     */
    private val adapter = AirlineCreditsAdapter()

    @InjectPresenter
    lateinit var airlineCreditListPresenter: AirlineCreditListPresenter

    override fun showCredits(airlineCredits: List<AirlineCreditViewModel>) {
        adapter.setCredits(airlineCredits)

    }

    override fun showError() {
        // Delegates to the base class two-argument showError, always passing false as the second
        // argument.
        showError(StringDecoder.decode("UcD"), false)
    }

    @ProvidePresenter
    fun providePresenter(): AirlineCreditListPresenter {
        // The key matches the one written in createIntent; if the extra is missing the presenter
        // gets -1 as the user id.
        return AirlineCreditListPresenter(intent.getIntExtra(StringDecoder.decode("Uce"), -1))
    }

    override fun getScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.AIRLINE_CREDIT_LIST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_list)
        // Must follow setContentView, since the binding looks up the RecyclerView in the inflated
        // layout.
        binding.airlineCreditsRecyclerView.adapter = adapter
        binding.airlineCreditsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    companion object {

        @JvmField
        val SCREEN_TAG = StringDecoder.decode("Ucl")

        fun createIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, AirlineCreditListActivity::class.java)
            // Stored as an Int so getIntExtra in providePresenter reads it back under the same
            // key.
            intent.putExtra(StringDecoder.decode("Uce"), userId)
            return intent
        }
    }
}
