/*
 * Runs a one-shot current-location lookup for a screen. attach binds the helper to a Fragment or
 * Activity, registers a multiple-permission request launcher and subscribes to the owner's
 * lifecycle. refreshLocation then branches on whether location is enabled, whether permission is
 * held and whether a rationale is due, and ends in a dialog, a permission request or a
 * fused-provider query. Permission results and location fixes both lead through
 * requestCurrentLocation and onLocationReceived to the stored callback as a Place. The activity,
 * fused client and rationale are lateinit, so attach must run before any other member is used.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import runtime.crypto.StringDecoder

/**
 * Helper class attached to a Fragment or Activity lifecycle
 * that manages location permissions, retrieves current location,
 * and displays appropriate user dialogs.
 */
class LocationHelper(private val showDialogs: Boolean = true) :
    LifecycleEventObserver, ILocationHelper {

    /**
     * Null until attach, and stays null when the owner is neither a Fragment nor a
     * ComponentActivity, in which case refreshLocation does nothing once location is enabled.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Set only in attach, so reading it earlier throws UninitializedPropertyAccessException; a
     * Fragment owner supplies its host through requireActivity, which throws if the fragment is
     * not attached.
     */
    private lateinit var activity: Activity
    private lateinit var fusedClient: FusedLocationProviderClient
    /**
     * Kept so the location listeners can dismiss it, and so showLoadingDialog does not stack a
     * second one while the first is still showing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Used as the message of the progress dialog, the rationale dialog and the location-disabled
     * dialog alike.
     */
    private lateinit var rationale: String

    private var callback: ((Place) -> Unit)? = null
    /**
     * Replaced on each requestCurrentLocation call, so only the most recent request can be
     * cancelled on destroy.
     */
    private var cancellationSource: CancellationTokenSource? = null

    override fun <T> attach(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) where T : LifecycleOwner {

        // An owner of any other type leaves activity unset.
        when (lifecycleOwner) {
            is Fragment -> activity = lifecycleOwner.requireActivity()
            is Activity -> activity = lifecycleOwner
        }

        // Launchers must be registered before the owner reaches STARTED, so this belongs in attach
        // rather than in refreshLocation; results arrive in onPermissionsResult.
        permissionLauncher = registerPermissionLauncher(lifecycleOwner)
        // Observing the lifecycle is what lets onStateChanged cancel a pending request when the
        // owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
        fusedClient = LocationServices.getFusedLocationProviderClient(activity)

        callback = currentLocationCallback
        rationale = locationPermissionRationale
    }

    override fun setCallback(callback: (Place) -> Unit) {
        this.callback = callback
    }

    override fun setRationale(rationale: String) {
        this.rationale = rationale
    }

    override fun refreshLocation() {
        // Order matters: a disabled location setting wins, so no permission prompt appears while
        // location is off; with permission held the fix is requested directly, otherwise either
        // the rationale dialog or the system request is shown.
        when {
            !activity.isLocationEnabled() ->
                showLocationDisabledDialog()

            permissionLauncher != null -> {
                if (isPermissionGranted) {
                    requestCurrentLocation(activity)
                } else {
                    permissionLauncher?.run {
                        if (shouldShowRationale()) {
                            showRationaleDialog(activity, this)
                        } else {
                            launch(
                                arrayOf(
                                    StringDecoder.decode("PVCU3Z"),
                                    StringDecoder.decode("PVCU3K"),
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * True when either of the two checked permissions is granted, so holding just one is enough to
     * go straight to the location request.
     */
    val isPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            activity, StringDecoder.decode("PVCU1d")
        ) == PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            activity, StringDecoder.decode("PVCU12")
        ) == PERMISSION_GRANTED

    /**
     * True when either checked permission is denied, so this and isPermissionGranted can both be
     * true when only one of the two is held.
     */
    override fun isPermissionDenied() =
        ContextCompat.checkSelfPermission(
            activity,
            StringDecoder.decode("PVCU1e")
        ) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(
            activity,
            StringDecoder.decode("PVCU1n")
        ) == PackageManager.PERMISSION_DENIED

    /**
     * The platform check is true after an earlier request was declined without the user opting out
     * of further prompts; true for either permission selects the rationale dialog path.
     */
    fun shouldShowRationale(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity, StringDecoder.decode("PVCU3j")
        ) || ActivityCompat.shouldShowRequestPermissionRationale(
            activity, StringDecoder.decode("PVCU37")
        )

    /**
     * The lint suppression relies on callers reaching this only after a grant, as refreshLocation
     * and onPermissionsResult do.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(context: Context) {
        // Shown before the query so that both listeners below have a dialog to dismiss.
        showLoadingDialog()

        cancellationSource = CancellationTokenSource()

        // Asks for a single high-accuracy fix that gives up after 10,000 ms; the token lets
        // onStateChanged cancel it earlier.
        fusedClient.getCurrentLocation(
            CurrentLocationRequest.Builder().run {
                setPriority(PRIORITY_HIGH_ACCURACY)
                setDurationMillis(10_000L)
                build()
            }, cancellationSource?.token
        )
            .addOnSuccessListener { location ->
                progressDialog?.dismiss()

                // A successful task can still carry no location, and that case gets the same
                // unavailable dialog as a failure.
                if (location != null) {
                    onLocationReceived(
                        Place().apply {
                            setType(Place.PlaceType.CURRENT_LOCATION)
                            setName(context.getString(R.string.general_current_location))
                            setLatLng(LatLng(location.latitude, location.longitude))
                        }
                    )
                } else {
                    showLocationUnavailableDialog()
                }
            }
            .addOnFailureListener { e ->
                progressDialog?.dismiss()
                showLocationUnavailableDialog()
                Logger2.error(e, StringDecoder.decode("PVCU3q"))
            }
    }

    /**
     * Both branches register the same handler; the when exists only because
     * registerForActivityResult is declared separately on Fragment and ComponentActivity, and any
     * other owner gets null.
     */
    fun <T : LifecycleOwner> registerPermissionLauncher(lifecycleOwner: T): ActivityResultLauncher<Array<String>>? =
        when (lifecycleOwner) {
            is Fragment ->
                lifecycleOwner.registerForActivityResult(
                    RequestMultiplePermissions(), ::onPermissionsResult
                )

            is ComponentActivity ->
                lifecycleOwner.registerForActivityResult(
                    RequestMultiplePermissions(), ::onPermissionsResult
                )

            else -> null
        }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The map holds a granted flag per requested permission, and a missing key counts as not
        // granted; granting either of the two checked keys starts the location request, anything
        // else shows the denied dialog.
        when {
            permissions.getOrDefault(
                StringDecoder.decode("PVCU3L"),
                false
            ) -> requestCurrentLocation(activity)

            permissions.getOrDefault(
                StringDecoder.decode("PVCU3W"),
                false
            ) -> requestCurrentLocation(activity)

            else -> showPermissionDeniedDialog()
        }
    }

    override fun showLoadingDialog() {
        // With showDialogs false no dialog is ever created, so the listeners' dismiss calls act on
        // null and do nothing.
        if (showDialogs && progressDialog?.isShowing != true) {
            // Indeterminate and not cancelable, so the user cannot close it before the request
            // succeeds or fails.
            progressDialog = ProgressDialog.show(
                activity, null, rationale, true, false
            )
        }
    }

    fun showRationaleDialog(
        context: Context, locationPermissionRequest: ActivityResultLauncher<Array<String>>
    ) {
        // Only the OK button launches the permission request; cancelling ends the flow with no
        // location and no callback.
        if (showDialogs) {
            AlertDialog.Builder(context, R.style.DravavoAlertDialog)
                .setMessage(rationale)
                .setPositiveButton(R.string.general_action_ok) { dialog, _ ->
                    locationPermissionRequest.launch(
                        arrayOf(
                            StringDecoder.decode("PVCU36"),
                            StringDecoder.decode("PVCU3r")
                        )
                    )
                }
                .setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun showLocationUnavailableDialog() {
        if (showDialogs) {
            AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                .setMessage(activity.getString(R.string.general_msg_current_location_unavailable))
                .setPositiveButton(
                    activity.getString(R.string.general_action_dismiss)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * The settings button starts an activity for a decoded intent action; nothing here re-checks
     * the setting afterwards, so a later refreshLocation call is needed to continue.
     */
    override fun showLocationDisabledDialog() {
        if (showDialogs) {
            AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                .setTitle(
                    activity.getString(R.string.general_title_location_disabled)
                )
                .setMessage(rationale)
                .setPositiveButton(
                    activity.getString(R.string.general_action_settings)
                ) { _, _ ->
                    activity.startActivity(
                        Intent(StringDecoder.decode("PVCU3a"))
                    )
                }
                .setNegativeButton(
                    activity.getString(R.string.general_action_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Reached from onPermissionsResult when neither permission was granted; its settings button
     * hands off to openAppSettings.
     */
    override fun showPermissionDeniedDialog() {
        if (showDialogs) {
            AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                .setTitle(
                    activity.getString(R.string.general_location_permission_denied_title)
                )
                .setMessage(
                    activity.getString(R.string.general_location_permission_denied)
                )
                .setPositiveButton(
                    activity.getString(R.string.general_action_settings)
                ) { _, _ ->
                    openAppSettings()
                }
                .setNegativeButton(
                    activity.getString(R.string.general_action_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Builds a URI from a decoded prefix followed by the app's package name and starts an activity
     * for a decoded action with that URI.
     */
    fun openAppSettings() {
        activity.startActivity(
            Intent(StringDecoder.decode("PVCU34")).apply {
                data = Uri.parse(StringDecoder.decode("PVCU3o") + activity.applicationContext.packageName)
            }
        )
    }

    /**
     * Does nothing when no callback was given to attach or setCallback.
     */
    override fun onLocationReceived(place: Place) {
        callback?.invoke(place)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only ON_DESTROY is handled: cancelling the token abandons a pending location request
        // once the owner is destroyed.
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                cancellationSource?.cancel()
            }
            else -> {}
        }
    }
}
