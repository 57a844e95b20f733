/*
 * Stand-in for the messaging SDK's chat options of a deployment (not in the first commit, served
 * by no registry): attachments, transcript, agent and conversation options. Written from their
 * caller, unnamed.ChatConfiguration, which reads endUserToAgent and allowTranscriptDownload.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class AttachmentConfiguration(val endUserToAgent: Boolean = false)

data class TranscriptConfiguration(val allowTranscriptDownload: Boolean = false)

class AgentConfiguration

class ConversationOptionsConfiguration
