/*
 * Provides the transmission section of the car filter as a BaseCarFilterWidget subclass. It
 * supplies the section heading, builds option labels from a CarFilterViewModel via
 * createTransmissionLabels, and folds the chosen options into CarFilterParams through
 * updateTransmissions.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.createTransmissionLabels

class CarTransmissionFilterWidget @JvmOverloads constructor(context: Context,
                                  attrs: AttributeSet? = null,
                                  defStyleAttr: Int = 0
): BaseCarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String =
            this.context.getString(R.string.car_transmission)

    /**
     * updateSelectedOptions runs before getSelectedOptions is read. The result is whatever
     * updateTransmissions returns, not the filterParams that was passed in.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        this.updateSelectedOptions()
        return filterParams.updateTransmissions(this.getSelectedOptions())
    }

    override fun createLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> =
            filterViewModel.createTransmissionLabels()
}
