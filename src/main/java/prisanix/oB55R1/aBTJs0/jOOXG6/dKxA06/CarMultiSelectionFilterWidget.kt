package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.car.model.response.CarFilterLabel
import com.dravavo.app.car.model.response.getRoundedDisplayPrice
import unnamed.setOptionalText

/**
 * Class specifying common structure for filter with multiple options to select.
 * One example would be car classes. You can select one or more car classes, but not an arbitrary one.
 * It is possible to extend this class and apply it to all such filters, which follows this structure.
 * Extending this class requires you to explicitly define how these selected options should be appended
 * to the filter parameters.
 */
abstract class CarMultiSelectionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CarFilterWidget(context, attrs, defStyleAttr) {

    private val selectedCodes = hashSetOf<String>()
    private lateinit var container: ViewGroup
    private val checkBoxes = arrayListOf<CheckBox>()
    private val labelsByCode = hashMapOf<String, CarFilterLabel>()

    protected val selectedOptions: HashSet<String>
        get() = selectedCodes

    /**
     * Translates [filterViewModel] to a list of [CarFilterLabel] depending on type of the filter
     */
    protected abstract fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel>

    override fun setupFilterContent() {
        container = contentView as ViewGroup
        description = context.getString(R.string.no_preference)
    }

    /**
     * Only enabled boxes are cleared; required, non-editable options keep their checked state and
     * their codes stay selected.
     */
    override fun refreshContent() {
        checkBoxes.forEach { cb ->
            if (cb.isEnabled) {
                selectedCodes.remove(cb.tag)
                cb.isChecked = false
            }
        }
    }

    /**
     * Clears codes, labels, checkBoxes and the container, so binding again replaces the
     * earlier checkboxes with a fresh set.
     */
    override fun bindData(carFilterData: CarFilterData) {
        selectedCodes.clear()
        labelsByCode.clear()
        checkBoxes.clear()
        container.removeAllViews()
        val options = getFilterLabels(carFilterData)
        val inflater = LayoutInflater.from(context)
        options.forEach { item ->
            labelsByCode[item.code] = item
            val view = inflater.inflate(R.layout.view_car_filter_checkbox, null)
            val cb = view.findViewById<CheckBox>(R.id.checkbox)
            val tvPrice = view.findViewById<TextView>(R.id.lowestPrice)
            tvPrice.setOptionalText(item.startingPrice?.getRoundedDisplayPrice())
            // The listener is attached before isChecked is set, so preselected labels go through
            // notifyCheckedChanged and add their codes to selectedCodes.
            cb.setOnCheckedChangeListener { _, i ->
                notifyCheckedChanged(i, item)
            }
            cb.isChecked = item.selected
            cb.isEnabled = item.editable
            cb.tag = item.code
            // Preselected, non-editable options show the required text around the trimmed name.
            cb.text =
                if (item.selected && !item.editable) context.getString(R.string.required, item.name.trim()) else item.name
            checkBoxes.add(cb)

            container.addView(view)
        }
    }

    /**
     * Locked required options do not count as an active filter.
     */
    override fun isFilterActive(): Boolean {
        return checkBoxes.any { it.isEnabled && it.isChecked }
    }

    protected fun syncLabelSelection() {
        // Matches each checkbox to its label by the code stored in its tag; a tag with no label is
        // skipped.
        checkBoxes.forEach { cb -> labelsByCode[cb.tag]?.selected = cb.isChecked }
    }

    private fun notifyCheckedChanged(isChecked: Boolean, selectedOption: CarFilterLabel) {
        if (isChecked) {
            selectedCodes.add(selectedOption.code)
        } else {
            selectedCodes.remove(selectedOption.code)
        }

        val size = selectedCodes.size
        // With one code selected, firstOrNull is that code; if no label exists for it, the count
        // text is shown instead of a name.
        val singleLabel = labelsByCode[selectedCodes.firstOrNull()]
        // For example, no codes give the no-preference text, one gives that option's name, and
        // three give the plural text with 3.
        description = when {
            size < 1 -> context.getString(R.string.no_preference)
            size == 1 && singleLabel != null -> singleLabel.name
            else -> resources.getQuantityString(R.plurals.options_selected, size, size)
        }
        notifyFilterStateChanged()
    }
}
