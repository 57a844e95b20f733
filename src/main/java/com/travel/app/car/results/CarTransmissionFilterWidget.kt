/*
 * Transmission filter section that inherits list building and selection handling from the
 * multi-selection base class. It supplies labels from getTransmissionFilterLabels and a heading,
 * and it writes the selected transmissions into the request params through updateTransmissions.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterData
import unnamed.getTransmissionFilterLabels

class CarTransmissionFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // The sync has to happen before selectedOptions is passed on, so that the params see the
        // synced state.
        syncLabelStates()
        return updateTransmissions(filterParams, selectedOptions)
    }

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> = getTransmissionFilterLabels(filterViewModel)

    override fun getHeadingText(): String = context.getString(R.string.car_transmission)
}
