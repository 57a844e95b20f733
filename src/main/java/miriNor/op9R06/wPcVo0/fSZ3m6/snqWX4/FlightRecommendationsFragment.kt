/*
 * Renders flight recommendations as clickable cells and passes the user's choice on to the hosting
 * screen. The Moxy-injected presenter calls showRecommendations, and each cell click goes back to
 * presenter.onRecommendationSelected. The presenter answers with startSearch, which this fragment
 * hands to listener. listener is lateinit, so the host must assign it before any cell is clicked
 * or an error is shown.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import android.view.LayoutInflater
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.flight.data.model.search.FlightRecommendation
import moxy.presenter.InjectPresenter
import unnamed.BaseFragment
import unnamed.FlightRecommendationsBinding
import unnamed.FlightRecommendationsView
import unnamed.RecommendationCellViewHolder

class FlightRecommendationsFragment : BaseFragment(), FlightRecommendationsView {

    @InjectPresenter
    lateinit var presenter: FlightRecommendationsPresenter

    lateinit var listener: Listener

    val viewBinding: FlightRecommendationsBinding by viewBinding(FlightRecommendationsBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_flight_recommendations

    override fun showRecommendations(recommendations: List<FlightRecommendation>) {
        // Clearing first makes a repeated call replace the cells instead of appending a second
        // copy of the list.
        viewBinding.recommendationsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (recommendation in recommendations) {
            // With a null parent the cell root's layout attributes are not applied, so the
            // container's default layout params are used when addView runs.
            val cellView =
                inflater.inflate(R.layout.widget_flightsearch_recommendation_cell, null)
            RecommendationCellViewHolder(cellView).bind(recommendation)
            cellView.setOnClickListener { presenter.onRecommendationSelected(recommendation) }
            viewBinding.recommendationsContainer.addView(cellView)
        }
        viewBinding.recommendationsSection.visibility = View.VISIBLE
    }

    override fun startSearch(formInput: FlightSearchParams) {
        listener.onSearchRequested(formInput)
    }

    override fun showError(message: String) {
        listener.onError(message)
    }

    override fun setupViews() = Unit

    override fun setupToolbar() = Unit

    interface Listener {
        fun onSearchRequested(formInput: FlightSearchParams)
        fun onError(message: String)
    }
}
