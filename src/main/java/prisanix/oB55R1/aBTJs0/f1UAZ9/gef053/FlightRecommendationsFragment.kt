/*
 * Renders a list of flight recommendations as tappable rows and relays the user's choice outward.
 * The presenter pushes data in through the view interface. A tapped row goes back to the
 * presenter, which answers with forwardSearch or forwardError. Those calls are handed to the
 * host's Callbacks, so handler must be assigned before any of them arrive.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import android.view.LayoutInflater
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import moxy.presenter.InjectPresenter
import unnamed.BaseFragment
import unnamed.FlightRecommendationCell
import unnamed.FlightRecommendationsBinding
import unnamed.FlightRecommendationsView

class FlightRecommendationsFragment : BaseFragment(), FlightRecommendationsView {
    val binding: FlightRecommendationsBinding by viewBinding(FlightRecommendationsBinding::bind)

    @InjectPresenter
    lateinit var presenter: FlightRecommendationsPresenter
    /**
     * Set by the host; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var handler: Callbacks

    interface Callbacks {
        fun onSearchRequested(formInput: FlightSearchForm)

        fun onError(message: String)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_flight_recommendations
    }

    override fun showRecommendations(recommendations: List<FlightRecommendation>) {
        // Clearing first keeps a repeated call from appending a second copy of every row.
        binding.recommendationsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (recommendation in recommendations) {
            val inflate = inflater.inflate(R.layout.widget_flightsearch_recommendation_cell, null)
            FlightRecommendationCell(inflate).bind(recommendation)
            inflate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    selectRecommendation(recommendation, view)
                }
            })
            binding.recommendationsContainer.addView(inflate)
        }
        // 0 is View.VISIBLE, and this call shows the section even when the list was empty.
        binding.recommendationsSection.setVisibility(0)
    }

    private fun selectRecommendation(recommendation: FlightRecommendation, view: View) {
        presenter.selectRecommendation(recommendation)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun forwardSearch(formInput: FlightSearchForm) {
        handler.onSearchRequested(formInput)
    }

    override fun forwardError(message: String) {
        handler.onError(message)
    }
}
