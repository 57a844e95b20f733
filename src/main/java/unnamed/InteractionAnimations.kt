/*
 * Maps user interactions to enter and exit motion specs. Press, focus, nav enter and drag start
 * each get a spec, and any other interaction gets null.
 */
package unnamed

object InteractionAnimations {
  fun getInteractionEnterSpec(interaction: UserInteraction): MotionSpec<FloatValue>? = when (interaction) {
    is PressEvent.PressAt -> MotionSpecs.enterSpec()
    is FocusEvent.Focused -> MotionSpecs.enterSpec()
    is NavEvent.EnterEvent -> MotionSpecs.enterSpec()
    is DragGesture.Started -> MotionSpecs.enterSpec()
    else -> null
  }
  /**
   * Exit differs from enter only for NavEvent.EnterEvent, which uses enterEventExitSpec instead of
   * exitSpec.
   */
  fun getInteractionExitSpec(interaction: UserInteraction): MotionSpec<FloatValue>? = when (interaction) {
    is PressEvent.PressAt -> MotionSpecs.exitSpec()
    is FocusEvent.Focused -> MotionSpecs.exitSpec()
    is NavEvent.EnterEvent -> MotionSpecs.enterEventExitSpec()
    is DragGesture.Started -> MotionSpecs.exitSpec()
    else -> null
  }
}
