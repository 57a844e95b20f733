/*
 * Presents the sort choice of the car filter as a spinner, and the selected option may show a
 * description. bindFilterData stores the option list and the option that was selected when the
 * data arrived, then fills the spinner and selects that option. When the user picks an option, the
 * description is updated and onSelectionChanged is called. isChanged and restoreSelection compare
 * against or return to the stored option, and updateFilterParams reads the spinner's current item.
 * binding is set in onFinishInflate, so inflation must finish before data is bound.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.CarSortOptionAdapter
import unnamed.SortFilterBinding
import unnamed.getSelectedSortIndex
import unnamed.getSelectedSortOption

class CarSortFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CarFilterWidget(context, attrs, defStyleAttr, 0) {

    /**
     * sortOptions and selectedOption are set only in bindFilterData, and reading them earlier
     * throws UninitializedPropertyAccessException, so restoreSelection and isChanged need data
     * bound first.
     */
    private lateinit var sortOptions: List<CarSortOption>
    private lateinit var binding: SortFilterBinding
    private lateinit var selectedOption: CarSortOption

    override fun getHeadingText(): String {
        return context.getString(R.string.sort)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // contentView comes from CarFilterWidget, and bindFilterData and every spinner method here
        // read binding, so it has to be set before any of them run.
        binding = SortFilterBinding.bind(contentView)
    }

    override fun restoreSelection() {
        // Puts the spinner back on the option captured in bindFilterData, dropping any pick the
        // user made since.
        val index = sortOptions.indexOf(selectedOption)
        binding.sortSpinner.setSelection(index)
        showDescriptionAt(index)
    }

    override fun clearSelection() {
    }

    // Shows the description of the sort option at the given position, if it has one
    private fun showDescriptionAt(position: Int) {
        with(binding.sortSpinner.adapter as CarSortOptionAdapter) {
            val description = getDescriptionAt(position)
            // An empty description skips setDescription, so whatever text was shown before stays
            // in place.
            if (description.length > 0) setDescription(description)
        }
    }

    override fun bindFilterData(carFilterData: CarFilterData) {
        sortOptions = carFilterData.sortOptions
        selectedOption = carFilterData.getSelectedSortOption()

        val sortAdapter = CarSortOptionAdapter(context, sortOptions, R.layout.view_filter_sort_spinner_item)
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        with(binding.sortSpinner) {
            adapter = sortAdapter
            // The listener is attached before the initial selection, and showDescriptionAt is
            // called directly so the bound option's description is shown right away.
            onItemSelectedListener = SelectionListener()
            val selectedIndex = carFilterData.getSelectedSortIndex()
            setSelection(selectedIndex)
            showDescriptionAt(selectedIndex)
        }
    }

    private inner class SelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            showDescriptionAt(position)
            onSelectionChanged()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        // The adapter was built from sortOptions in bindFilterData, so the selected item is one of
        // those CarSortOption values and the cast matches.
        val sortOption = binding.sortSpinner.selectedItem as CarSortOption
        return filterParams.updateSortOption(sortOption)
    }

    override fun isChanged(): Boolean {
        // Uses equals against the option captured at bind time, so picking another option and then
        // going back to the first one makes this false again.
        return binding.sortSpinner.selectedItem != selectedOption
    }
}
