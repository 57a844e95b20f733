/*
 * Provides the vendor section of the car filter. The heading comes from R.string.car_company,
 * option labels from createVendorLabels on the CarFilterViewModel, and selections are applied to
 * CarFilterParams with updateVendors.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.createVendorLabels

class CarVendorFilterWidget @JvmOverloads constructor(context: Context,
                            attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0
): BaseCarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String =
            this.context.getString(R.string.car_company)

    /**
     * updateSelectedOptions is called before getSelectedOptions is read. The params returned come
     * from updateVendors.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        this.updateSelectedOptions()
        return filterParams.updateVendors(this.getSelectedOptions())
    }

    override fun createLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> =
            filterViewModel.createVendorLabels()
}
