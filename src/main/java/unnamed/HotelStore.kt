package unnamed

/** The opened hotel's store, under the name that the hotel details read it by. */
typealias HotelStore = TrackingService
