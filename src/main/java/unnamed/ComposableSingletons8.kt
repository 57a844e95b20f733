/*
 * Defines four fixed composable lambdas, each rendering one TextEntry with a decoded label; they
 * differ only in cursor flag, value source and citation.
 */
package unnamed

import androidx.compose.runtime.Composable
import protection.strings.StringDecoder

public object ComposableSingletons {
public val lambda1: @Composable () -> Unit = {
TextEntry(
cursorEnabled = true,
label = StringDecoder.decode("PVCTLx"),
value = StringDecoder.decode("PVCTLu"),
citation = null,
)
}

public val lambda2: @Composable () -> Unit = {
TextEntry(
cursorEnabled = false,
label = StringDecoder.decode("PVCekg"),
value = StringDecoder.decode("PVCekl"),
citation = null,
)
}

/**
 * Only this lambda passes a citation, taken from PreviewTestData along with the masked email
 * value.
 */
public val lambda3: @Composable () -> Unit = {
TextEntry(
cursorEnabled = false,
label = StringDecoder.decode("PVC9WV"),
value = PreviewTestData.maskedEmail,
citation = PreviewTestData.citationContent,
)
}

public val lambda4: @Composable () -> Unit = {
TextEntry(
cursorEnabled = false,
label = StringDecoder.decode("PVCOql"),
value = PreviewTestData.maskedEmailHint,
citation = null,
)
}
}
