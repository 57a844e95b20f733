/*
 * Contributes the vendor section of the car filter list, pairing vendor labels from
 * CarFilterLabels with a heading resource and, when applied, passing the chosen options to
 * updateVendors to produce the new params.
 */
package com.dravavo.app.car.results

import android.content.Context
import android.util.AttributeSet

import filters.CarOptionFilterWidget

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel

import labels.CarFilterLabels

class CarVendorFilterWidget(context: Context, attributeSet: AttributeSet?) :
    CarOptionFilterWidget(context, attributeSet, 0) {

    override fun buildLabels(model: CarFilterViewModel): List<CarFilterLabel> {
        return CarFilterLabels.vendorLabels(model)
    }

    override fun applyFilter(params: CarFilterParams): CarFilterParams {
        // The selection is refreshed first so that selectedOptions, read on the next line,
        // reflects it.
        updateSelection()
        return params.updateVendors(selectedOptions)
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.hccar_search_filters_vendor)
    }
}
