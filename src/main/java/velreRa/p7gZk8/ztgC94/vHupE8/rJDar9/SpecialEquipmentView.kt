/*
 * A linear layout that inflates its own binding and shows one special-equipment item as a checkbox
 * with a cost label. Callers run setupDisplay before setCheckedChangeListener.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.rJDar9

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCostDisplay
import unnamed.ViewSpecialEquipmentBinding

class SpecialEquipmentView(context: Context) : LinearLayout(context) {
    private val binding = ViewSpecialEquipmentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.equipmentCheckBox.setOnCheckedChangeListener(listener)
    }

    fun setupDisplay(specialEquipment: CarSpecialEquipment) {
        // Clearing the listener first stops the isChecked assignment from firing the previous
        // listener, so every rebind must be followed by a fresh setCheckedChangeListener call.
        binding.equipmentCheckBox.setOnCheckedChangeListener(null)
        binding.equipmentCheckBox.text = specialEquipment.description
        binding.equipmentCheckBox.isChecked = specialEquipment.selected
        binding.equipmentCostText.text = getCostDisplay(specialEquipment)
    }
}
