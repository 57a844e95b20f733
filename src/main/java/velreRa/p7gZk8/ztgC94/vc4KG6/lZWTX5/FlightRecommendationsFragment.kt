/*
 * Renders the recommendations the presenter supplies as tappable cells and forwards search forms
 * and error messages to a host-supplied handler. A tap calls back into the presenter, which then
 * calls submitSearch here, and that reaches the handler.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.dravavo.app.R
import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import moxy.presenter.InjectPresenter
import unnamed.FlightRecommendationsView
import unnamed.FragmentFlightRecommendationsBinding
import unnamed.RecommendationCellBinder
import unnamed.SearchTabFragment
import unnamed.Tb2
import unnamed.Yw6

class FlightRecommendationsFragment : SearchTabFragment(), FlightRecommendationsView {

    @InjectPresenter
    lateinit var presenter: FlightRecommendationsPresenter

    /**
     * The binding lambda reads requireView(), so this property can be used only while the
     * fragment's view exists.
     */
    val binding: FragmentFlightRecommendationsBinding by Tb2.j(this, { fragment: Fragment ->
        FragmentFlightRecommendationsBinding.bind(fragment.requireView())
    }, Yw6.a())

    /**
     * Must be assigned before submitSearch or showError runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: ResultHandler

    override fun getLayoutId(): Int {
        return R.layout.fragment_flight_recommendations
    }

    override fun initViews() {}
    override fun initListeners() {}

    override fun submitSearch(formInput: FlightSearchFormInput) {
        handler.onFormSubmit(formInput)
    }

    override fun showError(message: String) {
        handler.onError(message)
    }

    override fun showRecommendations(recommendations: List<FlightRecommendation>) {
        // Clearing first keeps repeated calls from stacking duplicate cells.
        binding.recommendationsContainer.removeAllViews()

        val inflater = LayoutInflater.from(context)

        // Each cell is inflated with no parent, so the root layout params in the cell XML are not
        // applied, and addView gives the cell the container's default params.
        recommendations.forEach { recommendation ->
            val recommendationView = inflater
                    .inflate(R.layout.widget_flightsearch_recommendation_cell, null)
                    .also { RecommendationCellBinder(it).bind(recommendation) }

            // The listener captures this iteration's recommendation, so each cell reports its own
            // entry.
            recommendationView.setOnClickListener {
                presenter.onRecommendationSelected(recommendation)
            }
            binding.recommendationsContainer.addView(recommendationView)
        }

        // The section is made visible only after the cells are in place.
        binding.recommendationsLayout.setVisibility(View.VISIBLE)
    }

    interface ResultHandler {
        fun onFormSubmit(formInput: FlightSearchFormInput)
        fun onError(message: String)
    }

}
