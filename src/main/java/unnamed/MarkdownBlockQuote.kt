/*
 * Renders a markdown block quote as a padded column with a vertical bar drawn behind it. Children
 * that are not block quotes render first, in order, through renderElement. Then, when one is
 * found, a nested quote renders through a recursive call, so each level draws its own bar inside
 * the outer one.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun blockQuote(s: String, x1: blockNode, a1: TextStyle = LocalParagraphStyle.current.quote) {
	val color = a1.color.takeOrElse { LocalContentColors.current.text }
	val a4 = LocalDimensions.current.quoteBarWidth
	val a5 = LocalSpacing.current.quoteBar
	// When non-null, this node is rendered below as a nested quote with the same style.
	val list = mdxJSXFlowElement(x1, RuleFlags.BLOCK_QUOTE)
	val xp = LocalElementRenderers.current
	// Keyed on bar width, bar padding and colour, so the draw lambda is rebuilt only when one of
	// them changes.
	val kd = remember(a4, a5, color) { { tf: DrawScope -> drawBlockQuoteBorder(a4, a5, color, tf) } }
	Column(modifier = Modifier.drawBehind(kd).padding(LocalSpacing.current.quote)) {
		// Nested block-quote children are skipped here; only the node found above is rendered as a
		// nested quote.
		val it = x1.children.filter { it.type != RuleFlags.BLOCK_QUOTE }
		if(it.isNotEmpty()) {
			Column(modifier = Modifier.padding(LocalSpacing.current.quoteText)) {
				it.forEach {
					renderElement(it, xp, s, false)
				}
			}
			// The 8dp gap appears only when both quote text and a nested quote exist.
			if(list != null) Spacer(modifier = Modifier.height(8.dp))
		}
		if(list != null) {
			blockQuote(s, list, a1)
		}
	}
}

// Vertical bar along the start edge of the quote, inset by the bar padding
private fun drawBlockQuoteBorder(width: Dp, a1: PaddingValues.Absolute, l: Color, tf: DrawScope) = with(tf) {
	// Stroke width in pixels, also used as the line thickness.
	val f1 = width.toPx()
	// The x position uses the start padding resolved as left-to-right. For example, with left 4dp,
	// top 2dp, bottom 2dp, density 1 and a height of 100px, the line runs from (4,2) to (4,98).
	drawLine(
		l,
		Offset(a1.calculateStartPadding(LayoutDirection.Ltr).toPx(), a1.calculateTopPadding().toPx()),
		Offset(
			a1.calculateStartPadding(LayoutDirection.Ltr).toPx(),
			size.height - a1.calculateBottomPadding().toPx()
		),
		f1
	)
}
