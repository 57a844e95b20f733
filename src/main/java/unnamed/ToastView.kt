/*
 * Renders a toast by replacing the wrapped ComposeView's content with toastComponent each time
 * show is called.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ToastView(val view: ComposeView) {

    fun show(
        toastAttributes: ToastAttributes
    ) {
        view.setContent {
            toastComponent(
                toastAttributes,
                modifier = ModifierProvider.instance.modifier())
        }
    }
}
