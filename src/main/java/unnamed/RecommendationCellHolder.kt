/*
 * Fills a flight recommendation's cell: the route as text from a format string, and the trip's
 * dates.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.dravavo.app.R
import com.travel.app.flight.model.recommendation.search.FlightRecommendation

/** A recommendation's cell: its route and its dates. */
class RecommendationCellHolder(private val view: View) {
    fun bind(recommendation: FlightRecommendation) {
        view.findViewById<TextView>(R.id.recommendationRoute)!!.text =
            view.context.getString(R.string.flight_recommendation_route, recommendation.origin, recommendation.destination)
        // listOfNotNull drops a missing return date, so a one-way trip shows only its departure
        // date, with no dash.
        view.findViewById<TextView>(R.id.recommendationDates)!!.text = listOfNotNull(
            DateFormatter.formatDate(recommendation.departureDate),
            recommendation.returnDate?.let { DateFormatter.formatDate(it) }
        ).joinToString(" – ")
    }
}
