/*
 * Watches query text and flags whether its length reaches the minimum, clearing the search at once
 * when it falls short. It then debounces and removes repeats before passing queries to
 * TypeaheadQueryCollector.
 */
package unnamed

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach

suspend fun <T> TypeaheadLaunchedEffect(
    queryText: MutableTextState,
    searchField: SearchFieldState<T>,
    isLengthValid: MutableStateHolder<Boolean>,
) {
    // drop(1) skips the first value, so the starting text neither sets the flag nor clears the
    // search.
    queryText.drop(1).onEach {
        isLengthValid.setValue(it.length >= searchField.minCharNumber)
        if (it.length < searchField.minCharNumber) {
            searchField.onClearClicked()
        }
    }.debounce(searchField.debounceTime).distinctUntilChanged().collect(TypeaheadQueryCollector(searchField))
}
