/*
 * Pairs the label, value, placeholder, editability and error message overridden from
 * InputFieldBase with row limits and a validation object; as a data class, its equals, hashCode
 * and copy cover all eight properties.
 */
package unnamed

import protection.crypto.StringDecoder

/**
 * Text field data with optional row limits and validation.
 */
data class FormFieldState(
    override var label: String,
    override var value: String? = null,
    override var placeholder: String? = null,
    override var isEditable: Boolean = true,
    override var errorMessage: String = StringDecoder.decode("PVCIgl"),
    var minRows: Int? = null,
    var maxRows: Int? = null,
    var validation: FormFieldValidation? = null,
) : InputFieldBase() {
    /**
     * Builds the text by appending a decoded piece before each property in constructor order, then
     * one closing decoded piece.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode("PVCIg0"))
            append(label)
            append(StringDecoder.decode("PVCIgN"))
            // Any null property is appended as the text null.
            append(value)
            append(StringDecoder.decode("PVCIgp"))
            append(placeholder)
            append(StringDecoder.decode("PVCIg6"))
            append(isEditable)
            append(StringDecoder.decode("PVCIgr"))
            append(errorMessage)
            append(StringDecoder.decode("PVCIgD"))
            append(minRows)
            append(StringDecoder.decode("PVCIgL"))
            append(maxRows)
            append(StringDecoder.decode("PVCIgW"))
            append(validation)
            append(StringDecoder.decode("PVCIgQ"))
        }.toString()
    }
}
