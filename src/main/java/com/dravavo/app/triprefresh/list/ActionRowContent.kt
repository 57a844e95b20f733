/*
 * Draws one action row unless the composer can skip it: a full-width element tagged with the
 * refresh status name plus a fixed suffix, whose inner content is an ActionRowButton built from
 * the same scope object, status, card and activity.
 */
package com.dravavo.app.triprefresh.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import encoded.strings.EncodedStrings
import triprefresh.RefreshStatus

class ActionRowContent(val status: RefreshStatus, val card: ApiEmptyStateCard, val activity: TripRefreshListActivity) :
	Function3<D.o_2, Composer, Int, Unit> {
	override fun invoke(obj: D.o_2, composer: Composer, changed: Int) {
		// Skip only when the scope is unchanged and the composer allows skipping
		val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(obj)) 4 else 2) else changed
		if ((dirty and 0x5b) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
			return
		}

		val modifier = Modifier.fillMaxWidth(1.0f)
		E.b_2.a(
			modifier.testTag(this.status.name + EncodedStrings.decode("43317")),
			null, null, false, null, null, null, false,
			ActionRowButton(obj, this.status, this.card, this.activity),
			composer,
			0,
			254,
		)
	}
}
