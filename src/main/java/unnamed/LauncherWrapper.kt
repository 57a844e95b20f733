/*
 * Turns a q7<I> launcher into a q7<Unit>: each launch ignores its Unit input and forwards the
 * fixed callerInput. The result contract hands intent creation and result parsing to
 * callerContract with that same input.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat

/**
 * A launcher that ignores its own input and launches [launcher] with [callerInput].
 */
class LauncherWrapper<I, O>(
    private val launcher: q7<I>,
    val callerContract: l7<I, O>,
    val callerInput: I
)
    : q7<Unit>() {

    val innerContract: l7<Unit, O> by lazy { InnerContractImpl() }

    /**
     * Reading innerContract here forces the lazy value during construction.
     */
    private val resultContract: l7<Unit, O> = innerContract

    override fun a(): l7<Unit, O> = resultContract

    override fun d() {
        launcher.d()
    }

    override fun c(input: Unit, options: ActivityOptionsCompat?) {
        launcher.c(callerInput, options)
    }

    private inner class InnerContractImpl : l7<Unit, O>() {
        override fun a(context: Context, input: Unit): Intent {
            return callerContract.a(context, callerInput)
        }

        override fun c(resultCode: Int, intent: Intent?): O {
            return callerContract.c(resultCode, intent)
        }
    }
}
