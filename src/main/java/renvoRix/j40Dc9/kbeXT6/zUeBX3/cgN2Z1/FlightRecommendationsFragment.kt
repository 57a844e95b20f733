/*
 * Renders a list of recommendations supplied by the presenter as tappable cells, and passes
 * presenter callbacks on to a host Listener. A tap on a cell goes to
 * presenter.onRecommendationSelected, which answers through onSearchParams, and the fragment hands
 * that answer to handler.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import android.view.LayoutInflater
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.flight.recommendation.model.search.RecommendationItem
import moxy.presenter.InjectPresenter
import unnamed.BaseFragment
import unnamed.FlightRecommendationsView
import unnamed.FragmentFlightRecommendationsBinding
import unnamed.RecommendationCellHolder

class FlightRecommendationsFragment : BaseFragment(),
    FlightRecommendationsView {

    @InjectPresenter
    lateinit var presenter: FlightRecommendationsPresenter

    /**
     * Must be assigned before the presenter calls onMessage or onSearchParams, because reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var handler: Listener

    interface Listener {
        fun onMessage(message: String)
        fun onSearchParams(formModel: FlightSearchForm)
    }

    val binding by viewBinding(FragmentFlightRecommendationsBinding::bind)

    override fun onDataReset() {}

    override fun getLayoutId() = R.layout.fragment_flight_recommendations

    override fun onEmptyResults() {
        // no-op
    }

    override fun showRecommendations(recommendations: List<RecommendationItem>) {
        // Clearing first makes a repeated call replace the cells instead of adding duplicates
        // under the old ones.
        binding.recommendationsList.removeAllViews()
        val inflater = LayoutInflater.from(context)
        recommendations.forEach { item ->
            val cell = inflater.inflate(R.layout.widget_flightsearch_recommendation_cell, null)
            RecommendationCellHolder(cell).bind(item)
            // Each listener captures its own item, so tapping the third cell reports the third
            // recommendation.
            cell.setOnClickListener { presenter.onRecommendationSelected(item) }
            binding.recommendationsList.addView(cell)
        }

        binding.recommendationsContainer.visibility = View.VISIBLE
    }

    override fun onMessage(message: String) {
        handler.onMessage(message)
    }

    override fun onSearchParams(formInput: FlightSearchForm) {
        handler.onSearchParams(formInput)
    }
}
