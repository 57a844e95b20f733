package unnamed

/**
 * Domain model representing the pickup information.
 *
 * @property infoCard Basic primary information.
 * @property pickupInfo Pickup information
 * @property additionalInfo Any additional pickup information.
 */
data class PickupSummary(
    val infoCard: InfoCardModel? = null,
    val pickupInfo: InfoLabelModel,
    val additionalInfo: List<InfoLabelModel>,
)
