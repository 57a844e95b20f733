package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Create and remember the default state for a lazy staggered grid.
 *
 * @param initialFirstVisibleItemIndex the initial index of the first visible item
 * @param initialFirstVisibleItemScrollOffset the initial scroll offset of the first visible item
 */
@Composable
fun rememberLazyStaggeredGridState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
): LazyStaggeredGridState {
    // The Saver keeps the index and offset across recreation. The initial arguments apply only on
    // first composition; later changes to them are ignored.
    return rememberSaveable(saver = LazyStaggeredGridState.Saver) {
        LazyStaggeredGridState(
            initialFirstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset
        )
    }
}
