/*
 * Builds the filter screen in code from the CarFilterData argument: a title for each filter group,
 * one CheckBox for each label, then the apply button. Every box is recorded with its label; on a
 * tap, chosen() gathers the ticked values by group into a copy of the applied CarFilterParams and
 * hands it to the host activity through Listener. Create the fragment with newInstance, because
 * onCreateView requires the data in the arguments.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilterLabel

/**
 * The filters of the car results over the list: each kind of filter with its choices (the ones
 * the company sets can't be changed) and the button that applies them to the results.
 */
class CarFilterFragment : Fragment() {

    /** The screen that applies the chosen filters. */
    interface Listener {
        fun onFiltersApplied(filterParams: CarFilterParams)
    }

    private val boxes = mutableListOf<Pair<CarFilterLabel, CheckBox>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when there are no arguments or no data under the key.
        val data = requireArguments().getParcelable<CarFilterData>(CarFilterData.KEY)!!
        val applied = data.appliedFilterParams ?: CarFilterParams()
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 16, 32, 16) }
        for (filter in data.filters) {
            list.addView(TextView(context).apply { text = groupTitle(context, filter.group); textSize = 16f })
            for (label in filter.labels) {
                val box = CheckBox(context).apply {
                    id = View.generateViewId()
                    text = label.label
                    // Applied params win over the label's own flag: with vendors [A], only the A
                    // box is ticked; with vendors null, or a group paramsOf does not know,
                    // label.selected decides.
                    isChecked = paramsOf(applied, filter.group)?.contains(label.value) ?: label.selected
                    isEnabled = label.editable
                }
                boxes += label to box
                list.addView(box)
            }
        }
        list.addView(Button(context).apply {
            id = R.id.applyFiltersButton
            setText(R.string.car_apply_filters)
            // The host activity must implement Listener, or this cast fails.
            setOnClickListener { (activity as Listener).onFiltersApplied(chosen(applied)) }
        })
        return ScrollView(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(list)
        }
    }

    /** The filters ticked, each kind under its own field; the sort stays as it was. */
    private fun chosen(applied: CarFilterParams): CarFilterParams {
        // Only isChecked counts, so ticked locked boxes are included; for example VENDOR A, VENDOR
        // B and TYPE X give {VENDOR=[A, B], TYPE=[X]}, and a group with nothing ticked gets null.
        val byGroup = boxes.filter { it.second.isChecked }.groupBy({ it.first.group }, { it.first.value })
        fun of(group: String) = byGroup[group]
        return applied.copy(types = of("TYPE"), vendors = of("VENDOR"), transmissions = of("TRANSMISSION"),
            mileage = of("MILEAGE"), greenCar = of("GREEN"), classes = of("CLASS"), rates = of("RATE"), policy = of("POLICY"))
    }

    private fun paramsOf(params: CarFilterParams, group: String): List<String>? = when (group) {
        "TYPE" -> params.types
        "VENDOR" -> params.vendors
        "TRANSMISSION" -> params.transmissions
        "MILEAGE" -> params.mileage
        "GREEN" -> params.greenCar
        "CLASS" -> params.classes
        "RATE" -> params.rates
        "POLICY" -> params.policy
        else -> null
    }

    /**
     * CLASS, RATE, POLICY and unknown groups show the raw group name as their title.
     */
    private fun groupTitle(context: Context, group: String): String = when (group) {
        "TYPE" -> context.getString(R.string.car_type)
        "VENDOR" -> context.getString(R.string.car_vendor)
        "TRANSMISSION" -> context.getString(R.string.car_transmission)
        "MILEAGE" -> context.getString(R.string.car_mileage)
        "GREEN" -> context.getString(R.string.car_green)
        else -> group
    }

    companion object {
        fun newInstance(data: CarFilterData) = CarFilterFragment().apply {
            arguments = Bundle().apply { putParcelable(CarFilterData.KEY, data) }
        }
    }
}
