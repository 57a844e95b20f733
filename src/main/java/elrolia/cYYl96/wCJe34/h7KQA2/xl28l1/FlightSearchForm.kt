/*
 * Type aliases, so this package names the flight form types briefly without declaring new classes.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

/** The flight search form that the hub's flight tab holds, and its input: the built form's. */
typealias FlightSearchFormFragment = com.dravavo.app.flight.search.FlightSearchFormFragment

typealias FlightSearchFormInput = com.dravavo.app.flight.search.FlightSearchFormInput
