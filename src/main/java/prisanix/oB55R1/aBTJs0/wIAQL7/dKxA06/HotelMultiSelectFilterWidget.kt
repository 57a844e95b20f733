package prisanix.oB55R1.aBTJs0.wIAQL7.dKxA06

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import util.strings.StringDecoder

/**
 * Base class for widgets that render multiple selectable options with checkboxes.
 */
abstract class HotelMultiSelectFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HotelFilterWidget(context, attrs, defStyleAttr) {

    /**
     * Holds only the enabled filter items' checkboxes, in the order they were added. Reset and
     * active checks work from this list, and clearOptions empties it together with the container.
     */
    protected val checkBoxes: MutableList<CheckBox> = mutableListOf()
    private lateinit var optionsContainer: LinearLayout
    private lateinit var inflater: LayoutInflater

    /**
     * Returns the description shown when exactly one option is selected.
     */
    abstract fun getDescriptionForFirstSelection(): String

    /**
     * Returns the number of currently selected options.
     */
    abstract fun getSelectedCount(): Int

    /**
     * Mandatory options are disabled checkboxes, so they stay checked on reset. onOptionReset
     * receives the item name stored in the tag.
     */
    override fun refreshContent() {
        for (checkBox in checkBoxes) {
            if (checkBox.isEnabled) {
                checkBox.isChecked = false
                onOptionReset(checkBox.tag as String)
            }
        }
    }

    /**
     * Disabled (mandatory) options are skipped, so a mandatory selection alone never makes the
     * filter count as active.
     */
    override fun isFilterActive(): Boolean {
        return checkBoxes.any { it.isEnabled && it.isChecked }
    }

    /**
     * Must run before addOptionCheckBox, which uses both lateinit fields.
     */
    override fun setupFilterContent() {
        optionsContainer = contentView as LinearLayout
        inflater = LayoutInflater.from(context)
    }

    /**
     * Called when a checkbox is reset to unchecked state.
     */
    abstract fun onOptionReset(tag: String)

    /**
     * Adds multiple hotel filter options as checkboxes to the filter.
     *
     * @param filterItems Hotel filter items to be displayed as checkboxes
     * @param selectedOptions Map of selected hotel filter options
     */
    fun addOptions(
        filterItems: List<HotelFilterItem>,
        selectedOptions: HashMap<String, HotelFilterItem>
    ) {
        for (filterItem in filterItems) {
            addOptionCheckBox(filterItem, selectedOptions)
        }
    }

    /**
     * Adds a single hotel filter option as a checkbox to the filter.
     *
     * @param filterItem HotelFilterItem to be displayed as checkbox
     * @param selectedOptions Map of selected hotel filter options
     */
    fun addOptionCheckBox(
        filterItem: HotelFilterItem,
        selectedOptions: HashMap<String, HotelFilterItem>
    ) {
        // Disabled items get no checkbox at all, so they never appear in checkBoxes or in the
        // container.
        if (filterItem.isEnabled) {
            val checkBox = inflater.inflate(R.layout.view_hotel_filter_checkbox, null) as CheckBox

            optionsContainer.addView(checkBox)
            checkBoxes.add(checkBox)

            // The listener is attached before isChecked is assigned. An applied item therefore
            // fires updateSelection right away, which adds it to selectedOptions and refreshes the
            // description.
            checkBox.run {
                text = filterItem.label
                setOnCheckedChangeListener { _, checked ->
                    updateSelection(checked, filterItem, selectedOptions)
                }
                isChecked = filterItem.isApplied
                // Mandatory items stay visible but cannot be unticked by the user.
                isEnabled = !filterItem.isMandatory
                // The tag is the item name, which refreshContent casts back to String.
                tag = filterItem.name
            }
        }
    }

    fun updateSelection(
        isChecked: Boolean,
        selectedOption: HotelFilterItem,
        selectedOptions: HashMap<String, HotelFilterItem>
    ) {
        // Keyed by item name, so re-checking the same option overwrites its entry rather than
        // duplicating it.
        if (isChecked) {
            selectedOptions[selectedOption.name] = selectedOption
        } else {
            selectedOptions.remove(selectedOption.name)
        }

        val selectedItemCount = getSelectedCount()
        val descriptionSingle = getDescriptionForFirstSelection()

        when {
            // Zero selections fall back to the default description text.
            selectedItemCount < 1 ->
                description = StringDecoder.decode("MoMW")
            // An empty single-selection text falls through to the plural "n selected" form, e.g. 1
            // becomes the plural resource with quantity 1.
            selectedItemCount == 1 && descriptionSingle.isNotEmpty() ->
                description = descriptionSingle
            else -> description = resources.getQuantityString(
                R.plurals.options_selected,
                selectedItemCount,
                selectedItemCount
            )
        }

        notifyFilterStateChanged()
    }

    /**
     * Both steps are needed to keep the list and the displayed views in step before new options
     * are added.
     */
    fun clearOptions() {
        checkBoxes.clear()
        optionsContainer.removeAllViews()
    }
}
