/*
 * Fetches the device's current location for an Activity or Fragment. initialize must run first: it
 * sets the activity, the permission launcher, the location client, the callback and the dialog
 * message, and it registers the instance as a lifecycle observer. requestLocation checks that a
 * location provider is enabled and a permission is granted, then shows a dialog, requests
 * permissions or calls fetchCurrentLocation. fetchCurrentLocation shows a progress dialog, builds
 * a location request tied to a cancellation token and hands the result to listeners that receive
 * this instance. ON_DESTROY cancels the pending request.
 */
package com.dravavo.app.common.location.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.WorkSource
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.h0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.LocationSuccessListener
import callbacks.PermissionResultCallback
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.protobuf.j1_2
import handlers.OnErrorAction
import listeners.CancelClickListener
import listeners.CancelListener
import listeners.DialogCancelListener
import listeners.DialogClickListener
import listeners.RetryPermissionListener
import listeners.SettingsClickListener
import runtime.strings.StringLookup

/**
 * Encapsulates the retrieval of the current location
 */
class LocationProviderImpl(
    val showDialogs: Boolean = true
) : LifecycleEventObserver {

    /**
     * Used as the message of the rationale, location-disabled and progress dialogs.
     */
    lateinit var dialogMessage: String

    /**
     * Set in initialize only when the owner is a Fragment or an Activity. Otherwise it stays
     * unset, and any access throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    /**
     * Stays null when the owner is neither a Fragment nor a ComponentActivity.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    var progressDialog: ProgressDialog? = null

    lateinit var locationClient: ke.d

    var callback: ((Place) -> Unit)? = null

    /**
     * Replaced on every fetch, so ON_DESTROY cancels only the most recent request.
     */
    var cancellationSource: cf.b_2? = null

    /**
     * Entry point for location retrieval
     */
    fun requestLocation() {
        val locationManager = activity
            .getSystemService(StringLookup.lookup("11819")) as LocationManager
        val isGPSOn = locationManager.isProviderEnabled(
            StringLookup.lookup("11820")
        )
        // The second provider is checked only when the first is off.
        val isGpsOrNetworkOn = isGPSOn || locationManager
            .isProviderEnabled(StringLookup.lookup("11821"))
        if (isGpsOrNetworkOn) {
            // Without a launcher, the method returns silently, with no dialog and no fetch.
            val permissionLauncher = permissionLauncher ?: return
            val permission1 = StringLookup.lookup("11823")
            val permission2 = StringLookup.lookup("11824")
            // One granted permission out of the two is enough to fetch.
            val isAnyPermissionGranted = if (j1_2
                    .o(activity, permission1) == PackageManager.PERMISSION_GRANTED ||
                j1_2.o(activity, permission2) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                false
            }
            if (isAnyPermissionGranted) {
                fetchCurrentLocation(activity)
            } else {
                // If the user has previously denied a permission but didn't permanently dismiss
                // a permission request, the rationale check returns `true`
                val shouldShowPermissionRationale = if (t2.a_2.c_2
                        .c(
                            activity,
                            permission1
                        )
                ) {
                    true
                } else {
                    t2.a_2.c_2
                        .c(activity, permission2)
                }
                // If the rationale applies and showDialogs is false, nothing happens and no
                // permission request is made.
                if (shouldShowPermissionRationale) {
                    if (showDialogs) {
                        AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                            .setMessage(dialogMessage)
                            .setPositiveButton(
                                R.string.general_action_ok,
                                RetryPermissionListener(permissionLauncher, 0)
                            )
                            .setNegativeButton(R.string.general_action_cancel, CancelClickListener())
                            .setOnCancelListener(CancelListener())
                            .show()
                    }
                } else {
                    // Requests both permissions together, and the result goes to the
                    // PermissionResultCallback registered in initialize.
                    permissionLauncher.launch(arrayOf(permission1, permission2))
                }
            }
        } else {
            // Providers off: the settings button hands this instance to SettingsClickListener.
            if (showDialogs) {
                AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                    .setTitle(activity.getString(R.string.general_title_location_disabled))
                    .setMessage(dialogMessage)
                    .setPositiveButton(
                        activity.getString(R.string.general_action_settings),
                        SettingsClickListener(this)
                    )
                    .setNegativeButton(
                        activity.getString(R.string.general_action_cancel),
                        DialogClickListener(0)
                    )
                    .setOnCancelListener(DialogCancelListener(0))
                    .show()
            }
        }
    }

    /**
     * Actual method used to fetch the current location
     */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(activity: Activity) {
        // Skips the dialog when one is already showing, so repeated calls do not stack dialogs. It
        // uses the stored activity, not the parameter.
        if (showDialogs && progressDialog?.isShowing != true) {
            progressDialog = ProgressDialog.show(
                this.activity, null,
                dialogMessage, true, false
            )
        }

        // A fresh source per fetch gives each request its own token for onStateChanged to cancel.
        cancellationSource =
            cf.b_2()

        val locPriority = 100

        h0_2.i0(locPriority)

        val locationConfig = pe.a_2(
            60000L,
            0,
            locPriority,
            10000L,
            false,
            0,
            null,
            WorkSource(null),
            null
        )
        val client = locationClient
        val cancellationToken = cancellationSource?.a
        if (cancellationToken != null) {
            xd.n_2.a(StringLookup.lookup("11827"), !cancellationToken.a.o())
        }
        var locationTask = client.doRead(
            TaskApiCall.builder().run(g0.b3_2(locationConfig, cancellationToken))
                .setMethodKey(2415).build()
        )
        // When a token exists, the result task is replaced by one bound to the token, so the
        // listeners below attach to the cancellable task.
        if (cancellationToken != null) {
            val completionSource = cf.k_2(cancellationToken)
            locationTask.g(g0.u1_2(completionSource, 3))
            locationTask = completionSource.a
        }
        // Success goes to LocationSuccessListener with this instance and the activity, and failure
        // goes to OnErrorAction.
        locationTask.e(LocationSuccessListener(1, this, activity))
            .s(OnErrorAction(this, 9))
    }

    /**
     * Offers only a dismiss button, and does nothing when showDialogs is false.
     */
    fun showLocationUnavailableDialog() {
        if (showDialogs) {
            AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                .setMessage(activity.getString(R.string.general_msg_current_location_unavailable))
                .setPositiveButton(
                    activity.getString(R.string.general_action_dismiss),
                    DialogClickListener(1)
                )
                .setOnCancelListener(DialogCancelListener(1))
                .show()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // No source exists if no fetch has started.
            val cancellationSource = cancellationSource ?: return
            // Completes the token's task once and notifies its listeners
            val task = cancellationSource.a.a
            synchronized(task.a) {
                // An already completed task returns here, so listeners are never notified twice.
                if (task.c) {
                    return
                }
                task.c = true
                task.e = null
            }
            // Listeners are notified after the lock is released.
            task.b.b(task)
        }
    }

    fun <T> initialize(owner: T, message: String, callback: ((Place) -> Unit)?)
            where T : LifecycleOwner {

        val isFragment = owner is Fragment

        // The Fragment case is checked first, so a Fragment owner takes its host activity.
        when {
            isFragment -> {
                activity = (owner as Fragment).requireActivity()
            }
            owner is Activity -> {
                activity = owner as Activity
            }
        }
        val resultCallback = PermissionResultCallback(this, 8)
        // The Activity Result API requires this registration before the owner reaches STARTED, so
        // initialize has to be called early in the owner's lifecycle.
        val permissionLauncher = if (isFragment) {
            (owner as Fragment)
                .registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    resultCallback
                )
        } else if (owner is ComponentActivity) {
            owner
                .registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    resultCallback
                )
        } else {
            null
        }

        this.permissionLauncher = permissionLauncher

        // Registering ties cancellation of a pending fetch to the owner's ON_DESTROY.
        owner.lifecycle.addObserver(this)
        // Needs activity to be set, so it follows the owner check above.
        locationClient = ke.d(activity)

        this.callback = callback

        dialogMessage = message
    }
}
