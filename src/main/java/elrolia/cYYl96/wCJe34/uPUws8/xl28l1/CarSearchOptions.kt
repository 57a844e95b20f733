/*
 * Holds the chosen cost center of a car search and the cost centers it can be chosen from, and is
 * Parcelable so it can travel in intent extras.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import kotlinx.parcelize.Parcelize
import runtime.strings.StringDecoder

@Parcelize
@SuppressLint("ParcelCreator")
data class CarSearchOptions(
    var selectedCostCenterOne: CustomDataField? = null,
    var costCenterOneList: List<CustomDataField> = listOf()
) : Parcelable {

    companion object {
        val defaultCostCenter: CustomDataField = CustomDataField(0, StringDecoder.decode("33VhY"))
    }
}
