/*
 * Car type filter built on SingleOptionFilterWidget: labels come from the filter data's type()
 * list, and applying it calls commitSelection and then stores selectedOptions in the params
 * through updateTypes.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes

class CarTypeFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleOptionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText() = context.getString(R.string.car_type)

    override fun buildLabels(filterViewModel: CarFilterData) = filterViewModel.type()

    override fun applyFilter(filterParams: CarFilterParams) : CarFilterParams {
        commitSelection()
        return filterParams.updateTypes(selectedOptions)
    }
}
