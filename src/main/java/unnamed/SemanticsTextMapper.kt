/*
 * Turns a Compose semantics node into session-replay wireframes: a shape wireframe for the node's
 * formatted number and a text wireframe for its privacy-masked text. buildDescription resolves the
 * text-and-input privacy first, preferring the node's own setting over the parent's. It then
 * builds both items with indices 0 and 1, so their ids differ. The text item is dropped when the
 * node has no text, while the shape item is always present. The returned context carries the
 * resolved privacy, so nodes mapped with it inherit that setting.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode

import com.datadog.android.sessionreplay.TextAndInputPrivacy

internal class SemanticsTextMapper(
    colorStringFormatter: ColorStringFormatter,
    private val semanticsUtils: SemanticsUtils = SemanticsUtils()
) : AbstractSemanticsNodeMapper(
    colorStringFormatter,
    semanticsUtils
) {
    override fun buildDescription(
        semanticsNode: SemanticsNode,
        parentContext: UiContext,
        asyncJobStatusCallback: AsyncJobStatusCallback
    ): SemanticsWireframe {
        // The privacy must be resolved before buildTextItem runs, because the text is masked with
        // this value rather than with the parent's.
        val textPrivacy =
            semanticsUtils.getTextAndInputPrivacy(semanticsNode) ?: parentContext.textAndInputPrivacy
        val numberItem = buildNumberItem(
            parentContext,
            semanticsNode,
            0
        )
        val textItem = buildTextItem(
            parentContext,
            semanticsNode,
            textPrivacy,
            1
        )
        // listOfNotNull drops only a null text item, and the number item always comes first, which
        // keeps wireframe order stable.
        return SemanticsWireframe(
            wireframes = listOfNotNull(numberItem, textItem),
            parentContext = parentContext.copy(
                textAndInputPrivacy = textPrivacy
            )
        )
    }

    fun getTextValue(
        semanticsConfiguration: SemanticsConfiguration
    ): String? {
        // Returns null when the Text key is absent, and buildTextItem relies on that null to skip
        // the text wireframe.
        return semanticsConfiguration.getOrElseNullable(
            SemanticsKeys.Text
        ) { null }?.let { TextPrivacyUtils.asString(it) }
    }

    fun buildTextItem(
        parentContext: UiContext,
        semanticsNode: SemanticsNode,
        textAndInputPrivacy: TextAndInputPrivacy,
        index: Int
    ): Segment.Wireframe? {
        val paddingInfo = semanticsUtils.resolveBounds(semanticsNode)
        // Masking happens here, before the wireframe exists, so unmasked text never reaches the
        // returned segment.
        val text =
            this.getTextValue(semanticsNode.r())?.let {
                TextPrivacyUtils.applyPrivacy(
                    it,
                    textAndInputPrivacy,
                    true
                )
            }
        val mapTextProperties = semanticsUtils.resolveTextProperties(semanticsNode)
        // Falls back to defaultTextStyle when the node yields no text properties.
        val textProperties =
            if (mapTextProperties != null) this.resolveTextStyle(
                parentContext,
                mapTextProperties
            ) else defaultTextStyle
        return text?.let {
            // The padding is fontScaleBase times the density value, truncated by toLong; for
            // example, density 2.75 gives 4 × 2.75 = 11, and 1.1 gives 4.4, which becomes 4. The
            // density must be a ScreenDensity, or the cast throws.
            Segment.Wireframe.TextWireframe(
                id = this.buildWireframeId(
                    semanticsNode,
                    index
                ),
                x = paddingInfo.x,
                y = paddingInfo.y,
                width = paddingInfo.width,
                height = paddingInfo.height,
                text = text,
                textStyle = textProperties,
                textPosition = Segment.TextPosition(
                    alignment = Segment.Padding(
                        padding = (fontScaleBase * (parentContext.density as ScreenDensity).value).toLong()
                    ),
                    position = Segment.Alignment(
                        horizontal = Segment.Horizontal.CENTER,
                        vertical = Segment.Vertical.CENTER
                    )
                )
            )
        }
    }

    /**
     * Always returns a ShapeWireframe covering the node's bounds; its text style is null when the
     * node has no number value.
     */
    fun buildNumberItem(
        parentContext: UiContext,
        semanticsNode: SemanticsNode,
        index: Int
    ): Segment.Wireframe {
        val sampledNumberValue = semanticsUtils.getNumberValue(semanticsNode)
        val number = sampledNumberValue?.let {
            formatValue(
                it.toLong()
            )
        }
        val paddingInfo = semanticsUtils.resolveBounds(semanticsNode)
        // fontSize stays null when the node has no text info, and it is passed on as collapseText
        // unchanged.
        val fontSize = semanticsUtils.getTextInfo(semanticsNode)?.let { info ->
            semanticsUtils.resolveFontSize(
                info,
                paddingInfo,
                parentContext.density
            )
        }
        return Segment.Wireframe.ShapeWireframe(
            id = this.buildWireframeId(
                semanticsNode,
                index
            ),
            x = paddingInfo.x,
            y = paddingInfo.y,
            width = paddingInfo.width,
            height = paddingInfo.height,
            text = number?.let { formatted ->
                Segment.ShapeStyle(
                    text = formatted,
                    collapseText = fontSize
                )
            }
        )
    }

    companion object {
        /**
         * The base multiplier for the density-scaled text padding in buildTextItem.
         */
        const val fontScaleBase = 4L
    }
}
