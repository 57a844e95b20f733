/*
 * Stand-in for the messaging SDK's UI client (not in the first commit, served by no registry),
 * under the names its callers use (unnamed.MessagingInappLauncher implements it; the drawer base
 * opens the chat with b.a.b.d(configuration).f(activity)). The factory keeps the client it made,
 * which the SDK screen stand-in (MessagingInappActivity) reads.
 */
package com.salesforce.android.smi.ui

import android.content.Context
import android.content.Intent
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import unnamed.ChatConfiguration
import unnamed.MessagingInappLauncher
import unnamed.MessagingServiceClient
import unnamed.SessionConfig
import unnamed.UnreadMessagesResult

interface b {
    /** The configuration. */
    fun a(): ChatConfiguration

    /** The intent of the chat screen. */
    fun b(context: Context): Intent

    fun c(sessionConfig: SessionConfig)

    /** The unread messages of the conversation. */
    fun d(context: Context): UnreadMessagesResult

    /** Sets the filter of the pre-chat fields. */
    fun e(preChatFilter: ((List<PreChatField>) -> List<PreChatField>)?)

    /** Opens the chat screen. */
    fun f(context: Context)

    /** A conversation client for the configuration. */
    fun g(context: Context): MessagingServiceClient

    fun h(): SessionConfig

    fun i(): ((List<PreChatField>) -> List<PreChatField>)?

    object a {
        @JvmField
        val b = Factory()

        /** The client that the factory made last. */
        @Volatile
        @JvmStatic
        var current: com.salesforce.android.smi.ui.b? = null
    }

    class Factory {
        fun d(configuration: ChatConfiguration): com.salesforce.android.smi.ui.b =
            MessagingInappLauncher.create(configuration).also { a.current = it }
    }
}
