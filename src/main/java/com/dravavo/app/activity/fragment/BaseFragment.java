/*
 * Gives the app's fragments one fixed order of hooks that subclasses fill in. The ButterKnife
 * binding made in onCreateView is kept in unbinder until onDestroyView releases it. Two parallel
 * lists hold receivers and their actions for one resumed period only: registerReceivers refills
 * them at each onResume, and onPause unregisters and empties them. getRequestFragment hangs a
 * RequestFragment off the child fragment manager so that its answers reach this fragment.
 */
package com.dravavo.app.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: inflates the layout, binds its views, restores the fragment's state
 * (from the saved state, else from the arguments), then sets up the views and loads the data.
 * Its injected fields are set as it is attached.
 */
public abstract class BaseFragment extends Fragment {

    public AnalyticsTracker analytics;
    /** The signed-in user's session. */
    public AuthManager userManager;
    /** The remote configuration's feature flags. */
    public ConfigManager2 featureToggles;
    protected final SnackbarHelper snackbarHelper = new SnackbarHelper();
    /** Where the fragment's receivers are registered. */
    public BroadcastManager receiverRegistry;

    private Unbinder unbinder;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<String> receiverActions = new ArrayList<>();

    /**
     * Layout inflated in onCreateView; the views bound from it exist from then until
     * onDestroyView.
     */
    protected abstract int getLayoutResId();

    /** Reads the fragment's state; a fragment without any keeps this. */
    protected void restoreState(Bundle state) {
    }

    protected abstract void setupViews();

    protected abstract void loadData();

    /** Sets the injected fields; a fragment with its own fields injects itself. */
    protected void inject(FragmentComponent component) {
        // Here this is typed BaseFragment, so the call is bound at compile time to the component's
        // method for that type, whatever the subclass.
        component.inject(this);
    }

    /** The answer to a permission that the screen asked for (BaseActivity hands it on). */
    public void onPermissionResult(int permissionRequestCode, String permission, int grantResult) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here, before onCreate, means every later callback finds the fields set,
        // onResume's use of receiverRegistry included.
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
        // With neither bundle, restoreState is skipped; a recreated fragment never sees its
        // arguments here, even if its saved state lacks their keys.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            restoreState(state);
        }
        setupViews();
        loadData();
    }

    /**
     * The fragment's receivers, registered while it is shown (onResume to onPause): a fragment adds
     * them here with registerReceiver.
     */
    protected void registerReceivers() {
    }

    /**
     * Only queues the pair at matching indexes of the two lists; the receiver reaches
     * receiverRegistry in the loop of the onResume that follows.
     */
    protected final void registerReceiver(BroadcastReceiver receiver, String action) {
        receivers.add(receiver);
        receiverActions.add(action);
    }

    protected final void registerLocalReceiver(BroadcastReceiver receiver, String action) {
        registerReceiver(receiver, action);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
        // Walks by index so that each receiver is registered with the action stored at the same
        // position.
        for (int i = 0; i < receivers.size(); i++) {
            receiverRegistry.registerReceiver(receivers.get(i), receiverActions.get(i));
        }
    }

    @Override
    public void onPause() {
        for (BroadcastReceiver receiver : receivers) {
            receiverRegistry.unregisterReceiver(receiver);
        }
        // Clearing matters because registerReceivers adds the receivers again on every onResume;
        // kept, the lists would grow and each receiver would be registered once more per resume.
        receivers.clear();
        receiverActions.clear();
        super.onPause();
    }

    /**
     * The fragment's request fragment (kept across recreation), whose answers come to this
     * fragment when it is a RequestFragment.RequestListener.
     */
    protected RequestFragment getRequestFragment() {
        RequestFragment requests = (RequestFragment) getChildFragmentManager().findFragmentByTag("requestFragment");
        if (requests == null) {
            requests = RequestFragment.newInstance();
            // Looked up by tag first, so repeat calls reuse it. commitNow adds it at once, so the
            // next lookup finds it, and as a child its getParentFragment is this fragment.
            getChildFragmentManager().beginTransaction().add(requests, "requestFragment").commitNow();
        }
        return requests;
    }

    /** Shows the fragment's short messages at the foot of a view. */
    public static final class SnackbarHelper {
        public void show(View view, String message) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Nulled after unbinding because a second unbind of the same binding throws, as the
            // view bindings' unbind shows.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
