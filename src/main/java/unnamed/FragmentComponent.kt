/*
 * Fills a room list fragment's fields by hand from the app component; its trackingService receives
 * the hotel store.
 */
package unnamed

import app.hotel.details.room.presenter.RoomListFragment
import com.dravavo.app.injection.AppComponent

/** Hands the fragments their objects from the app's component. */
class FragmentComponent(private val component: AppComponent) {
    fun inject(fragment: RoomListFragment) {
        fragment.trackingService = component.hotelStore
    }
}
