/*
 * Adds the car policy section to the filter panel, with its heading taken from
 * R.string.car_policy. toLabels maps CarFilterData to options with toPolicyLabels, and
 * updateParams passes the refreshed selection to updatePolicy.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updatePolicy
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.toPolicyLabels

class CarPolicyFilterWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_policy)

    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        // Keeps this order: the selection is refreshed and then read, so the params get the
        // current value.
        refreshSelection()
        return filterParams.updatePolicy(selectedOptions)
    }

    override fun toLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
            filterViewModel.toPolicyLabels()
}
