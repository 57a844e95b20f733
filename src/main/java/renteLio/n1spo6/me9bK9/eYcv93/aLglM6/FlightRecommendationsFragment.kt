/*
 * Shows the recommendations that FlightRecommendationsPresenter sends it, one inflated cell per
 * item, and passes cell clicks back to that presenter. The presenter answers through
 * onSearchFormInput, which this fragment forwards to the Callbacks handler, and it forwards errors
 * the same way. The handler must be assigned before the presenter makes either call.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6

import android.view.LayoutInflater
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.RecommendationItem
import moxy.presenter.InjectPresenter
import unnamed.BaseFragment
import unnamed.FlightRecommendationsView
import unnamed.FragmentFlightRecommendationsBinding
import unnamed.RecommendationCellHolder

class FlightRecommendationsFragment : BaseFragment(), FlightRecommendationsView {
    @InjectPresenter
    lateinit var presenter: FlightRecommendationsPresenter
    /**
     * Must be set by the host before any view callback arrives; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var handler: Callbacks

    val binding by viewBinding(FragmentFlightRecommendationsBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_flight_recommendations

    override fun setUpViews() {
        // Nothing to do
    }

    override fun setUpListeners() {
        // Nothing to do
    }

    override fun showError(message: String) = handler.showError(message)
    override fun showRecommendations(recommendations: List<RecommendationItem>) {
        // Emptied first so that a repeated call replaces the cells instead of appending a second
        // set.
        binding.recommendations.removeAllViews()

        val inflater = LayoutInflater.from(context)
        recommendations.forEach { recommendation ->
            val view = inflater.inflate(R.layout.widget_flightsearch_recommendation_cell, null)
            RecommendationCellHolder(view).bind(recommendation)
            // Each listener captures its own loop item, so a tap reports the recommendation drawn
            // in that cell.
            view.setOnClickListener {
                presenter.onRecommendationSelected(recommendation)
            }

            binding.recommendations.addView(view)
        }

        // This method only ever makes the section visible, so it stays in whatever state the
        // layout gives it until a non-empty list arrives.
        binding.results.visibility = View.VISIBLE
    }

    override fun onSearchFormInput(formInput: FlightSearchFormModel) = handler.onSearchFormInput(formInput)

    interface Callbacks {
        fun onSearchFormInput(formInput: FlightSearchFormModel)
        fun showError(message: String)
    }
}
