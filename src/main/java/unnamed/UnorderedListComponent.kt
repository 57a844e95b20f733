/*
 * Renders an unordered list item by item as text labels, bold for bold-kind items and regular
 * otherwise. Each item's optional sublist is rendered recursively in a column indented by the 2x
 * spacing token.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun UnorderedListComponent(list: UnorderedList){
  list.items.forEach{ item ->
    TextLabel(
      textElement = item.text,
      textStyle = TextStyle2.Body(
        style = when {
          item.kind == TextKind.BOLD -> TextWeight.BOLD
          else -> TextWeight.REGULAR
        },
        styleKind = item.kind
      ),
    )
    // Each nesting level adds one more start padding, so indentation grows with depth.
    item.sublist?.let{subList ->
      Column(
        modifier = Modifier
          .padding(start = SpacingTokens.spacing2x)
      ) {
        UnorderedListComponent(list = subList)
      }
    }
  }
}
