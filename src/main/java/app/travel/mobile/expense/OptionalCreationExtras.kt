/*
 * Builds a CreationExtras supplier from an optional lambda, falling back to the activity's default
 * extras.
 */
package app.travel.mobile.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class OptionalCreationExtras(
    private val extras: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // A null lambda and a lambda that yields null both lead to the activity defaults.
        return extras?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
