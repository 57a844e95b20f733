/*
 * Holds a composable that renders the pre-chat form in its default stage, with a terms field and a
 * text field from preview data.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object PreChatComposables {

    val lambda1 = @Composable {
        val fields = listOf(PreviewTestData.termsAndConditions, PreviewTestData.textField)
        // Each no-op callback is remembered, so recomposition passes the same lambda instance.
        PreChatForm(
            stage = PreChatStage.Default,
            planItems = fields,
            false,
            onFormSubmit = remember {
                {}
            },
            onFieldSelection = remember {
                {}
            },
            onFieldValueUpdate = remember {
                {}
            }
        )
    }
}
