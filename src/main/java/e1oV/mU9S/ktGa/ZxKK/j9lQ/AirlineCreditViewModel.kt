/*
 * Holds one airline credit's display fields and a way to order credits by expiry date, then by
 * fare. toString() places every field, in declared order, between text fragments from StringLookup
 * and joins them with TextBuilder. The compareTo extension is not marked operator, so callers must
 * call it by name.
 */
package e1oV.mU9S.ktGa.ZxKK.j9lQ

import builders.TextBuilder
import util.text.StringLookup
import org.joda.money.Money
import org.joda.time.LocalDate

data class AirlineCreditViewModel(

    val carrierName: String?,
    val confirmationCode: String?,
    val itineraryCode: String?,
    val expirationDate: LocalDate?,
    val fareAmount: Money?,
    val refundability: Int

) {

    /**
     * Fields are placed between lookup fragments 42021 to 42027, and null fields are handed to the
     * builder unchanged.
     */
    override fun toString(): String =

        TextBuilder.build(
            StringLookup.lookup("42021"),
            carrierName,
            StringLookup.lookup("42022"),
            confirmationCode,
            StringLookup.lookup("42023")
        )

            .append(itineraryCode)
            .append(
                StringLookup.lookup("42024")
            )

            .append(expirationDate)
            .append(
                StringLookup.lookup("42025")
            )

            .append(fareAmount)
            .append(
                StringLookup.lookup("42026")
            )

            .append(refundability)
            .append(
                StringLookup.lookup("42027")
            )

            .toString()
}

// Orders by expiration date; on the same date the larger fare comes first.
// Credits without an expiration date compare as equal.
fun AirlineCreditViewModel.compareTo(viewModel: AirlineCreditViewModel): Int {
    if (expirationDate != null && viewModel.expirationDate != null) {
        if (expirationDate.compareTo(viewModel.expirationDate) == 0 &&
            fareAmount != null && viewModel.fareAmount != null
        ) {
            // The operands are swapped so that the larger fare sorts first. For example, if this
            // credit holds 50 and the other holds 80, 80.compareTo(50) is positive. Only the
            // BigDecimal amounts are compared, so currency is not checked and scale does not
            // matter.
            return viewModel.fareAmount.amount.compareTo(fareAmount.amount)
        }
        // Also reached when the dates match but either fare is null, which yields 0.
        return expirationDate.compareTo(viewModel.expirationDate)
    }
    return 0
}
