package routing

import unnamed.HotelCheckoutView

/** A room's details screen, as the check-out routing and the screen itself drive it. */
interface RoomDetailsCallbacks : HotelCheckoutView
