/*
 * Sort-order filter section backed by a spinner. bindFilterData fills the spinner from the filter
 * data and records the option that starts out selected. The listener then updates the description
 * on each pick and reports the change. applyToParams reads the spinner's current item.
 * onFinishInflate must run first to create the binding, and bindFilterData must run before
 * refresh, isFilterActive or applyToParams, because it sets the lateinit fields and the adapter.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.CarFilterData
import unnamed.CarSortFilterBinding
import unnamed.CarSortOptionAdapter
import unnamed.getSelectedSortOption
import unnamed.getSelectedSortOptionIndex

class CarSortFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CarFilterWidget(context, attrs, defStyleAttr, 0) {

    private lateinit var sortOptions: List<CarSortOption>

    /**
     * This is the option marked as selected in the filter data at bind time. The filter counts as
     * active whenever the spinner shows any other option.
     */
    private lateinit var selectedSortOption: CarSortOption

    private lateinit var binding: CarSortFilterBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CarSortFilterBinding.bind(contentView)
    }

    override fun refresh() {
        // indexOf returns -1 if the saved option is not among sortOptions.
        val indexOf = sortOptions.indexOf(selectedSortOption)
        binding.sortSpinner.setSelection(indexOf)
        updateDescription(indexOf)
    }

    private fun updateDescription(position: Int) {
        val s = (binding.sortSpinner.adapter as CarSortOptionAdapter).getDescription(position)
        // An empty description leaves the earlier text in place instead of clearing it.
        if (s.isNotEmpty()) {
            setDescription(s)
        }
    }

    override fun onFilterReady() {
        // no-op
    }

    override fun isFilterActive(): Boolean = binding.sortSpinner.selectedItem != selectedSortOption

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // The cast holds because bindFilterData gives the spinner an adapter built from
        // CarSortOption items.
        return updateSortOption(filterParams, binding.sortSpinner.selectedItem as CarSortOption)
    }

    override fun bindFilterData(carFilterData: CarFilterData) {
        sortOptions = carFilterData.sortOptions
        selectedSortOption = getSelectedSortOption(carFilterData)
        val sortOptionAdapter = CarSortOptionAdapter(context, sortOptions, R.layout.view_filter_sort_spinner_item)
        sortOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        with(binding.sortSpinner) {
            adapter = sortOptionAdapter
            onItemSelectedListener = SortSelectionListener()
            val index = getSelectedSortOptionIndex(carFilterData)
            setSelection(index)
            updateDescription(index)
        }
    }

    override fun getHeadingText(): String = context.getString(R.string.sort)

    private inner class SortSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDescription(position)
            notifyFilterStateChanged()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // no-op
        }
    }
}
