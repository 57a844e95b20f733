/*
 * A filter widget for the car policy. Its heading is R.string.car_policy and its labels are built
 * by CarFilterLabels.policyLabels from the view model. When applied, it commits the selection,
 * then updates CarFilterParams through updatePolicy with the selected options.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updatePolicy
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterLabels

class CarPolicyFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_policy)

    /**
     * The commit runs first, and getSelectedOptions is read only after it. The updated
     * CarFilterParams that updatePolicy returns is handed back to the caller.
     */
    override fun applyTo(p: CarFilterParams): CarFilterParams {
        commitSelection()
        return p.updatePolicy(getSelectedOptions())
    }

    override fun buildLabels(model: CarFilterViewModel): List<CarFilterLabel> =
        CarFilterLabels.policyLabels(model)
}
