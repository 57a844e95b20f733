/*
 * Acts as a function from a host activity to its hotel details binding, binding whatever view b.N
 * returns for the stored view id.
 */
package app.hotel.checkout

import androidx.core.app.b

import unnamed.ActivityHotelDetailsBinding
import unnamed.HostActivity

class ActivityBinder(private val viewId: Int) : (HostActivity) -> ActivityHotelDetailsBinding {
    override fun invoke(activity: HostActivity): ActivityHotelDetailsBinding {
        val rootView = b.N(activity, this.viewId)
        return ActivityHotelDetailsBinding.bind(rootView)
    }
}
