package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat
import crypto.strings.StringDecoder

/**
 * Forwards launches to [launcher] and always reports the contract currently
 * held by [currentContract], so a changed contract is picked up.
 */
class CurrentContractLauncher<I, O>(
    private val launcher: LauncherHolder<I>,
    private val currentContract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }

    @Deprecated("Registration is automatically handled by rememberLauncherForActivityResult")
    override fun unregister() {
        // This always throws, since the deprecation note says registration belongs to
        // rememberLauncherForActivityResult.
        throw UnsupportedOperationException(StringDecoder.decode("PVCArV"))
    }

    /**
     * The value is read on every call, so a contract swapped into the State is reported without
     * rebuilding this launcher.
     */
    override fun getContract(): ActivityResultContract<I, O> = currentContract.value
}
