package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Adapts a StaggeredGridState to GridSemanticState, remembered per state and orientation flag so
 * it is rebuilt only when either changes. Each member reads the state's layout or scroll position
 * when called, so its answers stay current.
 */
@Composable
internal fun rememberStaggeredGridSemantics(state: StaggeredGridState, isVertical: Boolean): GridSemanticState =
    remember(state, isVertical) {
        object : GridSemanticState {
            override val viewport: Int
                get() {
                    // The viewport size packs the width in the high 32 bits and the height in the low 32 bits
                    return (if (state.layoutInfo.orientation == LayoutOrientation.Vertical) {
                        // Vertical layouts report the height from the low 32 bits, others the
                        // width from the high 32; e.g. 0x0000043800000780 gives width 1080, height
                        // 1920.
                        state.layoutInfo.viewportSize and 0xffffffffL
                    } else state.layoutInfo.viewportSize shr 32).toInt()
                }

            override fun scrollOffset(): Float =
                androidx.compose.foundation.lazy.layout.h.b(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )

            override fun maxScrollOffset(): Float = androidx.compose.foundation.lazy.layout.h.a(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset,
                state.canScrollForward
            )

            /**
             * Total padding at both ends, e.g. 16 before and 8 after give 24.
             */
            override fun contentPadding(): Int =
                state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding

            override suspend fun scrollToItem(index: Int) {
                state.scrollToItem(index)
            }

            /**
             * Reports -1 for both values instead of counting from the layout.
             */
            override fun collectionInfo(): GridCollectionInfo = GridCollectionInfo(-1, -1)
        }
    }
