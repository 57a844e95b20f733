/*
 * Spinner-based sort picker. bindFilterData fills the spinner from the filter data and records the
 * initially selected option. Picking an item refreshes the description and calls notifyChanged.
 * hasChanged compares the current spinner item with that recorded option, and applyFilter writes
 * the current item into the params. The binding is set in onFinishInflate and the lateinit fields
 * in bindFilterData, so both must run before restoreSelection, hasChanged or applyFilter.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import com.dravavo.app.databinding.FilterSortBinding

class CarSortFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseFilterWidget(context, attrs, defStyleAttr, 0) {

    override fun getHeadingText() = context.getString(R.string.sort)

    /**
     * Holds the same list given to the adapter, so indexes here match spinner positions.
     */
    private lateinit var sortOptions: List<CarSortOption>
    /**
     * Baseline for hasChanged and restoreSelection. It is set only by bindFilterData, not by
     * applyFilter.
     */
    lateinit var selectedSortOption: CarSortOption

    private lateinit var binding: FilterSortBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = FilterSortBinding.bind(contentView)
    }

    /**
     * Puts the spinner back on the recorded option by looking up its index in sortOptions.
     */
    override fun restoreSelection() {
        val position = sortOptions.indexOf(selectedSortOption)
        binding.sortSpinner.setSelection(position)
        updateDescription(position)
    }

    /**
     * Uses equals between the spinner's selected object and the recorded option.
     */
    override fun hasChanged() = binding.sortSpinner.selectedItem != selectedSortOption

    override fun clearSelection() {
    }

    override fun applyFilter(filterParams: CarFilterParams) = filterParams.updateSortOption(binding.sortSpinner.selectedItem as CarSortOption)

    /**
     * Must run before any other use of the fields, because sortOptions and selectedSortOption are
     * lateinit.
     */
    override fun bindFilterData(carFilterData: CarFilterData) {
        sortOptions = carFilterData.sortOptions
        selectedSortOption = carFilterData.selectedSortOption()

        val adapter = SortOptionAdapter(context, sortOptions, R.layout.view_filter_sort_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.sortSpinner.adapter = adapter
        binding.sortSpinner.onItemSelectedListener = ItemSelectedListener()

        // The position comes from the filter data, not from indexOf on sortOptions as in
        // restoreSelection.
        val position = carFilterData.selectedSortPosition()
        binding.sortSpinner.setSelection(position)

        updateDescription(position)
    }

    private fun updateDescription(position: Int) {
        val description = (binding.sortSpinner.adapter as SortOptionAdapter).descriptionAt(position)
        // An empty description leaves the previously shown description in place rather than
        // clearing it.
        if (description.isNotEmpty()) {
            this.description = description
        }
    }

    /**
     * Each selection updates the description before telling listeners, so they see the new text.
     */
    private inner class ItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDescription(position)
            notifyChanged()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }
}
