package jalnonor.gA9KI4.qscKQ4.eC3lr0

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The producer is called on every invoke, so it should return the same extras each time.
     */
    override fun invoke(): CreationExtras {
        // If extras producer is null, use the activity's default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
