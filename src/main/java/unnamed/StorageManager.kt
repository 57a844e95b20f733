package unnamed

import android.content.Context
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import crypto.strings.StringDecoder

/**
 *
 * The Storage Manager takes in a context
 * and instantiates the storage dependencies
 * from its application context.
 *
 * @param context a context whose application context is used
 * in order to instantiate other dependencies.
 */
public class StorageManager(context: Context) : SmiSdk {

    // Obtain the application context
    private val appContext = context.applicationContext
    /**
     * Both stores are created once per manager, from the application context.
     */
    private val storage: AuthRepository = InternalAuthRepository.create(appContext)
    private val repository: RegistrationStore =
        InternalDeviceRegistrationStore.create(appContext, DeviceInfo.getOrCreate(appContext))

    override val config: RegistrationStore
        get() = repository

    /**
     * One shared listener: each call replaces it for every manager instance.
     */
    override fun setErrorListener(block: (String, Exception) -> Unit) {
        ErrorReporter.listener = block
    }

    override fun getStorage(): AuthRepository {
        return storage
    }

    /**
     * Each call builds a new client; nothing is cached here.
     */
    override fun getOrganizationDeveloper(organizationId: String, developerName: String): ConversationSdkClient {
        return InternalConversationSdkClient(appContext, organizationId, developerName)
    }

    override suspend fun resetSession(clearAuthorization: Boolean) {
        // Any failure goes to the error listener and is not rethrown to the caller.
        try {
            val core = CoreDatabase.getOrCreate(appContext)
            core.B0()
            // The authorization database is left untouched unless clearAuthorization is true.
            if (clearAuthorization) {
                val auth = AuthorizationDatabase.getOrCreate(appContext)
                auth.t0()
            }
        } catch (ex: Exception) {
            ErrorReporter.listener(StringDecoder.decode("PVC8Pc"), ex)
        }
    }
}
