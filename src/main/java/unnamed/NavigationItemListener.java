/*
 * Routes bottom-navigation selections to SearchFormActivity.handleNavigationItem, passing the
 * stored activity and binding along with the tapped item.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final SearchFormActivity activity;
    public final BottomNavigationBinding presenter;

    public NavigationItemListener(SearchFormActivity view, BottomNavigationBinding presenter) {
        this.activity = view;
        this.presenter = presenter;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        SearchFormActivity.handleNavigationItem(this.activity, this.presenter, item);
        // Returning false tells BottomNavigationView not to show the item as selected, whatever
        // the handler did.
        return false;
    }
}
