package unnamed

/** The search form's tabs, one for each product that it searches. */
enum class SearchFormTab { FLIGHTS, HOTELS, TRAINS, CARS }
