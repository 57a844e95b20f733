/*
 * Shows a notice that a travel product's search entry point is disabled, with an icon and message
 * chosen from the entry type given to newInstance. The type is kept under the same bundle key in
 * both the arguments and the saved state, so restoreState reads it back either way. setupViews
 * then picks the texts from it, and loadData has nothing to fetch.
 */
package com.dravavo.app.activity.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.common.util.BundleUtils;

/**
 * Fragment to deal with disabled entry point of travel products.
 */
public class ShoppingPathDisabledFragment extends BaseFragment {

    @BindView(R.id.searchDisabledIcon)
    TextView icon;
    @BindView(R.id.searchDisabledMessage)
    TextView message;

    private ListItemType entryType;

    public static ShoppingPathDisabledFragment newInstance(final ListItemType entryType) {
        final ShoppingPathDisabledFragment instance = new ShoppingPathDisabledFragment();

        final Bundle args = new Bundle();
        // The key must match the one read in restoreState and written in onSaveInstanceState.
        BundleUtils.put(args, "extraEntryType", entryType);

        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        BundleUtils.put(outState, "extraEntryType", entryType);
    }

    @Override
    protected final void restoreState(final Bundle state) {
        entryType = BundleUtils.get(state, "extraEntryType", ListItemType.class);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_search_disabled;
    }

    @Override
    protected final void loadData() {
        // Do nothing.
    }

    @Override
    protected final void setupViews() {
        // Only HOTELS gets its own icon and message; every other type falls to the generic warning
        // icon and "disabled" text.
        switch (entryType) {
        case HOTELS:
            icon.setText(getString(R.string.unicodeIcon_hollowBuildings));
            message.setText(getString(R.string.hotelSearch_msg_searchdisabled));
            break;
        default:
            icon.setText(getString(R.string.unicodeIcon_solidWarning));
            message.setText(getString(R.string.disabled));
            break;
        }
    }
}
