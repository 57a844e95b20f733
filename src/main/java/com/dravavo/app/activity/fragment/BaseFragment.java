package com.dravavo.app.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.DravavoApplication;

/**
 * Base of the app's fragments: inflates the layout, binds its views, restores the fragment's state
 * (from the saved state, else from the arguments), then sets up the views and loads the data.
 * Its injected fields are set as it is attached.
 */
public abstract class BaseFragment extends Fragment {

    public AnalyticsTracker analytics;

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    /** Reads the fragment's state; a fragment without any keeps this. */
    protected void restoreState(Bundle state) {
    }

    protected abstract void setupViews();

    protected abstract void loadData();

    /** Sets the injected fields; a fragment with its own fields injects itself. */
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    /** The answer to a permission that the screen asked for (BaseActivity hands it on). */
    public void onPermissionResult(int permissionRequestCode, String permission, int grantResult) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject(DravavoApplication.getComponent().fragmentComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            restoreState(state);
        }
        setupViews();
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
