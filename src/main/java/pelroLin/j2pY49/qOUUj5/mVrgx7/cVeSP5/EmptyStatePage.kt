/*
 * Renders a page's empty state as a lazy list holding one item: an empty state card built from the
 * API card and sized from the scaffold's inner padding. Card actions go to the activity's view
 * model first and reach the activity's action handler only when the view model returns false. The
 * outer body and the item body can each skip recomposition, and each wraps its work in trace start
 * and end calls made only while tracing is in progress.
 */
package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.x
import androidx.compose.ui.e
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import unnamed.Composable
import unnamed.Composer
import unnamed.ComposerTracing
import unnamed.EmptyStateCardKt
import unnamed.EmptyStateCardMapper
import unnamed.InnerPadding
import unnamed.LazyColumnKt
import unnamed.LazyItemScope
import unnamed.LazyListScope
import unnamed.PageType
import unnamed.SpacingTokens
import util.strings.StringDecoder

/**
 * Composable lambda for rendering empty state page.
 */
class EmptyStatePage(
    private val pageType: PageType,
    private val card: ApiEmptyStateCard,
    private val activity: TripRefreshListActivity
) : Function3<InnerPadding, Composer?, Int, Unit> {
    @Composable
    override fun invoke(innerPadding: InnerPadding, composer: Composer?, `$changed`: Int) {
        // $dirty starts as the caller's change bits and gains the padding's state when the caller
        // left that state unknown.
        var `$dirty` = `$changed`
        if ((`$changed` and 14) == 0) {
            // Zero in the low three bits means unknown, so the composer is asked: 4 marks the
            // padding as changed, 2 as unchanged.
            `$dirty` = `$dirty` or if (composer!!.changed(innerPadding)) 4 else 2
        }
        // Skips only when the masked bits equal 18; with $changed 0 and unchanged padding, $dirty
        // is 2, which masks to 2, so the body still runs.
        if ((`$dirty` and 91) == 18 && composer!!.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(434438879, `$dirty`, -1, StringDecoder.decode("1h2Ij"))
            }
            // The list modifier joins pageType.name with a fixed suffix, so each page type gets
            // its own string.
            LazyColumnKt.LazyColumn(
                modifier = androidx.compose.ui.platform.e.a(B.f(e.m4, 0.0f, 1, null), pageType.name + StringDecoder.decode("1h2IS")),
                content = { listScope: LazyListScope ->
                    listScope.item { _: LazyItemScope, itemComposer: Composer?, itemChanged: Int ->
                        if ((itemChanged and 81) == 16 && itemComposer!!.getSkipping()) {
                            // The item body skips under a similar rule, with mask 81 and expected
                            // value 16 on its own change bits.
                            itemComposer.skipToGroupEnd()
                        } else {
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventStart(-1596500533, itemChanged, -1, StringDecoder.decode("1h2w"))
                            }
                            // The card's modifier takes its height from innerPadding and its
                            // horizontal spacing from SpacingTokens, read through the item
                            // composer.
                            EmptyStateCardKt.EmptyStateCard(
                                modifier = androidx.compose.ui.platform.e.a(
                                    x.m(B.i(B.h(e.m4, 0.0f, 1, null), innerPadding.height()), SpacingTokens.INSTANCE.horizontalPadding(itemComposer, SpacingTokens.STABILITY), 0.0f, 2, null),
                                    pageType.name + StringDecoder.decode("1h2Y")
                                ),
                                callbacks = EmptyStateCardMapper.map(card, itemComposer!!.consume(AndroidCompositionLocals_androidKt.b_4)) { action ->
                                    if (TripRefreshListActivity.viewModelOf(activity).handleAction(action) == false) {
                                        // Only an explicit false from the view model passes the
                                        // action on here, so an action the view model accepts
                                        // never reaches the activity handler.
                                        activity.actionHandler().handle(action)
                                    }
                                },
                                composer = itemComposer,
                                `$changed` = 0
                            )
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventEnd()
                            }
                        }
                    }
                },
                composer = composer,
                `$changed` = 0
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
