package renteLio.n1spo6.me9bK9.efYR44

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ExpenseListBinder
import unnamed.ExpenseListBinding
import unnamed.ToastData

// Runs each observer in its own child coroutine of this scope.
internal fun CoroutineScope.startObservers(activity: ExpenseListActivity) {
        launch { activity.observeFirst() }
        launch { activity.observeSecond() }
        launch { activity.observeThird() }
        launch { activity.observeFourth() }
        launch { activity.observeFifth() }
    }

/**
 * Shows the generic service error toast only when show is true; false does nothing.
 */
internal fun ExpenseListActivity.showErrorToast(show: Boolean) {
        if (show) {
            showToast(ToastData(getString(com.dravavo.app.R.string.general_service_error)))
        }
    }

// Looks up the root view by id and binds it.
internal class BindingFactory(private val viewBindingRootId: Int) : (ComponentActivity) -> ExpenseListBinding {
    override fun invoke(activity: ComponentActivity): ExpenseListBinding {
        // Throws if no view with this id exists in the activity, so it must run after the content
        // view is set.
        val view: View = ActivityCompat.requireViewById(activity, viewBindingRootId)
        return ExpenseListBinder.bind(view)
    }
}

internal class FactoryPromise(

    private val activity: ComponentActivity

) : Function0<ViewModelProvider.Factory> {
    /**
     * Reads the factory lazily at each call, so it can be built before the activity is attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}

internal class StoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Returns the activity's own store, so view models live as long as this activity's store.
     */
    override fun invoke() = activity.viewModelStore
}

internal class ExtrasProvider(

    private val extrasProducer: (() -> CreationExtras)?,

    private val activity: ComponentActivity

) : Function0<CreationExtras> {
    /**
     * A null producer, or one returning null, falls back to the activity's default creation
     * extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

internal class FactoryPromiseFallback(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

internal class StoreFallback(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

internal class ExtrasFallback(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity
) : Function0<CreationExtras> {
override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
