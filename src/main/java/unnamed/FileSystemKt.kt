/*
 * Okio FileSystem extensions that create a file, create a uniquely named temp file, empty a
 * directory tree and read a path's extension. createTempFile relies on createFile with mustCreate
 * set.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path
import protection.strings.StringDecoder

@Throws(IOException::class)
public inline fun FileSystem.createFile(file: Path, mustCreate: Boolean = false) {
    // Okio's second sink argument is mustCreate, so true fails if the file exists. Otherwise, the
    // exists check keeps an existing file from being truncated.
    if (mustCreate) {
        sink(file, true).closeQuietly()
    } else if (!exists(file)) {
        sink(file, false).closeQuietly()
    }
}

@Throws(IOException::class)
public fun FileSystem.createTempFile(): Path {
    var tmpPath: Path
    // Picks names until one is free: a decoded prefix plus a random unsigned 64-bit number in
    // decimal. Creation still fails if the path appears after the check.
    do {
        val candidate =
            StringDecoder.decode("PVCBwZ") + UnsignedStrings.unsignedToString(UnsignedRandom.nextUnsignedLong(RandomSource.DEFAULT), 10)
        tmpPath = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / candidate
    } while (exists(tmpPath))
    createFile(tmpPath, true)
    return tmpPath
}


/**
 * Only the contents are deleted, not the directory itself. Subdirectories are emptied before they
 * are deleted. A missing directory returns silently. Each entry is tried, and the first
 * IOException is rethrown at the end.
 */
public fun FileSystem.deleteRecursively(directory: Path) {
    val filesAndDirs = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }

    var firstException: IOException? = null
    for (path in filesAndDirs) {
        try {
            if (metadata(path).isDirectory) {
                deleteRecursively(path)
            }

            delete(path)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }

    if (firstException != null) {
        throw firstException
    }
}

/**
 * Gives the text after the name's last dot, or the decoded default when there is no dot.
 */
public inline val Path.extension: String
    get() = BlankChecks.substringAfterLast(name, '.', StringDecoder.decode("PVCBwK"))
