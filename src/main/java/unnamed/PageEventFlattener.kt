/*
 * Records indexed page events under a mutex and replays them with indexes recomputed from the last
 * recorded index, treating the stored events as ending at that index.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PageEventFlattener<T : Any> {

    private val mutex = Mutex()
    private val pageMap = PageStore<T>()
    private var lastPageIndex: Int = -1

    /**
     * Non-null only when the last stored event is a Page whose state is INITIAL.
     */
    val lastLoadedPage: PageEvent.Page<T>?
        get() {
            val lastRPage = AdvisoryUtils.lastOrNull(pageMap.snapshot())
            return if (lastRPage is PageEvent.Page) {
                if (lastRPage.state == PageState.INITIAL) {
                    lastRPage as? PageEvent.Page<T>
                } else {
                    null
                }
            } else {
                null
            }
        }

    suspend fun getStateAsEvents(): List<IndexedValue<PageEvent<T>>> = mutex.withLock {
        val lastIndex = lastPageIndex
        val lastLoadedPage = pageMap.snapshot()
        // For example, lastPageIndex 7 with three stored events gives start 5 and indexes 5, 6, 7;
        // with nothing recorded, -1 - 0 + 1 gives start 0 and an empty list.
        val start = lastIndex - lastLoadedPage.size + 1

        lastLoadedPage.mapIndexed { index: Int, value: PageEvent<T> -> IndexedValue(start + index, value) }
    }

    suspend fun record(event: IndexedValue<PageEvent<T>>): Unit = mutex.withLock {
        lastPageIndex = event.index

        pageMap.add(event.value)
    }

}
