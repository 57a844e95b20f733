/*
 * Declares one inject overload per screen type. DaggerAppComponent's ActivityComponentImpl fills
 * each screen's fields with the app component's instances.
 */
package com.dravavo.app.injection;

import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.activity.trips.BaseTripSummaryActivity;
import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.hotel.search.HotelSearchSuggestionsActivity;
import com.dravavo.app.trips.transit.TransitOptionsActivity;

/**
 * Gives each screen the app-wide objects it uses.
 */
public interface ActivityComponent {

    /**
     * Java picks the overload by the argument's declared type, so a HomeActivity passed as a
     * BaseActivity gets only the BaseActivity fields.
     */
    void inject(BaseActivity activity);

    void inject(BaseNavigationActivity activity);

    /**
     * This overload fills the BaseNavigationActivity and BaseActivity fields before its own.
     */
    void inject(HomeActivity activity);

    void inject(com.dravavo.app.alert.AlertsActivity activity);

    void inject(HotelSearchSuggestionsActivity activity);

    void inject(BaseTripSummaryActivity activity);

    void inject(TransitOptionsActivity activity);

    void inject(com.dravavo.app.helpcenter.chat.DravavoChatActivity activity);

    void inject(elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity activity);

    void inject(com.dravavo.app.flight.search.FlightLoadingActivity activity);

    void inject(com.dravavo.app.flight.pricing.FlightPricingActivity activity);
}
