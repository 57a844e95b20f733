package unnamed

/** The rooms list fragment as the check-out routing sees it. */
interface RoomListNavigator : HotelCheckoutView
