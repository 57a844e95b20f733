package unnamed

/** The traveller's trips as the alert list reads them: the app's TripManager. */
typealias TripRepository = com.dravavo.app.manager.TripManager
