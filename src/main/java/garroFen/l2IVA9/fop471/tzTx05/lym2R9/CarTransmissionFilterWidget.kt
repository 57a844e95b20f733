/*
 * A car filter section for transmissions: its heading comes from a string resource, its labels
 * come from transmissionLabels on the view model, and applyFilter writes the chosen options into
 * the filter parameters.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel

class CarTransmissionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {
    override val headingText: String
        get() = context.getString(R.string.car_transmission)

    override fun createLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> =
        filterViewModel.transmissionLabels()

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // This call runs before selectedOptions is read on the next line, so the returned
        // parameters are built after it.
        updateSelectedOptions()
        return filterParams.updateTransmissions(selectedOptions)
    }
}
