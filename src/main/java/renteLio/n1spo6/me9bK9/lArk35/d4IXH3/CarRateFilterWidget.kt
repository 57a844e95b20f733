/*
 * Supplies the rate-type section of a multi-selection filter. The inherited widget holds the
 * selection, and this subclass provides the heading, gets rate labels from FilterDataHelper and
 * writes the selected options into the rate part of the parameters.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.FilterDataHelper

class CarRateFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.rate_type)

    /**
     * Applies the pending selection first, then stores selectedOptions as the rate types of the
     * returned parameters.
     */
    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        onApplyFilter()
        return filterParams.updateRates(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        FilterDataHelper.rateLabels(filterViewModel)
}
