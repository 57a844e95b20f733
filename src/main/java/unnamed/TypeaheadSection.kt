package unnamed

/** A titled group of a typeahead's suggestions. */
data class TypeaheadSection<T>(val title: String, val items: List<ListItem<T>>)

/** One suggestion of a typeahead: its text, its icon and what it stands for. */
data class ListItem<T>(val text: String, val icon: Int, val data: T)
