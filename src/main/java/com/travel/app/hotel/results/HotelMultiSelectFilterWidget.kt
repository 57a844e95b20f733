/*
 * Multi-select filter that shows one checkbox per enabled filter item. onFilterReady must run
 * before any checkbox is added, since it sets the lateinit container and inflater. Each checkbox
 * listener writes into a map supplied by the caller, keyed by item name. The description is then
 * rebuilt from the subclass's selectedCount and descriptionForFirstSelection, and the filter-state
 * notification is sent. refresh unchecks only enabled boxes and reports each tag through
 * onTagUnchecked.
 */
package com.travel.app.hotel.results

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import protection.strings.StringDecoder

abstract class HotelMultiSelectFilterWidget : HotelFilterWidget {
    lateinit var optionsContainer: LinearLayout
    val checkBoxes = ArrayList<CheckBox>()
    lateinit var inflater: LayoutInflater

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Disabled boxes, which are mandatory items, never make the filter count as active even when
     * checked.
     */
    override fun isFilterActive(): Boolean {
        if (this.checkBoxes.isEmpty()) {
            return false
        }
        for (checkBox in this.checkBoxes) {
            if (checkBox.isEnabled && checkBox.isChecked) {
                return true
            }
        }
        return false
    }

    /**
     * Unchecking a checked box also fires its listener, which removes the item from the selection
     * map. Mandatory boxes keep their state.
     */
    override fun refresh() {
        for (checkBox in this.checkBoxes) {
            if (checkBox.isEnabled) {
                checkBox.isChecked = false
                onTagUnchecked(checkBox.tag as String)
            }
        }
    }

    fun addCheckBoxes(
        filterItems: List<HotelFilterItem>,
        selectedOptions: HashMap<String, HotelFilterItem>
    ) {
        for (item in filterItems) {
            addCheckBox(item, selectedOptions)
        }
    }

    /**
     * Clearing the list and the container together keeps checkBoxes matching the container's
     * children.
     */
    fun clearCheckBoxes() {
        checkBoxes.clear()
        optionsContainer.removeAllViews()
    }

    abstract fun onTagUnchecked(tag: String)
    abstract val descriptionForFirstSelection: String
    abstract val selectedCount: Int
    override fun onFilterReady() {
        optionsContainer = contentView as LinearLayout
        inflater = LayoutInflater.from(context)
    }

    fun updateSelection(
        isChecked: Boolean,
        selectedOption: HotelFilterItem,
        selectedOptions: HashMap<String, HotelFilterItem>
    ) {
        if (isChecked) {
            // Items are keyed by name, so two items with the same name share one map entry.
            selectedOptions[selectedOption.getName()] = selectedOption
        } else {
            selectedOptions.remove(selectedOption.getName())
        }
        // Example: a selectedCount of 3 gives the options_selected plural for 3. A count of 1 with
        // an empty first-selection text also uses the plural form, with 1.
        val size = this.selectedCount
        val descriptionForFirstSelection: String = this.descriptionForFirstSelection
        if (size < 1) {
            // Zero or negative counts use a fixed decoded string.
            description = StringDecoder.decode("UyU2")
        } else if (size == 1 && descriptionForFirstSelection.isNotEmpty()) {
            description = descriptionForFirstSelection
        } else {
            description = resources.getQuantityString(R.plurals.options_selected, size, size)
        }
        notifyFilterStateChanged()
    }

    fun addCheckBox(
        filterItem: HotelFilterItem,
        selectedOptions: HashMap<String, HotelFilterItem>
    ) {
        // Disabled items get no checkbox at all.
        if (filterItem.isEnabled) {
            val checkBox =
                inflater.inflate(R.layout.view_hotel_filter_checkbox, null) as CheckBox
            optionsContainer.addView(checkBox)
            checkBoxes.add(checkBox)
            checkBox.text = filterItem.getLabel()
            // The listener is attached before the applied state is set at 350, so each
            // already-applied item fires updateSelection and enters selectedOptions.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                this.updateSelection(
                    isChecked,
                    filterItem,
                    selectedOptions
                )
            }
            checkBox.isChecked = filterItem.isApplied()
            // Mandatory items are disabled after being checked, so the user cannot clear them and
            // refresh skips them.
            checkBox.isEnabled = !filterItem.isMandatory()
            // refresh later casts this tag to String, so every box added here carries the item
            // name.
            checkBox.tag = filterItem.getName()
        }
    }
}
