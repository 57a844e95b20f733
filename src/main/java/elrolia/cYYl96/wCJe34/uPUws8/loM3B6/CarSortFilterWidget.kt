/*
 * Sort section that shows the data's sort options in a spinner and feeds the picked option into
 * the request parameters. bindData fills the spinner and records the option chosen at bind time.
 * hasPendingChange compares the spinner's current item with that record, and applySelection moves
 * the spinner back to it. Each item pick updates the description and calls refresh.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.SortFilterBinding
import unnamed.SortSpinnerAdapter
import unnamed.selectedSortOption
import unnamed.selectedSortPosition

class CarSortFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSortWidget(context, attrs, defStyleAttr, 0) {

    override val headingText: String
        get() = context.getString(R.string.sort)

    /**
     * Set in onFinishInflate, and every other member reads it, so none of them may run before
     * inflation finishes.
     */
    private lateinit var binding: SortFilterBinding
    /**
     * Both are set only in bindData, which must run before hasPendingChange or applySelection, or
     * reading them throws.
     */
    private lateinit var options: List<CarSortOption>
    private lateinit var selectedOption: CarSortOption

    override fun onReset() {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SortFilterBinding.bind(contentView)
    }

    override fun hasPendingChange(): Boolean {
        return binding.spinner.selectedItem != selectedOption
    }

    override fun applySelection() {
        val position = options.indexOf(selectedOption)
        binding.spinner.setSelection(position)
        updateDescription(position)
    }

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // The cast relies on the adapter that bindData installs, which holds only CarSortOption
        // items.
        return filterParams.updateSortOption(binding.spinner.selectedItem as CarSortOption)
    }

    override fun bindData(carFilterData: CarFilterData) {
        options = carFilterData.sortOptions
        selectedOption = carFilterData.selectedSortOption()
        val adapter = SortSpinnerAdapter(context, options, R.layout.view_filter_sort_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = SpinnerListener()
        val position = carFilterData.selectedSortPosition()
        binding.spinner.setSelection(position)
        updateDescription(position)
    }

    private fun updateDescription(position: Int) {
        val adapter = binding.spinner.adapter as SortSpinnerAdapter
        val description = adapter.describe(position)
        // An empty description leaves the previous text showing rather than clearing it.
        if (description.isNotEmpty()) {
            setDescription(description)
        }
    }

    private inner class SpinnerListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            updateDescription(position)
            // Runs after updateDescription, so the new description is already set when refresh
            // runs.
            refresh()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // No implementation needed
        }
    }
}
