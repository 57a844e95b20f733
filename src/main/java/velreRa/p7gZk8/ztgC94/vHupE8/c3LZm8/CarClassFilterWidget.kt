/*
 * Multi-selection filter section for car classes. Its checkbox options come from the data's
 * classLabels, and when filter params are rebuilt the chosen codes go into them through
 * updateClasses.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.classLabels

class CarClassFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_class)

    /**
     * Copies the checkbox states onto the labels first, then returns params updated with the live
     * set of selected codes.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        applySelectionToLabels()
        return filterParams.updateClasses(selectedOptions)
    }

    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.classLabels
    }
}
