/*
 * Mileage filter built on SingleOptionFilterWidget: its option labels come from the filter data's
 * mileage() list, and applying it calls commitSelection before copying selectedOptions into the
 * request params through updateMileage.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage

class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): SingleOptionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText() = context.getString(R.string.car_mileage)

    override fun buildLabels(filterViewModel: CarFilterData) = filterViewModel.mileage()

    override fun applyFilter(filterParams: CarFilterParams) : CarFilterParams {
        // This must run before selectedOptions is read on the next line.
        commitSelection()
        return filterParams.updateMileage(selectedOptions)
    }
}
