package unnamed

/**
 * Represents a leg of an itinerary.
 */
data class ItineraryLeg(
    /**
     * To define the source name on the Itinerary Leg. It's default value is null.
     */
    val originTitle: String? = null,
    /**
     * Optional. To define the source subtitle on the Itinerary Leg.
     */
    val originSubTitle: String? = null,
    /**
     * Optional. To define the destination name on the Itinerary Leg.
     */
    val destinationTitle: String? = null,
    /**
     * Optional. To define the destination subtitle on the Itinerary Leg.
     */
    val destinationSubTitle: String? = null,
    /**
     * Optional. To define the overnight layover label on the Itinerary Leg.
     */
    val overnightLabel: String? = null,
    /**
     * To define the connection information on the Itinerary Leg.
     */
    val connectionInfo: String,
    /**
     * To define the start time on the Itinerary Leg.
     */
    val startTime: String,
    /**
     * To define the end time on the Itinerary Leg.
     */
    val endTime: String,
    /**
     * Optional. To define the start date on the Itinerary Leg.
     */
    val startDate: String? = null,
    /**
     * Optional. To define the end date on the Itinerary Leg.
     */
    val endDate: String? = null
)
