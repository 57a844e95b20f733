/*
 * Casts its argument to the Compose animation type and returns EnterTransitionHelper.enter's
 * result.
 */
package unnamed;

public final class AnimationEnterFunction implements ActionHandler {
	@Override
	public final Object invoke(Object object) {
		return EnterTransitionHelper.enter((androidx.compose.animation.c) object);
	}
}
