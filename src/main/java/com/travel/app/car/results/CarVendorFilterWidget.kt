/*
 * Rental-company filter section on the multi-selection base class. It takes its labels from
 * getVendorFilterLabels and a heading string from resources, and it passes the selected vendors
 * into the request params through updateVendors.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterData
import unnamed.getVendorFilterLabels

class CarVendorFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // This call runs first so that selectedOptions is read after the label states are synced.
        syncLabelStates()
        return updateVendors(filterParams, selectedOptions)
    }

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> = getVendorFilterLabels(filterViewModel)

    override fun getHeadingText(): String = context.getString(R.string.car_company)
}
