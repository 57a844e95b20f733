/*
 * Wraps java.io.File operations so that exceptions are logged through an SdkLogger and turned into
 * fallback values instead of being thrown. Every wrapper routes through safeCall, which logs at
 * ERROR to maintainer and telemetry targets. The read helpers and writeTextSafe first run
 * existsSafely and a readable or writable check, so a missing file yields null or no write without
 * any log entry.
 */
package unnamed

import java.io.File
import java.io.FileFilter
import java.io.FilenameFilter
import java.nio.charset.Charset
import pO6qW1.n2Q3F1.xDj3n4

@FileAccess
fun File.isReadable(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { canRead() }
}

fun File.isWritable(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { canWrite() }
}

// Deletes each file directly inside this directory.
fun File.deleteRecursively(
    internalLogger: SdkLogger
) {
    // A null listing, such as when this path is not a directory or listing fails, ends the call
    // with nothing deleted.
    val files = listFilesSafe(internalLogger) ?: return
    for (fileToDelete in files) {
        // Each child goes through deleteSafely, so a failure is logged and the loop goes on with
        // the remaining files.
        fileToDelete.deleteSafely(internalLogger)
    }
}

fun File.deleteSafely(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { delete() }
}

@FileAccess
fun File.existsSafely(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { exists() }
}

fun File.isDirectorySafe(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { isDirectory }
}

fun File.isFileSafe(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { isFile }
}

fun File.lengthSafe(
    internalLogger: SdkLogger
): Long {
    // A failure returns 0L, the same value an empty file gives.
    return safeCall(0L, internalLogger) { length() }
}

fun File.listFilesSafe(
    internalLogger: SdkLogger
): Array<File>? {
    // Null means the listing failed, which callers can tell apart from the empty array of an empty
    // directory.
    return safeCall(null, internalLogger) { listFiles() }
}

@FileAccess
fun File.listFilesByName(
    internalLogger: SdkLogger,
    nameFilter: FilenameFilter
): Array<File>? {
    return safeCall(null, internalLogger) { listFiles(nameFilter) }
}

fun File.listFilesByFilter(
    fileFilter: FileFilter,
    internalLogger: SdkLogger
): Array<File>? {
    return safeCall(null, internalLogger) { listFiles(fileFilter) }
}

fun File.mkdirsSafe(
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { mkdirs() }
}

fun File.readBytesSafe(
    internalLogger: SdkLogger
): ByteArray? {
    if (!existsSafely(internalLogger) || !isReadable(internalLogger)) return null
    return safeCall(null, internalLogger) { readBytes() }
}

@FileAccess
fun File.readLinesSafe(
    charset: Charset = Charsets.UTF_8,
    internalLogger: SdkLogger
): List<String>? {
    if (!existsSafely(internalLogger) || !isReadable(internalLogger)) return null
    return safeCall(null, internalLogger) { readLines(charset) }
}

@FileAccess
fun File.readTextSafe(
    charset: Charset = Charsets.UTF_8,
    internalLogger: SdkLogger
): String? {
    if (!existsSafely(internalLogger) || !isReadable(internalLogger)) return null
    return safeCall(null, internalLogger) { readText(charset) }
}

fun File.renameSafely(
    target: File,
    internalLogger: SdkLogger
): Boolean {
    return safeCall(false, internalLogger) { renameTo(target) }
}

// Runs the block on this file; on any exception it logs the error and returns the default value.
fun <T> File.safeCall(
    defaultValue: T,
    internalLogger: SdkLogger,
    lambda: File.() -> T
): T {
    try {
        // Only Exception subclasses are caught; an Error thrown by the block still propagates.
        return lambda()
    } catch (securityException: SecurityException) {
        // SecurityException gets its own message format, and the lambda leaves building the
        // message to the logger.
        internalLogger.log(
            SdkLogger.Level.ERROR,
            listOf(SdkLogger.Target.MAINTAINER, SdkLogger.Target.TELEMETRY),
            { StringFormatter.format(xDj3n4.tt2kM4("PVCfo5"), path) },
            securityException
        )
    } catch (exception: Exception) {
        internalLogger.log(
            SdkLogger.Level.ERROR,
            listOf(SdkLogger.Target.MAINTAINER, SdkLogger.Target.TELEMETRY),
            { StringFormatter.format(xDj3n4.tt2kM4("PVCdiK"), path) },
            exception
        )
    }
    // Reached only after a caught exception; for example, readBytesSafe gets null back and
    // lengthSafe gets 0L.
    return defaultValue
}

fun File.writeTextSafe(text: String, charset: Charset = Charsets.UTF_8, internalLogger: SdkLogger) {
    if (!existsSafely(internalLogger) || !isWritable(internalLogger)) return
    // Nothing is created for a missing file, and callers get no sign of a failed write apart from
    // the log.
    safeCall(null, internalLogger) { writeText(text, charset) }
}
