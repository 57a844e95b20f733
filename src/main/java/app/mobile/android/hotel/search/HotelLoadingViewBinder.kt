/*
 * Builds HotelLoadingBinding from the activity's root content view, for the viewBinding delegate
 * in HotelLoadingActivity.
 */
package app.mobile.android.hotel.search

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import unnamed.HotelLoadingBinding

internal class HotelLoadingViewBinder : (ComponentActivity) -> HotelLoadingBinding {
    override fun invoke(activity: ComponentActivity): HotelLoadingBinding =
        HotelLoadingBinding.bind(findRootView(activity))
}
