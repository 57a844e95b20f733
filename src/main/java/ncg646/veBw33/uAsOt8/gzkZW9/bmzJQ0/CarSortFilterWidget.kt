/*
 * Lets the user pick one car sort option from a spinner and writes that choice into the filter
 * parameters. bindFilterData must run before the other overrides, because it stores the options
 * and the bound selection, installs the adapter and listener, and selects the current index.
 * restoreSelection, hasChanges and showDescriptionAt all read that state. Each spinner selection
 * shows that item's label as the description and then calls notifySelectionChanged. applyTo reads
 * the spinner's current item, not selectedOption, so an unapplied pick is still written.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.CarSortFilterBinding
import unnamed.SortOptionAdapter
import unnamed.selectedSortIndex
import unnamed.selectedSortOption

internal class CarSortFilterWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectableFilterWidget(context, attrs, defStyleAttr, 0) {

    private lateinit var binding: CarSortFilterBinding

    private lateinit var sortOptions: List<CarSortOption>

    // Option selected when the data was bound and only set in bindFilterData. hasChanges compares
    // the spinner against it, and restoreSelection returns the spinner to it.
    private lateinit var selectedOption: CarSortOption

    override fun getHeadingText() = context.getString(R.string.sort)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = CarSortFilterBinding.bind(contentView)
    }

    override fun onClear() {
    }

    override fun restoreSelection() {
        // If selectedOption is not in sortOptions, indexOf gives -1, and that value is passed on
        // unchanged.
        val index = sortOptions.indexOf(selectedOption)
        binding.spinner.setSelection(index)
        showDescriptionAt(index)
    }

    override fun hasChanges(): Boolean =
        binding.spinner.selectedItem != selectedOption

    override fun applyTo(filterParams: CarFilterParams): CarFilterParams {
        // The cast relies on bindFilterData having filled the adapter with CarSortOption items.
        val sortOption = binding.spinner.selectedItem as CarSortOption
        return filterParams.updateSortOption(sortOption)
    }

    override fun bindFilterData(filterViewModel: CarFilterData) {
        this.sortOptions = filterViewModel.sortOptions
        this.selectedOption = filterViewModel.selectedSortOption()

        val adapter =
            SortOptionAdapter(
                context,
                sortOptions,
                R.layout.view_filter_sort_spinner_item
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = ItemSelectionListener()

        val selectedIndex = filterViewModel.selectedSortIndex()
        binding.spinner.setSelection(selectedIndex)
        showDescriptionAt(selectedIndex)
    }

    private fun showDescriptionAt(index: Int) {
        val adapter = binding.spinner.adapter as SortOptionAdapter
        // An empty label is skipped, so the previously shown description stays in place.
        adapter.labelAt(index)
            .takeIf { it.isNotEmpty() }
            ?.let {
                setDescription(it)
            }
    }

    inner class ItemSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            showDescriptionAt(position)
            // The description is updated before listeners are notified of the change.
            notifySelectionChanged()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
}
