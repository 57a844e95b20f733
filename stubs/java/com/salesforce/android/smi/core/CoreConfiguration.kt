/*
 * Stand-in for the messaging SDK's core configuration (not in the first commit, served by no
 * registry): where the deployment's messaging service is and which deployment it is. Written from
 * its caller, unnamed.ChatConfiguration.
 */
package com.salesforce.android.smi.core

import java.net.URL
import unnamed.ChatCoreConfiguration

data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val isUserVerificationRequired: Boolean = true,
    override val remoteLocaleMap: Map<String, String> = emptyMap(),
) : ChatCoreConfiguration {
    constructor(
        serviceAPI: String,
        organizationId: String,
        developerName: String,
        isUserVerificationRequired: Boolean = true,
        remoteLocaleMap: Map<String, String> = emptyMap(),
    ) : this(URL(serviceAPI), organizationId, developerName, isUserVerificationRequired, remoteLocaleMap)
}
