/*
 * A row view that inflates its binding into itself and shows one equipment item's description,
 * checked state and cost.
 */
package com.travel.app.car.details

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCostDisplay

import unnamed.SpecialEquipmentBinding

class SpecialEquipmentView(context: Context) : LinearLayout(context) {
    private val binding = SpecialEquipmentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupDisplay(specialEquipment: CarSpecialEquipment) {
        // Removing the listener first keeps setting isChecked from firing a previous listener, so
        // setCheckListener must be called after setupDisplay.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.text = specialEquipment.description
        binding.checkBox.isChecked = specialEquipment.selected
        binding.costText.text = getCostDisplay(specialEquipment)
    }

    fun setCheckListener(listener: CompoundButton.OnCheckedChangeListener) = binding.checkBox.setOnCheckedChangeListener(listener)
}
