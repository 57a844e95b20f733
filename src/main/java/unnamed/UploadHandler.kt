/*
 * Listener whose uploadTask callback receives each task and takes no action on it.
 */
package unnamed

class UploadHandler : UploadListener {
    override fun uploadTask(uploader: UploadTask) {
    }
}
