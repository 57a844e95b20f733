/*
 * Car-class filter: the base class builds one checkbox per class label, and this subclass supplies
 * the heading, where the labels come from and which params field receives the checked codes.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses

import unnamed.CarFilterData
import unnamed.CarFilterLabels

/**
 * Multi-select filter for car classes.
 */
class CarClassFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_class)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Copies each checkbox state into its label before the params are built, so the labels
        // match what the user sees.
        syncLabelStates()
        return updateClasses(filterParams, selectedOptions)
    }

    /**
     * The labels come from the class label list in the shared filter data.
     */
    override fun getFilterLabels(filterViewModel: CarFilterData) = CarFilterLabels.classLabels(filterViewModel)
}
