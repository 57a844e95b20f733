package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A class responsible for providing the [CreationExtras] to a `viewModels()` delegate,
 * falling back to the activity's defaults when no producer is given.
 */
public class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer runs on every invoke. The activity defaults are read only when
        // extrasProducer is null.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
