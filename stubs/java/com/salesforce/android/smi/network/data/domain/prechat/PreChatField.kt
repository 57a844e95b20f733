/*
 * Stand-in for the messaging SDK's pre-chat field model (not in the first commit, served by no
 * registry): a field of the deployment's pre-chat form, the traveller's input and its check.
 * Written from its callers (PreChatTextField, PreChatValidationError, the SDK screen stand-in);
 * required is checked first, as in the first commit's InternalChoiceListField; the input may
 * be as long as maxLength (PreChatTextField cuts it there).
 */
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType { None, RequiredField, EmailFormat, PhoneFormat, NumberFormat, MaxLength, RequiresTermsAccepted }

enum class PreChatFieldType { Text, Email, Phone, Number, Checkbox, ChoiceList }

data class PreChatLabels(val display: String)

interface PreChatField {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
    var userInput: String
    var errorType: PreChatErrorType
    val isHidden: Boolean
    val isValid: Boolean get() = validate() == PreChatErrorType.None
    fun isEditable(): Boolean
    fun validate(): PreChatErrorType
}

/** A text, e-mail, phone or number field of the form. */
data class InternalPreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override val isHidden: Boolean = false,
    val editable: Boolean = true,
) : PreChatField {

    override fun isEditable(): Boolean = editable

    override fun validate(): PreChatErrorType = when {
        required && userInput.isBlank() -> PreChatErrorType.RequiredField
        userInput.isEmpty() -> PreChatErrorType.None
        userInput.length > maxLength -> PreChatErrorType.MaxLength
        type == PreChatFieldType.Email && !EMAIL.matches(userInput.trim()) -> PreChatErrorType.EmailFormat
        type == PreChatFieldType.Phone && !PHONE.matches(userInput.trim()) -> PreChatErrorType.PhoneFormat
        type == PreChatFieldType.Number && !NUMBER.matches(userInput.trim()) -> PreChatErrorType.NumberFormat
        else -> PreChatErrorType.None
    }

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val PHONE = Regex("\\+?[0-9 ()-]{4,}")
        val NUMBER = Regex("[0-9]+")
    }
}
