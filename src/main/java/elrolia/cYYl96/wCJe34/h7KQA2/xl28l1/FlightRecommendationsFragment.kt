/*
 * Fragment that lists recommended flight searches sent by its presenter. Each recommendation is
 * inflated into a cell and added to a container. A tap on a cell goes back to the presenter, which
 * calls showSearch. showSearch and showError forward to a listener that the host must assign
 * first.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import android.view.LayoutInflater
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import unnamed.BaseFragment
import unnamed.FlightRecommendationsBinding
import unnamed.FlightRecommendationsView
import unnamed.RecommendationCellHolder

class FlightRecommendationsFragment : BaseFragment(), FlightRecommendationsView {

    /**
     * These are callbacks to the host. Since listener is lateinit, forwarding before it is
     * assigned throws.
     */
    interface RecommendationListener {
        fun onSearchRequested(formInput: FlightSearchFormInput)
        fun onError(message: String)
    }

    override val layoutResId = R.layout.fragment_flight_recommendations

    private val viewBinding: FlightRecommendationsBinding by viewBinding(FlightRecommendationsBinding::bind)

    @InjectPresenter lateinit var presenter: FlightRecommendationsPresenter
    lateinit var listener: RecommendationListener

    override fun showRecommendations(recommendations: List<FlightRecommendation>) {
        // Clears earlier cells so that a repeated call replaces the list rather than appending to
        // it.
        viewBinding.container.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        recommendations.forEach { bind( layoutInflater = layoutInflater, recommendation = it) }

        viewBinding.empty.setVisibility(View.VISIBLE)
    }

    private fun bind(
        layoutInflater: LayoutInflater,
        recommendation: FlightRecommendation
    ) {
        // The cell is inflated with no parent and is attached by the addView call at the end.
        val view = layoutInflater.inflate(
            R.layout.widget_flightsearch_recommendation_cell,
            null
        )
        val holder = RecommendationCellHolder(view)
        holder.bind(recommendation)
        // Each listener captures its own recommendation, so a tap reports exactly that cell.
        view.setOnClickListener {
            presenter.onRecommendationSelected(recommendation)
        }
        viewBinding.container.addView(view)
    }

    override fun showSearch(formInput: FlightSearchFormInput) =
        listener.onSearchRequested(formInput)

    override fun showError(message: String) = listener.onError(message)

    override fun hideContent() = Unit

    override fun hideLoading() = Unit
}
