/*
 * Mileage filter: the base class builds one checkbox per mileage label, and this subclass supplies
 * the heading, the label source and the params field for the checked codes.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage

import unnamed.CarFilterData
import unnamed.CarFilterLabels

/**
 * Multi-select filter for mileage options.
 */
class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_mileage)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Copies the checkbox states into the labels before the codes are applied, so the labels
        // and the params stay in step.
        syncLabelStates()
        return updateMileage(filterParams, selectedOptions)
    }

    /**
     * The labels come from the mileage label list in the shared filter data.
     */
    override fun getFilterLabels(filterViewModel: CarFilterData) = CarFilterLabels.mileageLabels(filterViewModel)
}
