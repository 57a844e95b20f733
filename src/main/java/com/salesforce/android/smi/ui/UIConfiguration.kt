/*
 * Combines core connection settings with UI-only options in one immutable Parcelable data class
 * that implements Configuration. The primary constructor takes every field directly. A second
 * constructor copies the shared values from an existing Configuration, and a third first builds a
 * CoreConfiguration from a string URL, so it can throw MalformedURLException. The UI options are
 * private, so callers read them through explicit getters. toString builds a field-by-field
 * description in place of the generated one.
 */
package com.salesforce.android.smi.ui

import android.os.Parcelable
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID
import kotlinx.parcelize.Parcelize
import text.decoder.StringDecoder
import unnamed.UrlDisplayMode

/**
 * UIConfiguration - Immutable configuration for the UI Conversation
 */
@Parcelize
internal data class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    private val conversationId: UUID,
    private val createConversationOnSubmit: Boolean = true,
    override val isUserVerificationRequired: Boolean = true,
    private val urlDisplayMode: UrlDisplayMode = UrlDisplayMode.DEFAULT,
    override val remoteLocaleMap: Map<String, String> = emptyMap(),
    private val attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
    private val transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration()
) : Configuration, Parcelable {

    /**
     * Takes serviceAPI, organizationId, developerName, isUserVerificationRequired and
     * remoteLocaleMap from the given configuration, while the caller or the defaults supply the UI
     * options.
     */
    constructor(
        configuration: Configuration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.DEFAULT,
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration()
    ) : this(
        configuration.serviceAPI,
        configuration.organizationId,
        configuration.developerName,
        conversationId,
        createConversationOnSubmit,
        configuration.isUserVerificationRequired,
        urlDisplayMode,
        configuration.remoteLocaleMap,
        attachmentConfiguration,
        transcriptConfiguration
    )

    /**
     * Chains through CoreConfiguration and then the Configuration constructor above, so the stored
     * isUserVerificationRequired is whatever that CoreConfiguration reports for the
     * isAuthenticated value passed in.
     */
    @Throws(MalformedURLException::class)
    constructor(
        serviceAPI: String,
        organizationId: String,
        developerName: String,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        isAuthenticated: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.DEFAULT,
        remoteLocaleMap: Map<String, String> = emptyMap(),
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration()
    ) : this(
        CoreConfiguration(serviceAPI, organizationId, developerName, isAuthenticated, remoteLocaleMap),
        conversationId,
        createConversationOnSubmit,
        urlDisplayMode,
        attachmentConfiguration,
        transcriptConfiguration
    )

    /**
     * These getters are the only public read path for the private constructor properties, which
     * Parcelize still writes and restores with the rest.
     */
    fun getUrlDisplayModeValue(): UrlDisplayMode {
        return urlDisplayMode
    }

    fun getConversationUuid(): UUID {
        return conversationId
    }

    fun isConversationCreatedOnSubmit(): Boolean {
        return createConversationOnSubmit
    }

    /**
     * Returns the stored instance directly, so the caller shares the same object this
     * configuration holds.
     */
    fun getAttachmentConfigurationCopy(): AttachmentConfiguration {
        return attachmentConfiguration
    }

    fun getTranscriptConfigurationCopy(): TranscriptConfiguration {
        return transcriptConfiguration
    }

    /**
     * Of the two nested configurations, only attachmentConfiguration.endUserToAgent and
     * transcriptConfiguration.allowTranscriptDownload are included. trimIndent on the finished
     * string removes common leading indentation and a blank first or last line.
     */
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("11kM")).append(serviceAPI)
            .append(StringDecoder.decode("11kz")).append(organizationId)
            .append(StringDecoder.decode("11kk")).append(developerName)
            .append(StringDecoder.decode("11kL")).append(conversationId)
            .append(StringDecoder.decode("11kV")).append(createConversationOnSubmit)
            .append(StringDecoder.decode("11kf")).append(urlDisplayMode.name)
            .append(StringDecoder.decode("11km")).append(isUserVerificationRequired)
            .append(StringDecoder.decode("11ky")).append(remoteLocaleMap)
            .append(StringDecoder.decode("11ke")).append(attachmentConfiguration.endUserToAgent)
            .append(StringDecoder.decode("11kQ")).append(transcriptConfiguration.allowTranscriptDownload)
            .append(StringDecoder.decode("11kn")).toString().trimIndent()
    }
}
