/*
 * Car type filter that builds its option labels with typeLabels from the bound data. applyTo calls
 * commitSelection, then reads getSelectedOptions and passes them to updateTypes.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.typeLabels

internal class CarTypeFilterWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText() = context.getString(R.string.car_type)

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        typeLabels(filterViewModel)

    override fun applyTo(filterParams: CarFilterParams): CarFilterParams {
        // Kept before the read of getSelectedOptions on the next line.
        commitSelection()
        val selectedTypes = getSelectedOptions()
        return filterParams.updateTypes(selectedTypes)
    }
}
