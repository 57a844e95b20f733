/*
 * Supplies CreationExtras, preferring the optional caller lambda over the activity's defaults.
 */
package app.travel.mobile.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extras: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // The defaults are used both when no lambda is given and when the lambda returns null.
        return extras?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
