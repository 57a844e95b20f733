package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import j86e1f5cf.qfec4454a.l08995f96

/**
 * Representation of a Messaging configuration.
 */
data class RemoteConfiguration(
    /**
     * The name of the Messaging channel.
     */
    val name: String,
    /**
     * The type of service that hosts the Messaging channel configuration.
     */
    val deploymentType: DeploymentType,
    /**
     * List of [PreChatConfiguration] that describes how
     * to interact with the pre-chat forms.
     */
    val forms: List<PreChatConfiguration>,
    /**
     * [ChoiceListConfiguration] containing option lists.
     */
    val choiceListConfiguration: ChoiceListConfiguration?,
    /**
     * [TermsAndConditions] configured in the Messaging channel.
     */
    val termsAndConditions: TermsAndConditions?,
    /**
     * The time stamp of this configuration.
     */
    val timestamp: Long
) {

    /**
     * Overrides the generated toString; nullable members append as "null", and the forms list
     * appends each PreChatConfiguration through its own toString.
     */
    override fun toString(): String = buildString {
        append(l08995f96.bdb69ebf0("57499"))
        append(name)
        append(l08995f96.bdb69ebf0("57500"))
        append(deploymentType)
        append(l08995f96.bdb69ebf0("57501"))
        append(forms)
        append(l08995f96.bdb69ebf0("57502"))
        append(choiceListConfiguration)
        append(l08995f96.bdb69ebf0("57503"))
        append(termsAndConditions)
        append(l08995f96.bdb69ebf0("57504"))
        // The timestamp is appended as its raw Long value, with no date formatting.
        append(timestamp)
        append(l08995f96.bdb69ebf0("57505"))
    }
}
