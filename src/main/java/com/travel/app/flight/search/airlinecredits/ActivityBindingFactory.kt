/*
 * Builds the view binding for the airline-credit redeem info screen by finding the view with the
 * given id in the host activity and binding it.
 */
package com.travel.app.flight.search.airlinecredits

import androidx.core.app.ActivityCompat

import unnamed.ActivityAirlineCreditRedeemInfoBinding
import unnamed.HostActivity

class ActivityBindingFactory(private val viewId: Int) : Function1<HostActivity, ActivityAirlineCreditRedeemInfoBinding> {
    override fun invoke(activity: HostActivity): ActivityAirlineCreditRedeemInfoBinding {
        return ActivityAirlineCreditRedeemInfoBinding.bind(ActivityCompat.requireViewById(activity, viewId))
    }
}
