/*
 * Supplies the ContentTransform used when the displayed TripListSection changes, built from two
 * animation specs that differ only in easing. The transition scope argument is never read, so
 * every section change gets the same transform.
 */
package travel.app.triprefresh.list.ui

import androidx.compose.animation.c
import androidx.compose.animation.f

import unnamed.AnimationSpecKt
import unnamed.ContentTransform
import unnamed.EasingKt
import unnamed.TripListSection

object SectionTransitionSpec : (c<TripListSection>) -> ContentTransform {
	override fun invoke(transitionScope: c<TripListSection>): ContentTransform =
		androidx.compose.animation.a.e(
			f.o(
				AnimationSpecKt.t(
					0,
					0,
					EasingKt.n(),
					3,
					null,
				),
				0.0f,
				2,
				null,
			),
			f.q(
				AnimationSpecKt.t(
					0,
					0,
					EasingKt.b,
					3,
					null,
				),
				0.0f,
				2,
				null,
			),
		)
}
