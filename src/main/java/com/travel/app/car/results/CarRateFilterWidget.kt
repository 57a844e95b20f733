/*
 * Rate-type filter section on top of the multi-selection base class. It gets its labels from the
 * filter data through getRateFilterLabels and takes a heading string from resources. On apply, it
 * writes the selected options into the request params through updateRates.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterData
import unnamed.getRateFilterLabels

class CarRateFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // This call comes first so that selectedOptions is read only after the label states are
        // synced.
        syncLabelStates()
        return updateRates(filterParams, selectedOptions)
    }

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> = getRateFilterLabels(filterViewModel)

    override fun getHeadingText(): String = context.getString(R.string.rate_type)
}
