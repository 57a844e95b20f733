/*
 * Declares one inject method per fragment type, so an implementing component can fill each
 * fragment's fields with the app-wide objects it needs. The overload that runs is picked from the
 * argument's static type at the call site.
 */
package com.dravavo.app.injection;

import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.activity.fragment.trip.CurrentTripListFragment;
import com.dravavo.app.activity.fragment.trip.PastTripListFragment;
import com.dravavo.app.hotel.search.HotelSearchFragment;
import com.dravavo.app.activity.fragment.agentassist.AssistMeContactInfoFragment;

/**
 * Gives each fragment the app-wide objects it uses.
 */
public interface FragmentComponent {

    /**
     * A subclass passed through a BaseFragment-typed reference reaches this overload, not its own
     * one, because Java picks overloads from the static type.
     */
    void inject(BaseFragment fragment);

    void inject(HotelSearchFragment fragment);

    void inject(AssistMeContactInfoFragment fragment);

    void inject(CurrentTripListFragment fragment);

    void inject(PastTripListFragment fragment);

    void inject(com.dravavo.app.hotel.checkout.EUCheckoutTravelInfoFragment fragment);
}
