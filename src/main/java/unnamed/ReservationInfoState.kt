/*
 * Reservation info; only the date label is required, the other fields default to null.
 */
package unnamed

data class ReservationInfoState(
    val infoCard: InfoCardModel? = null,
    val reservationDate: InfoLabelModel,
    val paymentStatus: PriceTooltip? = null
)
