package prisanix.oB55R1.aBTJs0.jOOXG6.jtml48

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.costDisplay
import unnamed.SpecialEquipmentViewBinding

class SpecialEquipmentView(context: Context) : LinearLayout(context) {

    private val binding = SpecialEquipmentViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.specialEquipmentCheckBox.setOnCheckedChangeListener(listener)
    }

    /**
     * The checkbox listener stays null after this call, so setCheckedChangeListener must be called
     * again afterwards or user toggles go unreported.
     */
    fun setupDisplay(specialEquipment: CarSpecialEquipment) {
        // In order to eliminate the possibility of triggering a stateChanged event when we aren't intending this,
        // we remove the listener first and then set the checked state.
        binding.specialEquipmentCheckBox.setOnCheckedChangeListener(null)
        binding.specialEquipmentCheckBox.text = specialEquipment.description
        // Setting isChecked here cannot fire a callback, because the listener was cleared above.
        binding.specialEquipmentCheckBox.isChecked = specialEquipment.selected
        binding.specialEquipmentCost.text = specialEquipment.costDisplay
    }
}
