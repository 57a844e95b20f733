/*
 * Lets the user pick one car sort option from a spinner and writes that pick into CarFilterParams.
 * bindData fills the spinner from the filter data and records the selected option, which
 * hasChanges and restoreSelection compare against or return to. It must run after onFinishInflate
 * has set up the binding and before those calls, because all three rely on lateinit fields. Each
 * spinner pick refreshes the description and reports a filter change.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.FilterDataHelper
import unnamed.SortFilterBinding
import unnamed.SortOptionAdapter

/** View for the sort filter */
class CarSortFilterWidget
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CarFilterWidget(context, attrs, defStyleAttr, 0) {

    // The option that was selected when data was last bound. Spinner picks do not update it, so it
    // stays the baseline for hasChanges and restoreSelection.
    private lateinit var selectedOption: CarSortOption
    private lateinit var sortOptions: List<CarSortOption>

    private lateinit var binding: SortFilterBinding

    override fun getHeadingText(): String {
        return context.getString(R.string.sort)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SortFilterBinding.bind(contentView)
    }

    override fun onReset() {
        // Nothing to reset
    }

    // Moves the spinner back to the bound option and shows that option's description, which drops
    // a pick that was never applied.
    override fun restoreSelection() {
        val selectedOptionIndex = sortOptions.indexOf(selectedOption)
        binding.spinner.setSelection(selectedOptionIndex)
        updateDescriptionForPosition(selectedOptionIndex)
    }

    override fun hasChanges(): Boolean {
        // Returns true as soon as the spinner shows an item other than the one recorded in
        // bindData.
        return binding.spinner.selectedItem != selectedOption
    }

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Reads the spinner's live item rather than selectedOption, so the option currently on
        // screen is the one applied.
        val selectedSortOption = binding.spinner.selectedItem as CarSortOption
        return filterParams.updateSortOption(selectedSortOption)
    }

    override fun bindData(carFilterData: CarFilterData) {
        sortOptions = carFilterData.sortOptions
        selectedOption = FilterDataHelper.selectedSortOption(carFilterData)

        val adapter =
            SortOptionAdapter(
                context,
                sortOptions,
                R.layout.view_filter_sort_spinner_item
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = ItemSelectedListener()
        // Sets the bound option and its description right away instead of waiting for a selection
        // callback.
        val selectedSortIndex = FilterDataHelper.selectedSortIndex(carFilterData)
        binding.spinner.setSelection(selectedSortIndex)
        updateDescriptionForPosition(selectedSortIndex)
    }

    // If the adapter gives an empty description, the description already shown stays in place
    // rather than being cleared.
    fun updateDescriptionForPosition(position: Int) {
        val adapter = binding.spinner.adapter as SortOptionAdapter
        val descriptionText = adapter.getDescription(position)
        if (descriptionText.isNotEmpty()) {
            description = descriptionText
        }
    }

    // Keeps the description in step with the spinner and tells the base widget that the selection
    // moved.
    private inner class ItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDescriptionForPosition(position)
            notifyFilterChanged()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
}
