/*
 * Contributes the car-type section of the filter list: labels come from
 * CarFilterLabels.typeLabels, the heading from a string resource, and applying the filter writes
 * the chosen options into the params through updateTypes.
 */
package com.dravavo.app.car.results

import android.content.Context
import android.util.AttributeSet

import filters.CarOptionFilterWidget

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel

import labels.CarFilterLabels

class CarTypeFilterWidget(context: Context, attributeSet: AttributeSet?) :
    CarOptionFilterWidget(context, attributeSet, 0) {
    override fun buildLabels(model: CarFilterViewModel): List<CarFilterLabel> {
        return CarFilterLabels.typeLabels(model)
    }

    override fun applyFilter(params: CarFilterParams): CarFilterParams {
        // Selection is refreshed before selectedOptions is read, so the params returned carry the
        // current choice.
        updateSelection()
        return params.updateTypes(selectedOptions)
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.hccar_search_filters_type)
    }
}
