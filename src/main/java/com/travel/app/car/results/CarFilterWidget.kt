package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.car.model.request.CarFilterParams

import com.travel.app.ui.widget.ExpandableFilterWidget

import unnamed.CarFilterData

/**
 * Base class for widget that manage filter state.
 */
abstract class CarFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ExpandableFilterWidget(context, attrs, defStyleAttr) {
    /**
     * Apply the widget's state to [filterParams].
     * @return the [CarFilterParams] with the widget's value applied
     */
    abstract fun applyToParams(filterParams: CarFilterParams): CarFilterParams

    /** Update the widget UI according to the data provided */
    abstract fun bindFilterData(carFilterData: CarFilterData)
}
