/*
 * Transmission filter that builds its option labels with transmissionLabels from the bound data.
 * applyTo calls commitSelection first and only then reads getSelectedOptions. It writes those
 * options into the params through updateTransmissions.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.transmissionLabels

internal class CarTransmissionFilterWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText() = context.getString(R.string.car_transmission)

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        transmissionLabels(filterViewModel)

    override fun applyTo(filterParams: CarFilterParams): CarFilterParams {
        // Kept before the read of getSelectedOptions on the next line.
        commitSelection()
        val selectedTransmissions = getSelectedOptions()
        return filterParams.updateTransmissions(selectedTransmissions)
    }
}
