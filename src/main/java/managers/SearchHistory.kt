/*
 * entries starts as an empty list and can be replaced from outside.
 */
package managers

/** The user's recent searches; emptied when the session ends. */
class SearchHistory {
    var entries: List<String> = ArrayList()
}
