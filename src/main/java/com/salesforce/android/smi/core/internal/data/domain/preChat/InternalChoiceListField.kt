/*
 * A pre-chat choice-list field that holds the user's answer and the error stored for it, checks
 * that answer against its required and length rules, and can be written to and rebuilt from an
 * Android Parcel. The result of validate comes from required, userInput and maxLength alone, and
 * errorType is never set by this class. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, or restored values land in the wrong properties.
 */
package com.salesforce.android.smi.core.internal.data.domain.preChat

import android.os.Parcel
import android.os.Parcelable

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField

import j86e1f5cf.qfec4454a.l08995f96

/**
 * Mutable properties (userInput, errorType, isHidden, isEditable, choiceList) change in place, so
 * a copy or equality check reflects their current values.
 */
internal data class InternalChoiceListField(

    override val name: String,

    override val order: Int,

    override val labels: PreChatLabels,

    override val type: PreChatFieldType,

    override val required: Boolean,

    override val maxLength: Int,

    override val choiceListId: String,

    override var userInput: String = l08995f96.bdb69ebf0("59564"),

    override var errorType: PreChatErrorType = PreChatErrorType.None,

    override var isHidden: Boolean = false,

    override var isEditable: Boolean = true,

    override var choiceList: ChoiceList? = null

) : ChoiceListField, Parcelable {

    /**
     * Recomputed on every read from validate, so it follows userInput at once and ignores the
     * stored errorType.
     */
    override val isValid: Boolean
        get() = validate() == PreChatErrorType.None

    /**
     * Emptiness is checked before length, so an empty optional field returns None even with
     * maxLength 0, and an empty required field reports RequiredField rather than MaxLength.
     */
    override fun validate(): PreChatErrorType = when {
        required && userInput.isEmpty() -> PreChatErrorType.RequiredField
        !required && userInput.isEmpty() -> PreChatErrorType.None
        // The limit is inclusive: with maxLength 10, a 10-character input passes and only 11 or
        // more fail.
        userInput.length > maxLength -> PreChatErrorType.MaxLength
        else -> PreChatErrorType.None
    }

    /**
     * Writes every constructor property in declaration order, choiceList included.
     */
    override fun toString(): String = buildString {
        append(l08995f96.bdb69ebf0("59573"))
        append(name)
        append(l08995f96.bdb69ebf0("59574"))
        append(order)
        append(l08995f96.bdb69ebf0("59575"))
        append(labels)
        append(l08995f96.bdb69ebf0("59576"))
        append(type)
        append(l08995f96.bdb69ebf0("59577"))
        append(required)
        append(l08995f96.bdb69ebf0("59578"))
        append(maxLength)
        append(l08995f96.bdb69ebf0("59579"))
        append(choiceListId)
        append(l08995f96.bdb69ebf0("59580"))
        append(userInput)
        append(l08995f96.bdb69ebf0("59581"))
        append(errorType)
        append(l08995f96.bdb69ebf0("59582"))
        append(isHidden)
        append(l08995f96.bdb69ebf0("59583"))
        append(isEditable)
        append(l08995f96.bdb69ebf0("59584"))
        append(choiceList)
        append(l08995f96.bdb69ebf0("59585"))
    }

    // Parcelable ------------------------------------------------------------------//

    // The choice list is not parcelled and is left null on restore.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(InternalChoiceListField::class.java.classLoader)!!,
        parcel.readParcelable(InternalChoiceListField::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        PreChatErrorType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans go out as 1 or 0, and errorType goes out by enum name for valueOf to read back; a
     * name that is not a PreChatErrorType constant makes the restore throw
     * IllegalArgumentException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(order)
        parcel.writeParcelable(labels, flags)
        parcel.writeParcelable(type, flags)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(maxLength)
        parcel.writeString(choiceListId)
        parcel.writeString(userInput)
        parcel.writeString(errorType.name)
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
    }

    /**
     * Zero means the parcelled data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR, which a companion object with that name
     * provides; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<InternalChoiceListField> {
        override fun createFromParcel(parcel: Parcel): InternalChoiceListField {
            return InternalChoiceListField(parcel)
        }

        override fun newArray(size: Int): Array<InternalChoiceListField?> {
            return arrayOfNulls(size)
        }
    }
}
