/*
 * Wraps a list layout whose root is the recycler view itself, so getRoot and the field return the
 * same object.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the list of activity_airline_credit_list, which is its own root.
 */
public final class AirlineCreditListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView airlineCreditsRecyclerView;

    private AirlineCreditListBinding(@NonNull RecyclerView airlineCreditsRecyclerView) {
        this.airlineCreditsRecyclerView = airlineCreditsRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return airlineCreditsRecyclerView;
    }

    @NonNull
    public static AirlineCreditListBinding bind(@NonNull View root) {
        // No id lookup is done: the root is cast, and a root of another class throws
        // ClassCastException.
        return new AirlineCreditListBinding((RecyclerView) root);
    }
}
