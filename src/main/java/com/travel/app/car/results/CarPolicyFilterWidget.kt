/*
 * Rental-policy filter: the base class builds one checkbox per policy label, and this subclass
 * supplies the heading, the label source and the params field for the checked codes.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updatePolicy

import unnamed.CarFilterData
import unnamed.CarFilterLabels

/**
 * Multi-select filter for policy options.
 */
class CarPolicyFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_policy)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Writes the checkbox states back to the labels before the params are built, so both
        // reflect the same selection.
        syncLabelStates()
        return updatePolicy(filterParams, selectedOptions)
    }

    /**
     * The labels come from the policy label list in the shared filter data.
     */
    override fun getFilterLabels(filterViewModel: CarFilterData) = CarFilterLabels.policyLabels(filterViewModel)
}
