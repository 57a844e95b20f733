/*
 * Builds one checkbox row per label from the subclass's getFilterLabels, keeps the checked codes
 * in selectedOptions and a summary of them in description, and notifies on every toggle.
 * onFilterReady must run before bindFilterData, and bindFilterData must run before any toggle,
 * refresh or sync. Labels that arrive selected but not editable stay checked and disabled, and
 * both refresh and isFilterActive leave them out. Subclasses call syncLabelStates and then read
 * selectedOptions to build their params.
 */
package com.travel.app.car.results

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.dravavo.app.R
import com.dravavo.app.car.model.response.CarFilterLabel
import com.dravavo.app.car.model.response.getRoundedDisplayPrice

import unnamed.CarFilterData
import unnamed.display

/**
 * Base class for multi-select car filter widgets.
 */
abstract class CarMultiSelectionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    private lateinit var optionContainer: ViewGroup
    private val checkBoxes: ArrayList<CheckBox> = ArrayList()
    /**
     * Maps each code to its label, for summary names and for writing states back during a sync.
     */
    private val labelsByCode: HashMap<String, CarFilterLabel> = HashMap()
    val selectedOptions: HashSet<String> = HashSet()

    abstract fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel>

    /**
     * Only enabled boxes are cleared, so locked required options stay both checked and selected;
     * unchecking a box also fires onOptionToggled, which updates description.
     */
    override fun refresh() {
        for (checkBox in checkBoxes) {
            if (checkBox.isEnabled) {
                selectedOptions.remove(checkBox.tag)
                checkBox.isChecked = false
            }
        }
    }

    /**
     * Checked but disabled boxes do not count, so a filter holding only required options reads as
     * inactive.
     */
    override fun isFilterActive(): Boolean = checkBoxes.any { it.isEnabled && it.isChecked }

    override fun onFilterReady() {
        // Must run before bindFilterData, because optionContainer is lateinit and reading it
        // earlier throws.
        optionContainer = contentView as ViewGroup
        description = context.getString(R.string.no_preference)
    }

    /**
     * The maps, checkBoxes and the container are cleared, so calling this again replaces the rows
     * instead of adding duplicates.
     */
    override fun bindFilterData(carFilterData: CarFilterData) {
        selectedOptions.clear()
        labelsByCode.clear()
        checkBoxes.clear()
        optionContainer.removeAllViews()

        val filterLabels = getFilterLabels(carFilterData)
        val layoutInflater = LayoutInflater.from(context)
        for (filterLabel in filterLabels) {
            labelsByCode[filterLabel.code] = filterLabel

            val rowView = layoutInflater.inflate(R.layout.view_car_filter_checkbox, null)
            val checkBox = rowView.findViewById<CheckBox>(R.id.checkbox)
            val priceLabel = rowView.findViewById<TextView>(R.id.lowestPrice)

            priceLabel.display(filterLabel.startingPrice?.getRoundedDisplayPrice())
            // The listener is attached before isChecked is set, so a label that arrives selected
            // goes through onOptionToggled: it joins selectedOptions and updates description
            // during binding.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onOptionToggled(isChecked, filterLabel)
            }
            checkBox.isChecked = filterLabel.selected
            // Enabled state is set after checked state, so a locked label still starts out
            // checked.
            checkBox.isEnabled = filterLabel.editable
            // The tag links the box to its code, which refresh and syncLabelStates use for their
            // lookups.
            checkBox.tag = filterLabel.code

            // Selected options that cannot be edited are marked as required in the label
            val labelText =
                    if (filterLabel.selected && !filterLabel.editable) {
                        // Only labels that are selected and not editable get the required wording,
                        // built from the trimmed name.
                        context.getString(R.string.required, filterLabel.name.trim())
                    }
                    else {
                        filterLabel.name
                    }
            checkBox.text = labelText

            checkBoxes.add(checkBox)
            optionContainer.addView(rowView)
        }
    }

    fun onOptionToggled(isChecked: Boolean, selectedOption: CarFilterLabel) {
        // Collect selections
        if (isChecked) {
            selectedOptions.add(selectedOption.code)
        }
        else {
            selectedOptions.remove(selectedOption.code)
        }

        val numSelected = selectedOptions.size
        // The first element is used only when exactly one code is selected, so the set's lack of
        // order does not matter.
        val singleSelectionName = labelsByCode[selectedOptions.firstOrNull()]?.name

        // Display a summary of the selection
        description =
                when {
                    // Example: 0 codes gives the no-preference text, 1 known code gives its name,
                    // and 3 codes gives the plural text with 3; a single code missing from
                    // labelsByCode also falls through to the plural text.
                    numSelected < 1 -> context.getString(R.string.no_preference)
                    numSelected == 1 && singleSelectionName != null -> singleSelectionName
                    else -> resources.getQuantityString(R.plurals.options_selected, numSelected, numSelected)
                }

        // Notifies only after description is updated, so listeners see the new summary.
        notifyFilterStateChanged()
    }

    /**
     * Changes the label objects in place, setting each label's selected flag to its box's checked
     * state; boxes whose tag has no label are skipped.
     */
    fun syncLabelStates() {
        checkBoxes.forEach { checkBox ->
            labelsByCode[checkBox.tag]?.let { label ->
                label.selected = checkBox.isChecked
            }
        }
    }
}
