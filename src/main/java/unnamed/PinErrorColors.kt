/*
 * Holds the color set for a PIN error screen: background, text, fill, text and border colors for a
 * leave button and a cancel button, plus a progress indicator and its track. There are two ways to
 * fill it. defaultColors reads each color from app color resources, so it must run during
 * composition. The secondary constructor maps the fields of a ColorTokens2 onto the slots, and
 * needs no composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

data class PinErrorColors(
    val background: Color,
    val text: Color,
    val buttonLeave: Color,
    val buttonLeaveText: Color,
    val buttonLeaveBorder: Color,
    val buttonCancel: Color,
    val buttonCancelText: Color,
    val buttonCancelBorder: Color,
    val progressIndicator: Color,
    val progressIndicatorBackground: Color,
) {
    companion object {
        @Composable
        fun defaultColors(): PinErrorColors {
            return PinErrorColors(
                background = colorResource(com.salesforce.android.smi.ui.a.e.Oh),
                text = colorResource(com.salesforce.android.smi.ui.a.e.Xh),
                buttonLeave = colorResource(com.salesforce.android.smi.ui.a.e.Sh),
                buttonLeaveText = colorResource(com.salesforce.android.smi.ui.a.e.Uh),
                buttonLeaveBorder = colorResource(com.salesforce.android.smi.ui.a.e.Th),
                buttonCancel = colorResource(com.salesforce.android.smi.ui.a.e.Ph),
                buttonCancelText = colorResource(com.salesforce.android.smi.ui.a.e.Rh),
                buttonCancelBorder = colorResource(com.salesforce.android.smi.ui.a.e.Qh),
                progressIndicator = colorResource(com.salesforce.android.smi.ui.a.e.Vh),
                progressIndicatorBackground = colorResource(com.salesforce.android.smi.ui.a.e.Wh),
            )
        }
    }

    /**
     * Several slots share one token. onPrimary serves the leave text, the leave border and the
     * indicator, and primary fills both the leave button and the indicator track, so changing one
     * token moves all of them.
     */
    constructor(
        colorTokens: ColorTokens2 = ColorTokens2()
    ) : this(
        background = colorTokens.background,
        text = colorTokens.text,
        buttonLeave = colorTokens.primary,
        buttonLeaveText = colorTokens.onPrimary,
        buttonLeaveBorder = colorTokens.onPrimary,
        buttonCancel = colorTokens.secondary,
        buttonCancelText = colorTokens.text,
        buttonCancelBorder = colorTokens.secondaryBorder,
        progressIndicator = colorTokens.onPrimary,
        progressIndicatorBackground = colorTokens.primary,
    )
}
