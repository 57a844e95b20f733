/*
 * Car-type filter section on the multi-selection base class. It takes its labels from
 * getTypeFilterLabels and its heading from resources, and it copies the selected types into the
 * request params through updateTypes.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterData
import unnamed.getTypeFilterLabels

class CarTypeFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // The label states are synced first, so selectedOptions is read only after that step.
        syncLabelStates()
        return updateTypes(filterParams, selectedOptions)
    }

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> = getTypeFilterLabels(filterViewModel)

    override fun getHeadingText(): String = context.getString(R.string.car_type)

}
