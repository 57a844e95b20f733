/*
 * Holds a composable lambda that draws a preview button, built from a token icon, a decoded label
 * and three decoded option strings, all passed to ButtonV3.
 */
import androidx.compose.runtime.Composable
import crypto.strings.StringDecoder

object ContentHolder {

    /**
     * Stored as a value so the preview can be passed anywhere a composable lambda is expected.
     */
    val contentLambda: @Composable () -> Unit = {
        ContentPreview()
    }

    @Composable
    private fun ContentPreview() {
        ButtonV3(
            ButtonV3Content(
                ButtonState(
                    iconSource = ButtonIconSource.Token(IconToken.PreviewIcon),
                    label = StringDecoder.decode("PVCHuw")
                ),
                listOf(
                    StringDecoder.decode("PVCHuJ"),
                    StringDecoder.decode("PVCHub"),
                    StringDecoder.decode("PVCHuX")
                )
            )
        )
    }
}
