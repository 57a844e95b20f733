/*
 * Formats a Compose semantics node as a SemanticsDescription that pairs the inherited describe()
 * text with the parent's FormatContext, which is passed through unchanged.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode

class ColorSemanticsFormatter(
    colorStringFormatter: ColorStringFormatter,
    private val semanticsUtils: SemanticsUtils = SemanticsUtils(),
) : SemanticsNodeFormatter(colorStringFormatter, semanticsUtils) {
    override fun format(
        semanticsNode: SemanticsNode,
        parentContext: FormatContext,
        asyncJobStatusCallback: AsyncJobStatusCallback,
    ): SemanticsDescription {
        return SemanticsDescription(describe(semanticsNode), parentContext)
    }
}
