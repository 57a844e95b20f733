/*
 * Fills a lazy list with one row per card, each keyed, typed and drawn by factories that share the
 * card list; only the drawing factory also gets the status and activity.
 */
package com.dravavo.app.triprefresh.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.Snapshot
import com.dravavo.apollographql.fragment.ApiTripCard
import triprefresh.RefreshStatus
import triprefresh.TripCardItemContentFactory
import triprefresh.TripCardItemKeyFactory
import triprefresh.TripCardItemTypeFactory

/**
 * List content: emits one item per trip card, then requests a scroll back to the first item.
 */
class TripCardListContent(val cards: List<ApiTripCard>, val status: RefreshStatus, val activity: TripRefreshListActivity, val listState: LazyListState) :
	Function1<LazyListScope, Unit> {
	override fun invoke(listBuilder: LazyListScope) {
		listBuilder.items(
			count = this.cards.size,
			key = TripCardItemKeyFactory(this.cards, TripCardKeySelector.INSTANCE),
			contentType = TripCardItemTypeFactory(this.cards),
			itemContent = composableLambdaInstance(-1091073711, true, TripCardItemContentFactory(this.cards, this.status, this.activity))
		)
		// State reads made by the request are not recorded, so scroll changes do not re-run this
		// builder; because the request runs on every build, each rebuild returns to the top, even
		// with no cards.
		Snapshot.withoutReadObservation {
			this.listState.requestScrollToItem(0)
		}
	}
}
