/*
 * Policy filter section: it shows the policy labels taken from the filter data under a policy
 * heading, and when applied it copies the selected options into the request parameters through
 * updatePolicy.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updatePolicy
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.policyLabels

class CarPolicyFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_policy)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Runs before the update on every apply, including when no option is selected.
        markApplied()
        return filterParams.updatePolicy(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.policyLabels()
}
