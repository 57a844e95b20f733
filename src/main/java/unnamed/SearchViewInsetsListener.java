/*
 * An insets listener bound to one SearchView. Each callback hands the view, the insets and the
 * padding snapshot to SearchView.n. It then returns the same insets object it received.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements InsetsHelper.InsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets, InsetsHelper.PaddingSnapshot padding) {
        SearchView.n(this.searchView, view, insets, padding);
        return insets;
    }
}
