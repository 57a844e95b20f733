/*
 * Filter widget section for green cars. Its heading comes from a string resource, its labels come
 * from the view model, and the selected options are written into the filter params through
 * updateGreenCar.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.greenCarFilterLabels

class CarGreenCarFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String {
        return context.getString(R.string.green_car)
    }

    override fun getFilterLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> {
        return filterViewModel.greenCarFilterLabels()
    }

    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        // The inherited onApplyFilter runs first. The current selection from getSelectedOptions
        // then goes to updateGreenCar, and that result is returned.
        onApplyFilter()
        return filterParams.updateGreenCar(getSelectedOptions())
    }
}
