/*
 * Shows flight recommendations as tappable cells and passes search and error requests from the
 * presenter on to a host-supplied Listener. The presenter calls showRecommendations. A tap on a
 * cell goes back to the presenter, which answers through onSearchRequested, and the fragment
 * forwards that to listener.onSearch. listener is lateinit, so the host must assign it before the
 * presenter calls onSearchRequested or showError, or an UninitializedPropertyAccessException is
 * thrown.
 */
package com.travel.app.flight.search

import android.view.LayoutInflater
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.flight.data.model.search.FlightRecommendation
import moxy.presenter.InjectPresenter
import unnamed.BaseFragment
import unnamed.FlightRecommendationsView
import unnamed.FragmentFlightRecommendationsBinding
import unnamed.RecommendationCellHolder

internal class FlightRecommendationsFragment : BaseFragment(), FlightRecommendationsView {

    val binding: FragmentFlightRecommendationsBinding by viewBinding(FragmentFlightRecommendationsBinding::bind)

    @InjectPresenter
    lateinit var presenter: FlightRecommendationsPresenter

    lateinit var listener: Listener

    override fun getLayoutId(): Int = R.layout.fragment_flight_recommendations

    override fun onViewReady() {
        // no-op
    }

    override fun onViewTornDown() {
        // no-op
    }

    override fun showRecommendations(recommendations: List<FlightRecommendation>) {
        // Clearing first means a repeated call replaces the cells instead of adding a second copy
        // of them.
        binding.recommendationsContainer.removeAllViews()

        val inflater = LayoutInflater.from(context)
        recommendations.forEach { recommendation ->
            val view = inflater.inflate(R.layout.widget_flightsearch_recommendation_cell, null)
            RecommendationCellHolder(view).bind(recommendation)
            // The lambda captures this loop's recommendation, so each cell reports its own item to
            // the presenter.
            view.setOnClickListener { presenter.onRecommendationSelected(recommendation) }
            binding.recommendationsContainer.addView(view)
        }
        // The content is made visible even for an empty list, in which case it shows no cells.
        binding.recommendationsContent.visibility = View.VISIBLE
    }

    override fun onSearchRequested(formInput: FlightFormData) {
        listener.onSearch(formInput)
    }

    override fun showError(message: String) {
        listener.onError(message)
    }

    interface Listener {
        fun onSearch(formInput: FlightFormData)
        fun onError(message: String)
    }
}
