package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.ComponentActivity
import unnamed.CreationExtras

// Uses the producer's extras when it yields any, else the activity's default extras.
class CreationExtrasProviderB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The producer is consulted first; the activity's defaults are used only when no producer is
     * given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
