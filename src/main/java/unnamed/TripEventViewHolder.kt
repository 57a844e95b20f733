/*
 * Binds a hotel trip event card and logs one tracking event when the holder is built and another
 * when the card is tapped. A tap forwards to onCardClicked with a null argument.
 */
package unnamed

import app.trip.model.HotelTripEvent
import crypto.StringDecoder

class TripEventViewHolder(
    val binding: TripEventCardBinding,
    tripEvent: HotelTripEvent
) : BaseTripHolder(binding.root, tripEvent) {

    init {
        tracker().trackEvent(StringDecoder.decode("PVC9oE"), StringDecoder.decode("PVC9od"))
    }

    override fun bindListeners() {
        binding.tripEventCard.setOnClickListener { onTripTapped() }
    }

    override fun bindView() {
        // Base binding runs first, then the secondary call-to-action listener is attached.
        super.bindView()
        binding.tripEventSecondaryCta.setOnClickListener { onSecondaryClicked() }
    }

    fun onTripTapped() {
        tracker().trackEvent(StringDecoder.decode("PVC9o2"), StringDecoder.decode("PVC9of"))
        onCardClicked(null)
    }
}
