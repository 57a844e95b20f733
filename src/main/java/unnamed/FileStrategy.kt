/*
 * Storage strategy pinned to one file: it never rotates, so the next and oldest files are always
 * null, while listing and lookup return that file after creating its parent directories with
 * mkdirsSafe.
 */
package unnamed

import androidx.annotation.WorkerThread
import java.io.File

/**
 * A file strategy that always uses the single [file].
 */
class FileStrategy(
    @JvmField val file: File,
    @JvmField val internalLogger: Logger7
) : StorageStrategy {
    @WorkerThread
    override fun getNextFile(currentFile: File): File? = null
    @WorkerThread
    override fun getOldestFile(): File? = null
    @WorkerThread
    override fun getFiles(): List<File> = listFiles()

    override fun getPriority(): Int = 0

    @WorkerThread
    override fun listFiles(): List<File> {
        file.parentFile?.mkdirsSafe(internalLogger)
        return listOf(file)
    }

    @WorkerThread
    override fun getFileExcluding(excludeFiles: Set<File>): File? {
        file.parentFile?.mkdirsSafe(internalLogger)
        // An excluded file leaves no alternative, so the caller gets null.
        if (excludeFiles.contains(file)) {
            return null
        }
        return file
    }

    @WorkerThread
    override fun getFileOrCreateParent(): File? {
        file.parentFile?.mkdirsSafe(internalLogger)
        return file
    }

    override fun getParentPath(): String? {
        // Null when the file has no parent, such as a bare file name.
        return file.parentFile?.pathSafe()
    }

}
