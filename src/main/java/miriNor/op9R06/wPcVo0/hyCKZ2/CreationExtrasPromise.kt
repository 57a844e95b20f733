package miriNor.op9R06.wPcVo0.hyCKZ2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

/**
 * Lets a caller override creation extras while keeping the activity's defaults as the fallback.
 */
class CreationExtrasPromise(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
): Lambda<CreationExtras>(
    0
), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's own extras when there is no producer or it yields none
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
