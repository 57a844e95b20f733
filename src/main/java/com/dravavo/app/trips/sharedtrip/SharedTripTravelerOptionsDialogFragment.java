/*
 * Shows a bottom sheet of actions for one traveler of a shared trip: import the trip, remove the
 * traveler's trip, or remove the traveler. The host context must implement OptionsListener, which
 * onAttach checks, and onCreate reads the traveler, its index and the current user from the
 * arguments or from saved state. setupDialog then inflates the layout, binds the views and shows
 * or hides each action from the user's permissions. An action click passes the traveler to the
 * listener and then dismisses the sheet, and swiping the sheet hidden also dismisses it.
 * onSaveInstanceState writes the three values to the outgoing bundle.
 */
package com.dravavo.app.trips.sharedtrip;

import util.IntentExtras;
import util.ViewVisibility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravavo.app.trips.model.response.event.SharedTripTraveler;
import com.dravavo.app.trips.model.response.event.SharedTripUser;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import collection.TripListUtils;

import runtime.strings.EncodedStrings;

import java.util.ArrayList;

import shared.platform.core.errors.InvalidFragmentException;

public class SharedTripTravelerOptionsDialogFragment extends BottomSheetDialogFragment {

    /**
     * Assigned by the _ViewBinding constructor when setupDialog binds the layout, and set back to
     * null by its unbind.
     */
    @BindView
    View importTripAction;

    @BindView
    SharedTripActionView removeTravelerAction;

    @BindView
    View removeTripAction;

    @BindView
    TextView travelerName;

    /**
     * Set in onAttach to the host context; the click handlers call it without a null check, so the
     * fragment must be attached first.
     */
    public OptionsListener listener;
    /**
     * Assigned in setupDialog and used by onDestroyView, so setupDialog must run before the view
     * is destroyed.
     */
    public Unbinder unbinder;
    public SharedTripTraveler traveler;
    /**
     * Passed with the traveler to user.canRemoveTraveler, which decides whether the
     * remove-traveler row is shown.
     */
    public int travelerIndex;
    public SharedTripUser user;

    /**
     * A single instance is created with the fragment and installed on the sheet's behavior in
     * setupDialog.
     */
    public final BottomSheetDismissCallback bottomSheetCallback = new BottomSheetDismissCallback();

    public interface OptionsListener {
        void onTripImportRequested(SharedTripTraveler traveler);
        void onRemoveTripRequested(SharedTripTraveler traveler);
        void onTravelerRemoveRequested(SharedTripTraveler traveler);
    }

    public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public final void b(View bottomSheet) {
            // No-op
        }

        @Override
        public final void onStateChanged(View bottomSheet, int newState) {
            // 5 is the hidden state: the sheet was swiped away
            if (newState == 5) {
                // Calls the enclosing fragment's dismiss, because this callback is an inner class
                // of the fragment.
                dismiss();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface fails fast; the message is a decoded prefix
        // followed by the interface's simple name.
        if (context instanceof OptionsListener) {
            listener = (OptionsListener) context;
        } else {
            String className = OptionsListener.class.getSimpleName();
            String message = EncodedStrings.decode("47068").concat(className);
            throw new InvalidFragmentException(message);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the arguments are read, and after recreation the saved state is read,
        // so the arguments must be set before the first onCreate because bundle.getInt runs on
        // whichever bundle is chosen.
        Bundle bundle = savedInstanceState == null
                ? getArguments()
                : savedInstanceState;

        traveler = IntentExtras.getFromBundle(bundle,
                EncodedStrings.decode("47069"),
                SharedTripTraveler.class);

        travelerIndex = bundle.getInt(EncodedStrings.decode("47070"));

        user = IntentExtras.getFromBundle(bundle,
                EncodedStrings.decode("47071"),
                SharedTripUser.class);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in setupDialog through the stored unbinder.
        unbinder.unbind();
    }

    /**
     * Each of the three click handlers passes the traveler to the matching listener method before
     * dismissing, so the host receives the request even though the sheet closes.
     */
    @OnClick
    public void onRemoveTripClicked() {
        listener.onRemoveTripRequested(traveler);
        dismiss();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        IntentExtras.putInBundle(outState,
                EncodedStrings.decode("47072"),
                traveler);

        IntentExtras.putInBundle(outState,
                EncodedStrings.decode("47073"),
                user);

        outState.putInt(EncodedStrings.decode("47074"), travelerIndex);
    }

    @OnClick
    public void onTravelerRemoveClicked() {
        listener.onTravelerRemoveRequested(traveler);
        dismiss();
    }

    @OnClick
    public void onTripImportClicked() {
        listener.onTripImportRequested(traveler);
        dismiss();
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent; setContentView on the next line places the view in the
        // dialog.
        View contentView = LayoutInflater.from(getContext()).inflate(2131624082,
                null /* root */);

        dialog.setContentView(contentView);
        unbinder = ButterKnife.a(contentView, this);

        // Needs traveler and user from onCreate; either one still null here would throw.
        travelerName.setText(traveler.getCompoundName(getContext()));

        // When user.isTraveler(traveler) holds, the remove-traveler row is given a different text
        // resource.
        if (user.isTraveler(traveler)) {
            removeTravelerAction.setActionText(2132017687);
        }

        // Remove-trip is shown only if import is allowed and the traveler has trips. For example,
        // an arranger whose trip list is empty sees import but not remove-trip.
        boolean canImportTrip = user.isTravelerOrArranger(traveler);
        ViewVisibility.setVisible(removeTravelerAction, user.canRemoveTraveler(traveler, travelerIndex));
        ViewVisibility.setVisible(importTripAction, canImportTrip);
        ViewVisibility.setVisible(removeTripAction,
                canImportTrip && TripListUtils.isNotEmpty(traveler.getTrips()));

        // The cast assumes the dialog places the content view in a parent laid out by a
        // CoordinatorLayout, whose params carry the sheet behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.mBehavior;

        // Without a BottomSheetBehavior neither the dismiss callback nor the peek height is
        // applied.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            BottomSheetDismissCallback callback = bottomSheetCallback;
            // Replace any registered callbacks with the dismiss callback
            ArrayList bottomSheetCallbackList = bottomSheetBehavior.callbacks;
            // Clearing first leaves the dismiss callback as the only one registered, even if
            // setupDialog runs again.
            bottomSheetCallbackList.clear();

            if (callback != null) {
                bottomSheetCallbackList.add(callback);
            }

            // applyDimension treats the value as dp and scales it by screen density; for example,
            // 100 at density 2.0 gives 200.0, which Math.round turns into the int 200 that is
            // passed to K.
            float peekHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2131165332,
                    getContext().getResources().getDisplayMetrics());

            bottomSheetBehavior.K(Math.round(peekHeight));
        }
    }
}
