/*
 * Supplies creation extras for building a view model, preferring those from an optional producer.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A missing producer and a producer that returns null both fall back to the activity's
        // default extras.
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
