/*
 * Holds a rail search's chosen cost center and the list to choose from, and can be parcelled; the
 * derived lists put the emptyField placeholder first.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.snqWX4

import android.annotation.SuppressLint
import android.os.Parcelable

import com.dravavo.app.user.model.CustomDataField

import kotlinx.parcelize.Parcelize

import protection.strings.StringDecoder

/**
 * Search options for rail search
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class RailSearchOptions(
    var selectedCostCenterOne: CustomDataField? = null,
    var costCenterOneList: List<CustomDataField> = emptyList()
) : Parcelable {

    /**
     * The cost centers with [emptyField] in front.
     */
    val allCostCenters: List<CustomDataField>
        get() = mutableListOf(emptyField).apply { addAll(costCenterOneList) }

    /**
     * Rebuilt on each read; index 0 is the placeholder's label and index i+1 matches
     * costCenterOneList[i].
     */
    val costCenterLabels: List<String>
        get() = allCostCenters.map { it.label }

    companion object {
        val emptyField = CustomDataField(0, StringDecoder.decode("rrv1"))
    }
}
