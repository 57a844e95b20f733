/*
 * Room entity storing a device's push token and registration status; the id defaults to 1, so
 * default-built rows share one key.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationToken(
    val deviceId: String,
    val deviceToken: String,
    val appVersion: String? = null,
    val status: RegistrationStatus = RegistrationStatus.Unregistered,
    @ColumnInfo(defaultValue = "") val capabilitiesVersion: String = NotificationKeys.CapabilitiesVersion,
    @PrimaryKey val id: Long = 1
)
