/*
 * Car class filter built on the shared multi-selection widget: the labels from getCarClassLabels
 * become checkboxes. applyFilter first copies each checkbox state back onto its label, then passes
 * the checked codes to updateClasses.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getCarClassLabels

class CarClassFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String =
        context.getString(R.string.car_class)

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.getCarClassLabels()
    }

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // This runs before the update so that each label's selected flag matches its checkbox.
        syncLabelSelection()
        // selectedOptions is the live set of checked codes, and it is empty when no box is
        // checked.
        return filterParams.updateClasses(selectedOptions)
    }
}
