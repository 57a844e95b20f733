/*
 * Renders the empty-state page for one trip list section as a lazy list holding a single item that
 * shows the section's empty-state card. EmptyStatePage builds the list and passes it an item
 * lambda that calls emptyStateItem with the outer scope, so the item can read values from that
 * scope. Card actions go first to the activity's shared view model, and only unhandled ones reach
 * the trip list view model.
 */
package travel.app.triprefresh.list.ui

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.x
import androidx.compose.ui.e
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiEmptyStateCard

import obfuscation.strings.StringDecoder

import unnamed.BoxWithConstraintsScope
import unnamed.ComposableLambdaImpl
import unnamed.Composer
import unnamed.ComposerKt
import unnamed.EmptyStateMapper
import unnamed.EmptyStateView
import unnamed.LazyDslKt
import unnamed.LazyItemScope
import unnamed.LazyListScope
import unnamed.SpacingTokens
import unnamed.TripListSection

/**
 * Keeps the section, card and activity for rendering; callers use invoke as the entry point.
 */
class EmptyStatePageContent(
	val section: TripListSection,
	val card: ApiEmptyStateCard,
	val activity: TripRefreshListActivity,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
	fun EmptyStatePage(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
		var dirty = changed
		// When bits 1 to 3 of changed are all zero, the composer is asked about scope and dirty
		// gains 4 or 2; for example, changed 16 becomes 20 or 18.
		if ((dirty and 0xe) == 0) {
			dirty = dirty or if (composer.r0(scope)) 4 else 2
		}
		// Skips the content when nothing it depends on has changed.
		if ((dirty and 0x5b) == 18 && composer.q()) {
			composer.d0()
		} else {
			if (ComposerKt.c0()) {
				ComposerKt.p0(434438879, dirty, -1, StringDecoder.decode("3DqV"))
			}
			// 254 leaves every optional parameter after the modifier at its default.
			LazyDslKt.b(
				androidx.compose.ui.platform.e.a(
					B.f(e.m4, 0.0f, 1, null),
					section.name + StringDecoder.decode("3Dqs"),
				),
				null,
				null,
				false,
				null,
				null,
				null,
				false,
				{ listScope: LazyListScope ->
					LazyListScope.e(
						listScope,
						null,
						null,
						ComposableLambdaImpl(
							-1596500533,
							true,
							{ itemScope: LazyItemScope, itemComposer: Composer, itemChanged: Int ->
								emptyStateItem(scope, itemComposer, itemChanged)
							},
						),
						3,
						null,
					)
				},
				composer,
				0,
				254,
			)
			if (ComposerKt.c0()) {
				ComposerKt.o0()
			}
		}
	}

	private fun emptyStateItem(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
		// The item mask 0x51 tests bits 0, 4 and 6, and only the value 16, with bit 4 alone set
		// among them, leads to the skip check.
		if ((changed and 0x51) == 16 && composer.q()) {
			composer.d0()
		} else {
			if (ComposerKt.c0()) {
				ComposerKt.p0(-1596500533, changed, -1, StringDecoder.decode("3Dqz"))
			}
			EmptyStateView.render(
				androidx.compose.ui.platform.e.a(
					x.m(
						B.i(B.h(e.m4, 0.0f, 1, null), scope.e()),
						SpacingTokens.INSTANCE.getSpacing(composer, SpacingTokens.STABLE),
						0.0f,
						2,
						null,
					),
					section.name + StringDecoder.decode("3DqA"),
				),
				EmptyStateMapper.toData(
					card,
					composer.w(AndroidCompositionLocals_androidKt.b_4),
					{ action: ApiAction ->
						// Actions the shared view model does not handle go to the list view model.
						if (!TripRefreshListActivity.getSharedViewModelOf(activity).handleAction(action)) {
							activity.getTripListViewModel().performAction(action)
						}
					},
				),
				composer,
				0,
				0,
			)
			if (ComposerKt.c0()) {
				ComposerKt.o0()
			}
		}
	}

	/**
	 * Forwarding to EmptyStatePage lets an instance stand wherever a (BoxWithConstraintsScope,
	 * Composer, Int) -> Unit lambda is expected.
	 */
	override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
		EmptyStatePage(scope, composer, changed)
	}
}
