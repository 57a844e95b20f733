package unnamed

/** What opens a trip's details by id (a trip alert, with the new trip details). */
class ErrorState(val tripId: String)
