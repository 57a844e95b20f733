/*
 * Single-choice sort section of the car filter, backed by a spinner. bindData must run after
 * inflation, since it fills the spinner from the sort options in the filter data and marks the
 * preselected one. After that, selection changes refresh the description text and notify the
 * filter. applyFilter reads whatever option the spinner shows, and isFilterActive compares it with
 * the option taken from the data.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption

import unnamed.CarFilterLabels
import unnamed.SortFilterBinding
import unnamed.SortOptionAdapter

class CarSortFilterWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr, 0) {
	/**
	 * These are lateinit, so reading them before bindData runs, or binding before onFinishInflate,
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var sortOptions: List<CarSortOption>
	private lateinit var selectedOption: CarSortOption
	private lateinit var binding: SortFilterBinding

	override fun getHeadingText(): String {
		return context.getString(R.string.sort)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		binding = SortFilterBinding.bind(contentView)
	}

	override fun refreshContent() {
		val index = sortOptions.indexOf(selectedOption)
		binding.spinner.setSelection(index)
		updateDescription(index)
	}

	override fun isFilterActive(): Boolean {
		// This uses equals, so the filter is active only when the spinner shows an option other
		// than the one bindData took from the data.
		return binding.spinner.selectedItem != selectedOption
	}

	override fun setupFilterContent() {
		// NO-OP
	}

	override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
		val selected = binding.spinner.selectedItem as CarSortOption
		return filterParams.updateSortOption(selected)
	}

	override fun bindData(carFilterData: CarFilterData) {
		sortOptions = carFilterData.sortOptions
		selectedOption = CarFilterLabels.selectedSortOption(carFilterData)

		val spinnerAdapter = SortOptionAdapter(
			context, sortOptions, R.layout.view_filter_sort_spinner_item
		)
		spinnerAdapter.setDropDownViewResource(
			android.R.layout.simple_spinner_dropdown_item
		)
		binding.spinner.adapter = spinnerAdapter
		binding.spinner.onItemSelectedListener = SelectionListener()

		// The index comes from its own helper rather than from indexOf(selectedOption), which
		// refreshContent uses.
		val selectedIndex = CarFilterLabels.selectedSortIndex(carFilterData)
		binding.spinner.setSelection(selectedIndex)
		updateDescription(selectedIndex)
	}

	private fun updateDescription(position: Int) {
		val description = (binding.spinner.adapter as SortOptionAdapter).getDescription(position)
		// An empty description leaves the previously shown one in place.
		if (description.isNotEmpty()) {
			setDescription(description)
		}
	}

	private inner class SelectionListener : AdapterView.OnItemSelectedListener {
		override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
			updateDescription(position)
			notifyFilterStateChanged()
		}

		override fun onNothingSelected(parent: AdapterView<*>) {
			// NO-OP
		}
	}
}
