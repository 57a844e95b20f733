/*
 * Holds the settings for one chat conversation: the core connection fields (serviceAPI,
 * organizationId, developerName, isUserVerificationRequired, remoteLocaleMap) plus the
 * conversation id and UI and feature options. Three constructors lead to one primary constructor.
 * The string-URL constructor packs the core fields into a CoreConfiguration. The
 * ChatCoreConfiguration constructor unpacks any such configuration into separate fields, and the
 * primary constructor stores them. toString is overridden to print a chosen subset of the fields.
 */
package unnamed

import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import pO6qW1.n2Q3F1.xDj3n4
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

/**
 * As a data class, equals, hashCode and copy use all twelve primary-constructor properties, while
 * the toString below replaces the generated one. The five override properties come from
 * ChatCoreConfiguration.
 */
data class ChatConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    val conversationId: UUID,
    val createConversationOnSubmit: Boolean = true,
    override val isUserVerificationRequired: Boolean = true,
    val urlDisplayMode: UrlDisplayMode = UrlDisplayMode.Default,
    override val remoteLocaleMap: Map<String, String> = emptyMap(),
    val attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
    val transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
    val agentConfiguration: AgentConfiguration = AgentConfiguration(),
    val conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
) : ChatCoreConfiguration {

    /**
     * Takes serviceAPI as a string and declares MalformedURLException, and isAuthenticated becomes
     * isUserVerificationRequired. The call takes two hops: the core fields go into a
     * CoreConfiguration, then the constructor below reads them back out before reaching the
     * primary constructor.
     */
    @Throws(MalformedURLException::class)
    constructor(
        serviceAPI: String,
        organizationId: String,
        developerName: String,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        isAuthenticated: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.Default,
        remoteLocaleMap: Map<String, String> = emptyMap(),
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
        agentConfiguration: AgentConfiguration = AgentConfiguration(),
        conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
    ) : this(
        coreConfig = CoreConfiguration(
            serviceAPI = serviceAPI,
            organizationId = organizationId,
            developerName = developerName,
            isUserVerificationRequired = isAuthenticated,
            remoteLocaleMap = remoteLocaleMap
        ),
        conversationId = conversationId,
        createConversationOnSubmit = createConversationOnSubmit,
        urlDisplayMode = urlDisplayMode,
        attachmentConfiguration = attachmentConfiguration,
        transcriptConfiguration = transcriptConfiguration,
        agentConfiguration = agentConfiguration,
        conversationOptionsConfiguration = conversationOptionsConfiguration
    )

    /**
     * Copies the five core properties from any ChatCoreConfiguration by position in
     * primary-constructor order, so this argument order must match the primary parameter list.
     * Swapping two Strings such as organizationId and developerName would still compile.
     */
    constructor(
        coreConfig: ChatCoreConfiguration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.Default,
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
        agentConfiguration: AgentConfiguration = AgentConfiguration(),
        conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
    ) : this(
        coreConfig.serviceAPI,
        coreConfig.organizationId,
        coreConfig.developerName,
        conversationId,
        createConversationOnSubmit,
        coreConfig.isUserVerificationRequired,
        urlDisplayMode,
        coreConfig.remoteLocaleMap,
        attachmentConfiguration,
        transcriptConfiguration,
        agentConfiguration,
        conversationOptionsConfiguration
    )

    /**
     * Alternates strings returned by xDj3n4.tt2kM4 with field values. urlDisplayMode prints
     * through its name, and attachmentConfiguration and transcriptConfiguration only through
     * endUserToAgent and allowTranscriptDownload. agentConfiguration and
     * conversationOptionsConfiguration are not printed.
     */
    override fun toString(): String = buildString {
        append(xDj3n4.tt2kM4("PVCVrG"))
        append(serviceAPI)
        append(xDj3n4.tt2kM4("PVCVry"))
        append(organizationId)
        append(xDj3n4.tt2kM4("PVCVrN"))
        append(developerName)
        append(xDj3n4.tt2kM4("PVCVrp"))
        append(conversationId)
        append(xDj3n4.tt2kM4("PVCVr0"))
        append(createConversationOnSubmit)
        append(xDj3n4.tt2kM4("PVCVr6"))
        append(urlDisplayMode.name)
        append(xDj3n4.tt2kM4("PVCVrr"))
        append(isUserVerificationRequired)
        append(xDj3n4.tt2kM4("PVCVrD"))
        append(remoteLocaleMap)
        append(xDj3n4.tt2kM4("PVCVrL"))
        append(attachmentConfiguration.endUserToAgent)
        append(xDj3n4.tt2kM4("PVCVrW"))
        append(transcriptConfiguration.allowTranscriptDownload)
        append(xDj3n4.tt2kM4("PVCVrQ"))
    }
}
