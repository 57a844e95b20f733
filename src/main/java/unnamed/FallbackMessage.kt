/*
 * Composable entry point for a fallback message: only the text is required, every other setting
 * comes from a defaults object, and all twelve values go unchanged to
 * FallbackMessageRenderer.render.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun fallbackMessage(
  text: String,
  style: FallbackMessageStyle = ColorDefaults.colors(),
  textStyle: CardTextStyles = TextStyleDefaults2.textStyles(),
  modifier: Modifier = androidx.compose.foundation.layout.B.f(Modifier, 0.0F, 1, null),
  shape: MarkdownStyleSpec = FallbackShapeDefaults.spec(),
  elevation: FallbackElevation = ElevationDefaults.elevation(),
  behavior: FallbackBehavior = BehaviorConfig(),
  state: FallbackState = PlaceholderSize(),
  icon: FallbackIcon = IconDefaults.icon(),
  action: FallbackAction = ActionDefaults.action(),
  slots: ChoiceSlots = LayoutDefaults.slots(content = FallbackSlotSingletons.defaultSlot),
  footer: FallbackFooter = FooterDefaults.footer()
) {
  // Arguments are passed by position, so this order must match the renderer's parameter order.
  FallbackMessageRenderer.render(
      text, style, textStyle, modifier, shape, elevation,
      behavior, state, icon, action, slots, footer)
}
