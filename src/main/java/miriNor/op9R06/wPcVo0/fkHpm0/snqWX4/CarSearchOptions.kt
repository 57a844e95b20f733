/*
 * Mutable Parcelable holder for a chosen CustomDataField and the list it is picked from. Both
 * default to empty, so it can be created and parceled with no arguments.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.user.model.CustomDataField
import kotlinx.parcelize.Parcelize
import protection.strings.StringDecoder

@Parcelize
@SuppressLint("ParcelCreator")
data class CarSearchOptions(var selectedCostCenterOne: CustomDataField? = null, var costCenterOneList: List<CustomDataField> = emptyList()) : Parcelable {

    companion object {
        /**
         * Built once with the companion and shared by all callers, from 0 and a decoded string.
         */
        val defaultField = CustomDataField(0, StringDecoder.decode("rE7rN"))
    }
}
