package prisanix.oB55R1.aBTJs0.tCEO45

import unnamed.ComponentActivity
import unnamed.CreationExtras

/**
 * Provider of default [CreationExtras] for creating view model instances.
 * @param producer supplies the extras if present.
 * @param activity supplies its default [CreationExtras] when [producer] is null
 * or returns null.
 */
class CreationExtrasProvider(private val producer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity) : () -> CreationExtras {

    /**
     * Falls back to the activity's defaults both when no producer is given and when the producer
     * returns null.
     */
    override fun invoke(): CreationExtras =
        when (producer) {
            null -> activity.defaultViewModelCreationExtras
            else -> producer() ?: activity.defaultViewModelCreationExtras
        }
}
