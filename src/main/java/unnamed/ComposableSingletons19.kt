/*
 * Holds three reusable composable lambdas: one runs the slot it receives, one shows ErrorMessage
 * with false, and one renders a sample automated entry.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons19 {
    @JvmField
    var lambda4: @Composable (content: @Composable () -> Unit) -> Unit = { content: @Composable () -> Unit ->
        content()
    }

    @JvmField
    var lambda5: @Composable () -> Unit = {
        ErrorMessageComponents.ErrorMessage(false)
    }

    @JvmField
    var lambda6: @Composable () -> Unit = {
        val preview = PreviewTestData.sample(enabled = true)

        val item = EntryModel.Item(preview, 0)

        AutomatedEntryContainer(item)
    }
}
