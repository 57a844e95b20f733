/*
 * Lists the search form's tabs and maps each search mode to its tab.
 */
package unnamed

/** The search form's tabs, one for each product that it searches. */
enum class SearchFormTab { FLIGHTS, HOTELS, TRAINS, CARS }

/** The hub's tab of a search's product; any other opens on the hub's first tab, flights. */
fun SearchMode.toSearchFormTab(): SearchFormTab = when (this) {
    // The first four modes map by name; DEFAULT and AIRPORT fall to the else branch and open on
    // FLIGHTS.
    SearchMode.FLIGHT -> SearchFormTab.FLIGHTS
    SearchMode.HOTEL -> SearchFormTab.HOTELS
    SearchMode.CAR -> SearchFormTab.CARS
    SearchMode.RAIL -> SearchFormTab.TRAINS
    else -> SearchFormTab.FLIGHTS
}
