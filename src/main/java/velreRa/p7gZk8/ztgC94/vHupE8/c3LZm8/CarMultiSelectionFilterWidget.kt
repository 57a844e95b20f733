/*
 * Base for filter sections that show one checkbox per label and track the chosen label codes. bind
 * rebuilds every checkbox from createLabels. Each box's listener calls updateSelection, which
 * keeps selectedCodes, the description text and onSelectionChanged in step. Subclasses call
 * applySelectionToLabels and then read selectedOptions into filter params. contentContainer is set
 * in onViewCreated and has to be set before bind runs.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.car.model.response.CarFilterLabel
import com.dravavo.app.car.model.response.getRoundedDisplayPrice
import unnamed.ei0
import unnamed.setDisplayPrice

abstract class CarMultiSelectionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarFilterWidget(context, attrs, defStyleAttr) {

    private val checkBoxes = ArrayList<CheckBox>()

    /**
     * Maps each label code to its label. It is filled in bind so that a checkbox tag can be turned
     * back into its label.
     */
    private val labelsByCode = HashMap<String, CarFilterLabel>()

    private val selectedCodes = HashSet<String>()

    /**
     * Returns the live set itself, not a copy, so later checkbox changes show up in it.
     */
    val selectedOptions: HashSet<String>
        get() = selectedCodes

    private lateinit var contentContainer: ViewGroup

    /**
     * Unchecks only enabled boxes, so disabled, required options keep their codes. Unchecking a
     * checked box also fires its listener, so updateSelection then refreshes the description and
     * notifies.
     */
    override fun clearSelection() {
        checkBoxes.forEach { checkBox ->
            if (checkBox.isEnabled) {
                selectedCodes.remove(checkBox.tag)
                checkBox.isChecked = false
            }
        }
    }

    override fun hasSelection(): Boolean {
        // Disabled boxes are skipped, so locked preselected options alone do not count as a
        // selection.
        return checkBoxes.firstOrNull { it.isEnabled && it.isChecked } != null
    }

    override fun onViewCreated() {
        contentContainer = contentView as ViewGroup
        setDescription(context.getString(R.string.no_preference))
    }

    override fun bind(carFilterData: CarFilterData) {
        // All codes, labels, boxes and child views are dropped first, so rebinding never keeps
        // leftovers from earlier data.
        selectedCodes.clear()
        labelsByCode.clear()
        checkBoxes.clear()
        contentContainer.removeAllViews()

        val labels = createLabels(carFilterData)
        val inflater = LayoutInflater.from(context)
        labels.forEach { label ->
            labelsByCode[label.code] = label
            val checkBoxView = inflater.inflate(R.layout.view_car_filter_checkbox, null).apply {
                val checkBox = findViewById<CheckBox>(R.id.checkbox)
                val lowestPriceText = findViewById<TextView>(R.id.lowestPrice)
                lowestPriceText.setDisplayPrice(label.startingPrice?.getRoundedDisplayPrice())
                // The listener is attached before isChecked is set. Preselected labels therefore
                // pass through updateSelection and land in selectedCodes with a matching
                // description.
                checkBox.setOnCheckedChangeListener { _, isChecked -> updateSelection(isChecked, label) }
                checkBox.isChecked = label.selected
                checkBox.isEnabled = label.editable
                checkBox.tag = label.code
                // A preselected but locked option shows the required string wrapped around its
                // trimmed name.
                if (label.selected && !label.editable) {
                    checkBox.text = context.getString(R.string.required, label.name.trim())
                } else {
                    checkBox.text = label.name
                }
                checkBoxes.add(checkBox)
            }
            contentContainer.addView(checkBoxView)
        }
    }

    fun updateSelection(isChecked: Boolean, selectedOption: CarFilterLabel) {
        if (isChecked) {
            selectedCodes.add(selectedOption.code)
        } else {
            selectedCodes.remove(selectedOption.code)
        }

        // For example, no codes gives the no-preference text, the single code {A} gives A's name,
        // and three codes give the options_selected plural for 3.
        val selectionCount = selectedCodes.size
        // Only used when exactly one option is selected
        val singleSelectedLabel = labelsByCode[ei0.J2(selectedCodes)]
        val description = when {
            selectionCount < 1 -> context.getString(R.string.no_preference)
            selectionCount == 1 && singleSelectedLabel != null -> singleSelectedLabel.name
            else -> resources.getQuantityString(R.plurals.options_selected, selectionCount, selectionCount)
        }
        setDescription(description)

        onSelectionChanged()
    }

    /**
     * Writes each box's checked state onto the label with the same code, so the label objects
     * reflect the current choice. Boxes whose tag has no label are skipped.
     */
    fun applySelectionToLabels() {
        checkBoxes.forEach { checkBox ->
            labelsByCode[checkBox.tag]?.selected = checkBox.isChecked
        }
    }

    abstract fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel>
}
