/*
 * A single-option filter for car vendors: it shows the company heading, builds its option labels
 * from the filter data through buildVendorLabels, and on apply copies the chosen options into the
 * filter parameters.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.buildVendorLabels

class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleOptionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String =
        context.getString(R.string.car_company)

    override fun applyVendorFilter(filterParams: CarFilterParams): CarFilterParams =
        with(filterParams) {
            // updateSelectedOptions runs before getSelectedOptions is read, and the value returned
            // by updateVendors for this params object becomes the method's result.
            updateSelectedOptions()
            updateVendors(this, getSelectedOptions())
        }

    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> = buildVendorLabels(filterViewModel)
}
