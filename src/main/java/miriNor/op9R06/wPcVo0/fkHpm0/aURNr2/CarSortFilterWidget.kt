/*
 * A sort section for the car filter. It shows the sort options in a spinner and, on apply, writes
 * the spinner's current item into the filter params. bindFilterData uses the binding made in
 * onFinishInflate, so it must run after inflation. selectCurrentOption and hasChanges need the
 * options and selectedOption that bindFilterData sets. Each spinner selection updates the
 * description text and notifies the summary.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption

import unnamed.SortFilterContentBinding
import unnamed.SortOptionAdapter
import unnamed.selectedSortIndex
import unnamed.selectedSortOption

class CarSortFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilterWidgetBase(context, attrs, defStyleAttr, 0) {

    /**
     * These are lateinit and are set only in bindFilterData, so reading them before that throws.
     */
    private lateinit var options: List<CarSortOption>
    private lateinit var selectedOption: CarSortOption
    private lateinit var binding: SortFilterContentBinding

    override fun getHeadingText(): String {
        return context.getString(R.string.sort)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SortFilterContentBinding.bind(getContentView())
    }

    override fun selectCurrentOption() {
        // Moves the spinner back to the option that was bound from the filter data, which drops
        // any choice that has not been applied.
        val index = options.indexOf(selectedOption)
        binding.sortSpinner.setSelection(index)
        updateDescription(index)
    }

    override fun hasChanges(): Boolean {
        // The spinner's item is compared by equality with the bound option, so any other pick
        // counts as a change.
        return binding.sortSpinner.selectedItem != selectedOption
    }

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // The cast holds because the spinner's adapter is the SortOptionAdapter built over options
        // in bindFilterData.
        val selected = binding.sortSpinner.selectedItem as CarSortOption
        return filterParams.updateSortOption(selected)
    }

    /**
     * Reset leaves both the spinner and the bound option untouched.
     */
    override fun resetSelection() {}

    override fun bindFilterData(carFilterData: CarFilterData) {
        options = carFilterData.sortOptions
        selectedOption = carFilterData.selectedSortOption()
        val adapter = SortOptionAdapter(
            context,
            options,
            R.layout.view_filter_sort_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sortSpinner.setAdapter(adapter)
        // The listener is attached before setSelection below, so the initial selection may also
        // run updateDescription and the summary notification.
        binding.sortSpinner.setOnItemSelectedListener(SpinnerItemListener())
        val index = carFilterData.selectedSortIndex()
        binding.sortSpinner.setSelection(index)
        updateDescription(index)
    }

    private inner class SpinnerItemListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDescription(position)
            updateSummary()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    private fun updateDescription(position: Int) {
        val description = (binding.sortSpinner.adapter as SortOptionAdapter).getDescription(position)
        // An empty description keeps the text already shown rather than clearing it.
        if (description.isNotEmpty()) {
            setDescription(description)
        }
    }

    private fun updateSummary() {
        notifySummaryChanged()
    }
}
