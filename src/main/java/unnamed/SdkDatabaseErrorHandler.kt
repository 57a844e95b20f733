/*
 * Handles SQLite corruption by delegating to the wrapped handler first, then reporting it. When a
 * cached SDK instance provides a logger, that logger gets a DATABASE error carrying the path and
 * version. If the instance or logger is missing, or log returns null, the message goes to
 * DiagnosticLog.UNBOUND at ERROR level instead.
 */
package unnamed

import android.database.DatabaseErrorHandler
import android.database.DefaultDatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import java.util.Locale
import security.crypto.StringDecoder

/**
 * Passes [SQLiteDatabase] corruption to [defaultErrorHandler] and then logs it.
 */
internal class SdkDatabaseErrorHandler(
    private val sdkInstanceName: String? = null,
    val defaultErrorHandler: DatabaseErrorHandler = DefaultDatabaseErrorHandler(),
) : DatabaseErrorHandler {

    private val logger = SdkInstanceHolder(sdkInstanceName)

    override fun onCorruption(
        dbObj: SQLiteDatabase,
    ) {
        // The delegate runs before logging, so an exception thrown here skips the report entirely.
        defaultErrorHandler.onCorruption(dbObj)
        logger.cachedInstance?.getLogger()
            ?.log(
                message = String.format(Locale.US, StringDecoder.decode("PVCk8r"), dbObj.path),
                errorSource = ErrorSource.DATABASE,
                serverResponse = null,
                context = mapOf(
                    Pair(StringDecoder.decode("PVCk8D"), dbObj.path),
                    Pair(StringDecoder.decode("PVCk8L"), dbObj.version),
                ),
            )
            ?: run {
                // Without an SDK instance, log through the unbound logger
                DiagnosticLog.UNBOUND.log(
                    DiagnosticLog.Level.ERROR,
                    DiagnosticLog.Target.USER,
                    CorruptionMessageSupplier(
                        sdkInstanceName?.let {
                            // With an instance name, the fallback text is a fixed prefix plus that
                            // name. Without one, a separate fixed text is used.
                            StringDecoder.decode("PVCk8Q") + it
                        } ?: StringDecoder.decode("PVCk8W"),
                    ),
                )
            }
    }

    internal companion object {
        private val TAG: String = StringDecoder.decode("PVCk8p")
    }

    private class CorruptionMessageSupplier(
        private val message: String,
    ) : () -> String {
        /**
         * Builds the text only when the logger invokes it, appending a fixed suffix.
         */
        override fun invoke(): String {
            return message + StringDecoder.decode("PVCeXn")
        }
    }
}
