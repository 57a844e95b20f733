package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

import j86e1f5cf.qfec4454a.l08995f96

/**
 * Representation of a Messaging PreChat FormType configuration.
 */
data class PreChatConfiguration(
    /**
     * List of fields configured to collect user inputs during pre-chat.
     */
    val formFields: List<PreChatField>,
    /**
     * List of fields configured to prepopulate pre-chat hidden fields.
     */
    val hiddenFormFields: List<PreChatField>,
) {
    /**
     * Fixed for every instance and declared in the body rather than the constructor, so it is left
     * out of the generated equals, hashCode and copy.
     */
    val formType: FormType = FormType.PreChat

    /**
     * Overrides the generated toString; the fixed text between fields comes from runtime string
     * lookups, while each field is appended through its own toString.
     */
    override fun toString(): String = buildString {
        append(l08995f96.bdb69ebf0("57423"))
        append(formFields)
        append(l08995f96.bdb69ebf0("57424"))
        append(hiddenFormFields)
        append(l08995f96.bdb69ebf0("57425"))
    }
}
