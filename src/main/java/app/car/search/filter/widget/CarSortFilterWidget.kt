/*
 * Shows the car sort options in a spinner and turns the chosen one into filter parameters.
 * bindData must run first: it fills the lateinit option list and initial selection from
 * CarFilterData, attaches the adapter and listener, and selects the starting position. Each later
 * pick updates the description and calls notifySelectionChanged. isSelectionChanged and
 * restoreSelection compare the spinner against the option saved at bind time, and
 * updateFilterParams writes the spinner's current item into the params.
 */
package app.car.search.filter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import unnamed.SortOptionAdapter
import unnamed.ViewFilterSortBinding
import unnamed.getSelectedSortOption
import unnamed.getSelectedSortPosition

/**
 * Widget to display the vehicle sort options.
 */
internal class CarSortFilterWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        CarFilterWidget(context, attrs, defStyle, 0) {

    override val headingText: String
        get() = context.getString(R.string.sort)

    private lateinit var sortOptions: List<CarSortOption>
    private lateinit var selectedOption: CarSortOption
    private lateinit var binding: ViewFilterSortBinding

    /**
     * Binds the view binding to the inherited content view once inflation ends; every other member
     * reads the spinner through it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewFilterSortBinding.bind(contentView)
    }

    override fun restoreSelection() {
        // Moves the spinner back to the option saved by bindData, dropping any pick made since
        // then.
        val position = sortOptions.indexOf(selectedOption)
        binding.sortSpinner.setSelection(position)
        updateDescription(position)
    }

    /**
     * True once the spinner item no longer equals the option saved at bind time.
     */
    override fun isSelectionChanged(): Boolean = binding.sortSpinner.selectedItem != selectedOption

    override fun reset() {
    }

    /**
     * The cast assumes the adapter built in bindData, which holds only CarSortOption items.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        return filterParams.updateSortOption(
                binding.sortSpinner.selectedItem as CarSortOption)
    }

    /**
     * Saves the options and the starting choice that restoreSelection and isSelectionChanged
     * compare against.
     */
    override fun bindData(carFilterData: CarFilterData) {
        sortOptions = carFilterData.sortOptions
        selectedOption = getSelectedSortOption(carFilterData)

        val adapter = SortOptionAdapter(context, sortOptions,
                R.layout.view_filter_sort_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sortSpinner.adapter = adapter
        binding.sortSpinner.onItemSelectedListener = ItemSelectedListener()
        val position = getSelectedSortPosition(carFilterData)
        binding.sortSpinner.setSelection(position)

        updateDescription(position)
    }

    private fun updateDescription(position: Int) {
        val description = (binding.sortSpinner.adapter as SortOptionAdapter).getDescription(position)
        // An empty description leaves the previously shown description in place.
        if (description.isNotEmpty()) {
            setDescription(description)
        }
    }

    /**
     * Keeps the description in step with the spinner and tells the base widget that the choice
     * changed.
     */
    private inner class ItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDescription(position)
            notifySelectionChanged()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {

        }
    }

}
