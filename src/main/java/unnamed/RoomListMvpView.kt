package unnamed

/** The rooms list fragment as its list presenter sees it. */
interface RoomListMvpView : HotelRoomListView
