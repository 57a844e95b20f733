/*
 * Adds the car-class section to the filter panel, with its heading read from a string resource.
 * toLabels gets its options from CarFilterData through toClassLabels, and updateParams hands the
 * current selection to updateClasses.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.toClassLabels

class CarClassFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_class)

    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        // refreshSelection runs before selectedOptions is read, so whatever state it sets is
        // already in place.
        refreshSelection()
        return filterParams.updateClasses(selectedOptions)
    }

    override fun toLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
            filterViewModel.toClassLabels()
}
