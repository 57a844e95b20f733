/*
 * Shows a trip card that offers hotel searches based on past stays near the current trip. The
 * companion's findHotelSuggestions picks hotel names from past trips whose transit end lies within
 * range, and the adapter receives that list. bind fills in the date range, adds one clickable view
 * per suggestion followed by a see-all view, and wires the search button. Suggestion and search
 * clicks log an analytics event, then call searchHotel with the chosen name or with null.
 */
import android.location.Location
import android.view.LayoutInflater
import android.widget.TextView
import app.trip.model.HotelTripEvent
import app.core.data.trip.domain.model.event.hotel.HotelTrip
import com.dravavo.app.R
import crypto.strings.StringDecoder
import java.util.ArrayList

internal class HotelAttachPersonalizedCardAdapter(
    private val binding: HotelAttachPersonalizedCardBinding,
    private val hotelSuggestions: List<String>,
    tripEvent: HotelTripEvent
) : TripCardAdapter(binding.card, tripEvent) {
    
    companion object {
        const val MAX_DISTANCE_METERS = 30000
        const val MAX_SUGGESTIONS = 3

        /**
         * Returns null only when the input list is empty; otherwise it returns at most three
         * names, possibly none. Null entries and trips without an end location are skipped. For
         * example, with past trip ends 12 km, 45 km and 8 km away, the result holds the first and
         * third hotel names.
         */
        fun findHotelSuggestions(pastHotelTrips: List<HotelTrip?>, currentTrip: HotelTripEvent): List<String>? {
            if (pastHotelTrips.isEmpty()) return null
            // A coordinate of exactly 0.0 means the current trip has no usable location
            val hasTripLocation = currentTrip.latitude != 0.0 && currentTrip.longitude != 0.0
            val result = ArrayList<String>(MAX_SUGGESTIONS)
            for (pastTrip in pastHotelTrips) {
                if (pastTrip == null) continue
                // distanceBetween writes its result in meters into the first element of this
                // array, matching the meter limit used below.
                val distanceArray = FloatArray(1)
                val endLocation = pastTrip.transitEndLocation
                if (endLocation != null && hasTripLocation) {
                    Location.distanceBetween(
                        endLocation.latitude, endLocation.longitude,
                        currentTrip.latitude, currentTrip.longitude,
                        distanceArray
                    )
                    if (distanceArray[0] < MAX_DISTANCE_METERS) {
                        result.add(pastTrip.hotelName)
                    }
                }
                // Checked after each trip, so the loop stops as soon as three names are collected.
                if (result.size == MAX_SUGGESTIONS) break
            }
            return result
        }
    }

    init {
        analytics().trackEvent(StringDecoder.decode("PVCai"), StringDecoder.decode("PVCaZ"))
    }

    override fun bindListeners() {
        binding.closeButton.setOnClickListener { dismissCard() }
    }

    fun onAddTripClicked() {
        analytics().trackEvent(StringDecoder.decode("PVCa5"), StringDecoder.decode("PVCac"))
        searchHotel(null)
    }

    private fun createSuggestionView(text: String): TextView {
        // The card is passed only as the parent for layout params; because attachToParent is
        // false, the caller must add the returned view to the suggestions container.
        val inflater = context.getSystemService(StringDecoder.decode("PVCat")) as LayoutInflater
        val inflatedBinding = HotelSuggestionItemBinding.inflate(inflater, binding.card, false)
        inflatedBinding.suggestionText.text = text
        return inflatedBinding.suggestionText
    }

    private fun addSuggestionViews() {
        if (hotelSuggestions.isNotEmpty()) {
            for (suggestion in hotelSuggestions) {
                val view = createSuggestionView(suggestion)
                view.setOnClickListener {
                    analytics().trackEvent(StringDecoder.decode("PVCaK"), StringDecoder.decode("PVCa4"))
                    searchHotel(suggestion)
                }
                binding.suggestionsContainer.addView(view)
            }
        }
    }

    private fun addSeeAllView() {
        val text = context.getString(R.string.tripactions_action_seeAllPastTrips)
        val view = createSuggestionView(text)
        view.setOnClickListener {
            analytics().trackEvent(StringDecoder.decode("PVCas"), StringDecoder.decode("PVCao"))
        }
        binding.suggestionsContainer.addView(view)
    }

    override fun bind() {
        // The base binding runs first. Suggestions are then appended in list order, and the
        // see-all entry is added after them so it comes last.
        super.bind()
        binding.dateText.text = DateUtils.formatDateRange(trip.startDate, trip.endDate, false)
        addSuggestionViews()
        addSeeAllView()
        binding.searchButton.setOnClickListener { onAddTripClicked() }
    }
}
