/*
 * Keeps one notification token for this device in the database and mirrors the latest row in a
 * companion-level cache. Saves first compare against the stored row unless forced. Reads prefer
 * the cache and fall back to the database. Status and capability updates write to the database,
 * then re-read so the cache matches.
 */
package unnamed

import android.content.Context
import com.salesforce.android.smi.database.room.CoreDatabase
import strings.crypto.StringDecoder

/**
 * Saves and reads device registration from DB
 */
internal class InternalDeviceRegistrationStore private constructor(
    private val context: Context,
    private val device: DeviceInfo2
) :
    RegistrationStore {

    /**
     * With force the token is always inserted; otherwise it is inserted only when its token or
     * device id differs from the stored one. Either way the given token string is returned.
     */
    override suspend fun save(token: String, force: Boolean): String {
        val databaseNotificationToken = NotificationToken(device.deviceId, token)
        return when (force) {
            true -> saveForce(databaseNotificationToken)
            false -> save(databaseNotificationToken)
        }
    }

    /**
     * Returns the DAO's count, or -1 when no DAO was obtained. The cache is cleared regardless, so
     * the next read goes to the database.
     */
    override suspend fun delete(): Int {
        val deleted = database?.delete()
        cachedToken = null
        return deleted ?: -1
    }

    override suspend fun read(id: String): String? {
        return readWithCache()?.token
    }

    override suspend fun readUnregistered(): String? {
        return readWithCache(RegistrationStatus.Unregistered)?.token
    }

    /**
     * Re-reading refreshes cachedToken, which would otherwise still hold the old status.
     */
    override suspend fun updateStatusRegistered(): String {
        database?.updateStatus(RegistrationStatus.Registered)
        return forceRead().token
    }

    override suspend fun updateCapabilityVersion(): String {
        database?.updateCapabilityVersion(NotificationKeys.capabilityVersion)
        return forceRead().token
    }

    // Reads the stored token, creating and saving a new one when none exists
    private suspend fun forceRead(): NotificationToken {
        val localDatabaseToken = database?.read()
        if (localDatabaseToken != null) {
            cachedToken = localDatabaseToken
            return localDatabaseToken
        }
        val newToken = NotificationToken(device.deviceId, save(force = true))
        cachedToken = newToken
        return newToken
    }

    private fun getCoreDatabase(): CoreDatabase {
        return CoreDatabase.j(context)
    }

    /**
     * Any exception while getting the DAO yields null, so callers use safe calls and skip the
     * database step.
     */
    private val database: RegistrationDao?
        private get() {
            var registrationDao: RegistrationDao? = null

            try {
                registrationDao = getCoreDatabase()?.V0()
            } catch (e: Exception) {
                // no-op
            }
            return registrationDao
        }

    // With a status given, a token of the current capability version is only returned if its status matches
    private suspend fun readWithCache(status: RegistrationStatus? = null): NotificationToken? {
        // Example: a cached token at the current capability version with status Registered, asked
        // for Unregistered, yields null. A token at another capability version is returned
        // whatever its status.
        val token = cachedToken ?: forceRead()
        return when (status) {
            null -> token
            else -> if (token.capabilityVersion == NotificationKeys.capabilityVersion && token.status != status) null else token
        }
    }

    private suspend fun save(databaseNotificationToken: NotificationToken): String {
        val current = forceRead()
        if (current.token == databaseNotificationToken.token && current.deviceId == databaseNotificationToken.deviceId) {
            return databaseNotificationToken.token
        }
        return saveForce(databaseNotificationToken)
    }

    private suspend fun saveForce(databaseNotificationToken: NotificationToken): String {
        val rowId = database?.insert(databaseNotificationToken)
        // A null rowId is not a failure; the token is still cached and returned.
        if (rowId != null && rowId == -1L) {
            throw Exception(StringDecoder.decode("PVCTkm"))
        }
        val token = databaseNotificationToken.token
        cachedToken = databaseNotificationToken
        return token
    }

    companion object {

        /**
         * Shared by every instance, so a save through one store is seen by reads through another.
         */
        var cachedToken: NotificationToken? = null

        fun create(appContext: Context, deviceInfoProvider: DeviceInfo2) =
            InternalDeviceRegistrationStore(appContext, deviceInfoProvider)
    }
}
