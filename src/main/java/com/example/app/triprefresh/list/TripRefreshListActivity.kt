/*
 * Wires up the trip-refresh list screen. ObserverSetup starts each flow observer, the tab observer
 * and the connection-error collector in its own coroutine in one shared scope. Connection values
 * go from refreshViewModel.connectionError through ConnectionCollector to ObserveConnection, which
 * shows a toast only when the value is true. The function-typed helpers supply a ViewModel
 * factory, store and creation extras from a ComponentActivity. BindView binds a view found by id.
 */
package com.example.app.triprefresh.list

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityBinding
import unnamed.ToastMessage

class TripRefreshListActivity {

    // Starts every observer of the list screen in the given scope.
    private class ObserverSetup(
        private val flows: TripRefreshFlows,
        private val activity: Activity,
        private val ui: TripRefreshListActivity
    ) {
        /**
         * Each collector gets its own launch because collecting suspends while its flow stays
         * active, so calling them one after another in a single coroutine could keep later ones
         * from ever starting.
         */
        fun launchIn(scope: CoroutineScope) {
            scope.launch { flows.observeUnavailableTrip(activity, ui) }
            scope.launch { flows.observeReconstructStatus(activity, ui) }
            scope.launch { flows.observeTripsList(activity, ui) }
            scope.launch { flows.observeTripInterceptor(ui, activity) }
            scope.launch { flows.observeUnavailable(activity) }
            scope.launch { flows.observeTripsUpdate(ui, activity) }
            scope.launch { ui.observeTabs() }
            scope.launch { ConnectionCollector(ui).collectConnectionErrors() }
        }
    }

    private class ConnectionCollector(private val activity: TripRefreshListActivity) {

        suspend fun collectConnectionErrors() {
            // collectLatest cancels the block still running for an older value when a new one
            // arrives, and each value gets a fresh ObserveConnection.
            activity.refreshViewModel.connectionError.collectLatest { isConnected ->
                ObserveConnection(activity).emitConnection(isConnected)
            }
        }
    }

    private class FactoryLazy(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        /**
         * The getter reads the activity on every access, so nothing is cached when the helper is
         * constructed.
         */
        val defaultViewModelFactory get() = activity.defaultViewModelProviderFactory

        override operator fun invoke(): ViewModelProvider.Factory {
            return defaultViewModelFactory
        }
    }

    private class StoreLazy(private val activity: ComponentActivity) : () -> ViewModelStore {
        val viewModelStore get() = activity.viewModelStore

        override operator fun invoke(): ViewModelStore {
            return viewModelStore
        }
    }

    private class ExtrasLazy(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {

        /**
         * The return inside let leaves invoke with the producer's extras; a null producer, or one
         * returning null, falls through to the activity defaults.
         */
        override operator fun invoke(): CreationExtras {
            extrasProducer?.invoke()
                ?.let { extras ->
                    return extras
                }
            return activity.defaultViewModelCreationExtras
        }
    }

    private class FactoryPromise(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        /**
         * Reads the activity's default factory on each call, the same as FactoryLazy.
         */
        val defaultViewModelFactory get() = activity.defaultViewModelProviderFactory

        override operator fun invoke(): ViewModelProvider.Factory {
            return defaultViewModelFactory
        }
    }

    private class StorePromise(private val activity: ComponentActivity) : () -> ViewModelStore {
        /**
         * Reads the store on each access, the same as StoreLazy.
         */
        val viewModelStore get() = activity.viewModelStore

        override operator fun invoke(): ViewModelStore {
            return viewModelStore
        }
    }

    private class ExtrasPromise(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {

        override operator fun invoke(): CreationExtras {
            // Same fallback as ExtrasLazy: the producer's extras win, otherwise the activity
            // defaults are returned.
            extrasProducer?.invoke()
                ?.let { extras ->
                    return extras
                }
            return activity.defaultViewModelCreationExtras
        }
    }

    private class BindView(@IdRes private val id: Int) : (ComponentActivity) -> ViewBinding {

        override operator fun invoke(activity: ComponentActivity): ViewBinding {
            // requireViewById throws instead of returning null when no view has this id.
            val view = ActivityCompat.requireViewById<View>(activity, id)
            return ActivityBinding.bind(view)
        }
    }

    private class ObserveConnection(private val activity: TripRefreshListActivity) {

        suspend fun emitConnection(isConnected: Boolean) {
            // The check runs inside the launched block, so a false value still launches a block
            // but shows nothing.
            activity.navigationEvents.launch {
                if (isConnected) showConnectionToast(activity)
            }
        }
    }

    companion object {
        /**
         * Resolves the string resource on the activity and hands it to showMessage wrapped in a
         * ToastMessage.
         */
        private fun showConnectionToast(activity: TripRefreshListActivity) {
            activity.getString(R.string.trip_error_connection_toast)
                    .let { message ->
                        activity.showMessage(ToastMessage(message))
                    }
        }
    }
}
