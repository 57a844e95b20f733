/*
 * A single-option filter widget for car classes: it builds its labels from CarFilterData through
 * vehicle and writes the user's chosen options into CarFilterParams through updateClasses.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.vehicle

class CarClassFilterWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SingleOptionFilterWidget(context, attrs, defStyleAttr) {

    /**
     * updateSelectedOptions runs first so that selectedOptions matches the current selection
     * before it is passed to updateClasses.
     */
    override fun applyTo(filterParams: CarFilterParams): CarFilterParams {
        updateSelectedOptions()
        return filterParams.updateClasses(selectedOptions)
    }

    /**
     * The heading comes from the car_class string resource of the current context.
     */
    override fun getHeadingText(): String = context.getString(R.string.car_class)

    /**
     * The labels come entirely from vehicle applied to the given filter data.
     */
    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return vehicle(filterViewModel)
    }
}
