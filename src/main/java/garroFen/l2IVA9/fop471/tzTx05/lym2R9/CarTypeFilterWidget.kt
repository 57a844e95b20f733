/*
 * A car filter section for car types, shaped like the transmission section: its heading comes from
 * a string resource, its labels from typeLabels, and applyFilter passes the chosen options to
 * updateTypes.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel

class CarTypeFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {
    override val headingText: String
        get() = context.getString(R.string.car_type)

    override fun createLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> =
        filterViewModel.typeLabels()

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // This call must stay ahead of the read of selectedOptions below.
        updateSelectedOptions()
        return filterParams.updateTypes(selectedOptions)
    }
}
