/*
 * Shows a bottom sheet of actions for one traveler in a group trip: remove the traveler (or leave
 * the group), import a trip, or remove a trip. newInstance stores the traveler, the viewing user
 * and groupManagers in the arguments. onCreate reads them back from the saved state or the
 * arguments, and onSaveInstanceState writes the same three keys. onAttach requires the host
 * context to be a TravelerOptionsListener, and setupDialog builds the content, shows only the
 * actions the user's permissions allow, and makes a drag-to-hide dismiss the sheet. Each click
 * forwards the traveler to the listener and then dismisses.
 */
package com.dravavo.app.activity.fragment.trip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.GroupTripUser;
import com.dravavo.app.ui.widget.trip.GroupTripActionView;
import com.dravavo.app.util.DensityUtil;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

public class GroupTripTravelerOptionsDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.travelerName)
    TextView travelerName;

    @BindView(R.id.removeTravelerAction)
    GroupTripActionView removeTravelerAction;

    @BindView(R.id.importTripAction)
    View importTripAction;

    @BindView(R.id.removeTripAction)
    View removeTripAction;

    /**
     * Holds the bindings made in setupDialog; onDestroyView releases them, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;

    /**
     * Set in onAttach to the host context, so the click handlers can call it without a null check.
     */
    private TravelerOptionsListener listener;
    private GroupTripTraveler traveler;
    /**
     * Passed unchanged to GroupTripUser.canRemoveTraveler to decide whether the remove action is
     * shown.
     */
    private int groupManagers;
    private GroupTripUser user;

    /**
     * The three keys written here must match the keys onCreate and onSaveInstanceState use.
     */
    public static GroupTripTravelerOptionsDialogFragment newInstance(GroupTripTraveler traveler,
                                                                     int groupManagers,
                                                                     GroupTripUser user) {
        final GroupTripTravelerOptionsDialogFragment optionsSheet = new GroupTripTravelerOptionsDialogFragment();
        final Bundle args = new Bundle();
        BundleUtils.putSerializable(args, "extraGroupTripTraveler", traveler);
        BundleUtils.putSerializable(args, "extraUserProfile", user);
        args.putInt("extraGroupManagers", groupManagers);
        optionsSheet.setArguments(args);
        return optionsSheet;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved state holds the same keys written by onSaveInstanceState, so it
        // is read instead of the arguments.
        final Bundle args = savedInstanceState == null? getArguments() : savedInstanceState;
        traveler = BundleUtils.getSerializable(args, "extraGroupTripTraveler", GroupTripTraveler.class);
        // getInt yields 0 when the key is absent.
        groupManagers = args.getInt("extraGroupManagers");
        user = BundleUtils.getSerializable(args, "extraUserProfile", GroupTripUser.class);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the interface fails at once rather than at the first
        // click.
        if (context instanceof TravelerOptionsListener) {
            listener = (TravelerOptionsListener)context;
        } else {
            throw new ShouldNotHappenException("Context does not implement " + TravelerOptionsListener.class.getSimpleName());
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.putSerializable(outState, "extraGroupTripTraveler", traveler);
        BundleUtils.putSerializable(outState, "extraUserProfile", user);
        outState.putInt("extraGroupManagers", groupManagers);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        final View sheet = LayoutInflater.from(getContext()).inflate(R.layout.fragment_traveler_options_bottom_sheet, null);
        dialog.setContentView(sheet);
        unbinder = ButterKnife.bind(this, sheet);

        travelerName.setText(traveler.getCompoundName(getContext()));

        // When the viewing user is this traveler, only the label changes to the leave-group text;
        // the same remove handler still runs.
        if (user.isTraveler(traveler)) {
            removeTravelerAction.setActionText(R.string.leave_group);
        }

        final boolean travelerOrArranger = user.isTravelerOrArranger(traveler);

        // Display traveler options based on user permissions.
        ViewUtils.setVisible(removeTravelerAction, user.canRemoveTraveler(traveler, groupManagers));
        ViewUtils.setVisible(importTripAction, travelerOrArranger);
        // Remove-trip also needs at least one trip: for a traveler with an empty trip list, import
        // is shown and remove-trip is hidden.
        ViewUtils.setVisible(removeTripAction, travelerOrArranger && CollectionUtils.isNotEmpty(traveler.getTrips()));

        // Make the bottom sheet dismiss when it is hidden (by dragging down).
        final View bottomSheet = (View)sheet.getParent();
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)bottomSheet.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            final BottomSheetBehavior sheetBehavior = (BottomSheetBehavior)behavior;
            sheetBehavior.setBottomSheetCallback(sheetCallback);
            // The peek height dimension resource is converted to pixels before it is passed to the
            // behavior.
            sheetBehavior.setPeekHeight(DensityUtil.dimenToPx(getContext(), R.dimen.bottomsheet_peek_height));
        }
    }

    /**
     * This is initialized when the fragment is constructed, so it already exists when setupDialog
     * attaches it.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new DismissOnHideCallback();

    private final class DismissOnHideCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public final void onStateChanged(@NonNull final View bottomSheet, final int newState) {
            // Only the hidden state dismisses the sheet; expanded, collapsed and dragging states
            // are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public final void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
        }
    }

    @OnClick(R.id.removeTravelerAction)
    public void onTravelerRemoveClicked() {
        // The listener is notified before the dismiss, while the fragment is still attached.
        listener.onTravelerRemoveRequested(traveler);
        dismiss();
    }

    @OnClick(R.id.importTripAction)
    public void onTripImportClicked() {
        listener.onTripImportRequested(traveler);
        dismiss();
    }

    @OnClick(R.id.removeTripAction)
    public void onRemoveTripClicked() {
        listener.onRemoveTripRequested(traveler);
        dismiss();
    }

    /**
     * Implemented by the host context; each method receives the traveler this sheet was opened
     * for.
     */
    public interface TravelerOptionsListener {

        void onTravelerRemoveRequested(GroupTripTraveler traveler);

        void onTripImportRequested(GroupTripTraveler traveler);

        void onRemoveTripRequested(GroupTripTraveler traveler);
    }
}
