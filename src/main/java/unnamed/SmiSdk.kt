package unnamed

import android.content.Context
import com.salesforce.android.smi.database.room.CoreDatabase
import java.util.UUID

/**
 * Entry point of the SDK; an instance is created with [createClient].
 */
interface SmiSdk {
    /**
     * Storage of the current user's registration.
     */
    val storage: AuthRepository

    /**
     * Configuration for this SDK.
     */
    val config: RegistrationStore

    /**
     * Listens to errors raised during SDK calls.
     */
    fun setErrorListener(block: (String, Exception) -> Unit)

    suspend fun resetSession(clearAuthorization: Boolean)

    fun getOrganizationDeveloper(
        organizationId: String,
        developerName: String,
    ): OrganizationDeveloper

    companion object {
        /**
         * Each call builds a new StorageManager, so callers should keep the returned instance.
         */
        fun createClient(context: Context): SmiSdk = StorageManager(context)

        /**
         * Works without a client instance, using only the context. Returns the Int from the
         * database delete call.
         */
        @Deprecated("Use the conversationStorage instead", ReplaceWith("conversationStore.delete()"))
        suspend fun deleteConversation(context: Context, conversationId: UUID): Int =
            CoreDatabase.q.j(context).D0().l(conversationId)
    }
}
