/*
 * A single-option filter widget for the green car choice: it builds its labels from CarFilterData
 * through greenCar and writes the user's chosen options into CarFilterParams through
 * updateGreenCar.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.greenCar

class CarGreenCarFilterWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SingleOptionFilterWidget(context, attrs, defStyleAttr) {

    /**
     * updateSelectedOptions runs first so that selectedOptions matches the current selection
     * before it is passed to updateGreenCar.
     */
    override fun applyTo(filterParams: CarFilterParams): CarFilterParams {
        updateSelectedOptions()
        return filterParams.updateGreenCar(selectedOptions)
    }

    /**
     * The heading comes from the green_car string resource of the current context.
     */
    override fun getHeadingText(): String = context.getString(R.string.green_car)

    /**
     * The labels come entirely from greenCar applied to the given filter data.
     */
    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return greenCar(filterViewModel)
    }
}
