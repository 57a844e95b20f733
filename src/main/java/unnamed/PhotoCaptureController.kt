package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4
import java.io.File

/**
 * A controller class to handle photo capture functionality using the camera.
 *
 * This class can be attached to either a Fragment or an Activity and provides simplified management
 * for camera operations, including capturing photos and handling permissions.
 */
internal class PhotoCaptureController : PhotoCaptureHandler {

    /**
     * Only stored here; it is handed back unchanged alongside the photo URI when a capture
     * succeeds.
     */
    private var destinationPath: String? = null
    /**
     * Set just before the camera launches so the result callback, which only receives a Boolean,
     * can report which URI was written.
     */
    private var capturedUri: Uri? = null
    private lateinit var activity: Activity
    private lateinit var cameraPermissionRationale: String
    private var photoUriCallback: ((Uri?, String?) -> Unit)? = null
    private var permissionRequest: ActivityResultLauncher<String>? = null
    private var photoLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * Binds the controller to a Fragment or an Activity.
     *
     * @param lifecycleOwner The Fragment or Activity to bind the controller to.
     * @param cameraPermissionRationale The pre-permission dialog translation to be displayed
     * @param photoUriCallback The callback invoked with the captured photo's URI.
     */
    override fun <T : LifecycleOwner> attach(
        lifecycleOwner: T,
        cameraPermissionRationale: String,
        photoUriCallback: ((Uri?, String?) -> Unit)?
    ) {
        // Extract the context based on lifecycle owner type; other owners leave it unchanged
        when (lifecycleOwner) {
            is Fragment -> activity = lifecycleOwner.requireActivity()
            is Activity -> activity = lifecycleOwner
        }

        // registerForActivityResult must run before the owner reaches STARTED, so attach belongs
        // in onCreate or earlier. A null launcher here makes requestPhotoCapture a no-op.
        permissionRequest = createPermissionLauncher(lifecycleOwner)
        photoLauncher = createPhotoLauncher(lifecycleOwner)
        this.photoUriCallback = photoUriCallback

        this.cameraPermissionRationale = cameraPermissionRationale
    }

    override fun showPermissionDeniedToast() {
        // Throws UninitializedPropertyAccessException if attach never assigned activity.
        val mainContext = activity
        Toast.makeText(
            mainContext,
            xDj3n4.tt2kM4("PVCRxr"),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Registers the launcher that requests the camera permission.
     *
     * @return The permission launcher, or null if the owner can't register for activity results.
     */
    private fun <T : LifecycleOwner> createPermissionLauncher(lifecycleOwner: T): ActivityResultLauncher<String>? {
        val launcher = ActivityResultCallback<Boolean> { isGranted ->
            onCameraPermissionResult(isGranted)
        }
        // Owners that are neither Fragment nor Jn0 get null, and capture requests are then
        // silently ignored.
        return when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.registerForActivityResult(
                ActivityResultContracts.RequestPermission(), launcher
            )

            is Jn0 -> lifecycleOwner.registerForActivityResult(
                ActivityResultContracts.RequestPermission(), launcher
            )
            else -> null
        }
    }

    /**
     * A denial shows the toast only. Nothing is retried until requestPhotoCapture is called again.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
        } else {
            showPermissionDeniedToast()
        }
    }

    /**
     * Creates an image file for storing the captured photo.
     *
     * @return The created file for the photo.
     * @throws UninitializedPropertyAccessException if called before [attach].
     * @throws IOException if any errors occur during file creation.
     */
    private fun createImageFile(): File {
        val localActivity = activity
        // Showing the dialog does not stop the file from being created below. createTempFile with
        // a null directory uses the default temporary-file directory.
        val storageDir: File? = localActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).apply {
            // If the storage directory is null, show a dialog
            if (this == null) {
                showSettingsDialog()
            }
        }
        // createTempFile needs a prefix of at least three characters. The 13-digit millisecond
        // timestamp alone meets that.
        return File.createTempFile(
            "${xDj3n4.tt2kM4("PVCRxL")}${System.currentTimeMillis()}${xDj3n4.tt2kM4("PVCRxW")}",
            xDj3n4.tt2kM4("PVCRxQ"),
            storageDir
        )
    }

    /**
     * Function that registers callbacks for a photo result.
     */
    private fun <T : LifecycleOwner> createPhotoLauncher(lifecycleOwner: T): ActivityResultLauncher<Uri>? {
        // Defines a handler to process the callback
        val launcher = ActivityResultCallback<Boolean> { success ->
            onPhotoUriResult(success)
        }

        // Checks if the owner is a Fragment or Activity
        return when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.registerForActivityResult(
                ActivityResultContracts.TakePicture(), launcher
            )

            is Jn0 -> lifecycleOwner.registerForActivityResult(
                ActivityResultContracts.TakePicture(), launcher
            )

            else -> null
        }
    }

    private fun onPhotoUriResult(success: Boolean) {
        // Cancel or failure invokes no callback, and capturedUri keeps the value from the last
        // launch.
        if (success) {
            photoUriCallback?.invoke(capturedUri, destinationPath)
        }
    }

    /**
     * Launches the camera intent to take a photo and sets the captured URI.
     */
    private fun launchCamera() {
        // An IOException from file creation propagates out of launchCamera, including when it runs
        // from the permission callback.
        val photoFile = createImageFile()
        val localActivity = activity
        // The authority must match a FileProvider declared in the manifest. The file must also lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        val photoUri = FileProvider.getUriForFile(
            localActivity,
            (localActivity.applicationContext).packageName + xDj3n4.tt2kM4("PVCRxa"),
            photoFile
        )
        // Must be assigned before launch, since the result can arrive only after this.
        capturedUri = photoUri
        photoLauncher?.launch(photoUri)
    }

    /**
     * Displays a rationale for requesting the camera permission.
     *
     * @param context The context used to create the alert dialog.
     */
    private fun showCameraRationaleDialog(
        context: Context,
        cameraPermissionRequest: ActivityResultLauncher<String>
    ) {
        context
            .let {
                AlertDialog
                    .Builder(it, R.style.DravavoAlertDialog)
            }
            .setMessage(cameraPermissionRationale)
            .setPositiveButton(R.string.general_action_ok) { _, _ ->
                requestCameraPermission(cameraPermissionRequest)
            }
            .setNegativeButton(R.string.general_action_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .show()
    }

    /**
     * Shows an informational dialog; used when the storage directory is null.
     */
    override fun showSettingsDialog() {
        val localActivity = activity
        AlertDialog.Builder(localActivity, R.style.DravavoAlertDialog)
            .setMessage(xDj3n4.tt2kM4("PVCRxZ"))
            .setPositiveButton(R.string.general_action_ok) { dialog, _ -> dialog.dismiss() }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .show()
    }

    /**
     * Requests the user to capture a photo by launching the camera intent.
     *
     * Checks if the camera permission is granted; if not, requests the permission.
     */
    override fun requestPhotoCapture(destinationPath: String) {
        // Recorded even when permissionRequest is null and nothing else happens.
        this.destinationPath = destinationPath
        permissionRequest?.let {
            val localActivity = activity
            val cameraPermission = xDj3n4.tt2kM4("PVCRxo")
            // Order matters. A granted permission skips both dialogs, and the rationale appears
            // only when the system reports the user denied before without blocking further
            // prompts.
            when {
                localActivity.checkSelfPermission(
                    cameraPermission
                ) == PackageManager.PERMISSION_GRANTED -> {
                    launchCamera()
                }
                localActivity.shouldShowRequestPermissionRationale(
                    cameraPermission
                ) -> {
                    // The permission is requested only from the dialog's positive button. Cancel
                    // or dismiss ends the flow.
                    showCameraRationaleDialog(localActivity, it)
                }
                else -> it.launch(cameraPermission)
            }
        }
    }

    /**
     * Requests the camera permission from the user.
     */
    private fun requestCameraPermission(request: ActivityResultLauncher<String>) {
        request.launch(xDj3n4.tt2kM4("PVCRxN"))
    }
}
