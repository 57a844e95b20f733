/*
 * Binds the fare list of FlightPricingMultiFareActivity through ButterKnife's Unbinder contract:
 * the constructor finds the list, stores it on the activity as a ListView and routes item clicks
 * to onFareClick with all four arguments. unbind clears the field and removes the listener.
 */
package com.dravavo.app.flight.pricing;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightPricingMultiFareActivity_ViewBinding implements Unbinder {

    private FlightPricingMultiFareActivity target;

    /**
     * Uncast reference to the list, kept so unbind can remove the item click listener.
     */
    private View faresView;

    @UiThread
    public FlightPricingMultiFareActivity_ViewBinding(FlightPricingMultiFareActivity target, View source) {

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.multiFaresList, "field 'faresListView' and method 'onFareClick'");
        target.faresListView = Utils.castView(view, R.id.multiFaresList, "field 'faresListView'", ListView.class);
        faresView = view;

        ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
                target.onFareClick(parent, clickedView, position, id);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        FlightPricingMultiFareActivity target = this.target;

        // Throws on a second unbind, because the first one already set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.faresListView = null;

            ((AdapterView<?>)faresView).setOnItemClickListener(null);
            faresView = null;
        }
    }
}
