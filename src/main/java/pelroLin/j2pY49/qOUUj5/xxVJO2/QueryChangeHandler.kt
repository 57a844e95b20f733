package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Passes a new gallery query to the gallery view model and refreshes the list.
 */
class QueryChangeHandler(private val anchor: ExpenseLandingActivity) {
    private val activity: ExpenseLandingActivity get() = anchor

    /**
     * The query goes to the view model before the refresh, so the list reloads with the new query.
     */
    fun onQueryChanged(requestedQuery: String) {
        galleryViewModel(activity).onQuery(requestedQuery)
        activity.refreshList()
    }
}
