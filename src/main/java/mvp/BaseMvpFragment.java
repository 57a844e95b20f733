/*
 * Maps the parent's hooks onto this family's names. setupViews calls initWidgets,
 * injectDependencies builds its own component chain from the hosting activity for inject, and
 * onStop runs onStopFragment first.
 */
package mvp;

import android.content.SharedPreferences;

import com.dravavo.app.manager.AuthManager;

import di.FragmentComponent;
import di.ScreenComponent;
import hotelsearch.HotelSearchController;
import unnamed.AnalyticsManager;
import unnamed.Navigator;

/**
 * The Moxy fragment base under the names that the hotel filter screen uses: initWidgets sets up
 * the bound views, inject(FragmentComponent) takes the objects of the hosting activity, and
 * onStopFragment runs when the fragment stops.
 */
public abstract class BaseMvpFragment extends base.BaseMvpFragment {

    protected AuthManager session;
    protected SharedPreferences preferences;
    protected AnalyticsManager tracker;
    protected Navigator navigator;
    protected HotelSearchController hotelSearchController;

    public abstract void initWidgets();

    public abstract void onStopFragment();

    public abstract void inject(FragmentComponent component);

    @Override
    public void setupViews() {
        initWidgets();
    }

    @Override
    public void injectDependencies(ScreenComponent component) {
        // The passed ScreenComponent is not used; each call builds a new AppComponent from the
        // base activity, wrapped in a new FragmentComponent.
        inject(new FragmentComponent(new di.AppComponent(getBaseActivity())));
    }

    @Override
    public void onStop() {
        // The subclass's stop work runs before the parent's onStop.
        onStopFragment();
        super.onStop();
    }
}
