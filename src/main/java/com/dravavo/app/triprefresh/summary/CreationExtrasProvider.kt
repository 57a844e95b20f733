/*
 * Supplies creation extras from an optional producer, else the activity's defaults.
 */
package com.dravavo.app.triprefresh.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(val extrasProducer: Function0<CreationExtras?>?, val activity: ComponentActivity) :
    Function0<CreationExtras> {
    /**
     * Defaults apply when producer is absent or yields null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
