/*
 * Bottom sheet of options for one traveler in a shared trip. The host activity must implement
 * TravelerOptionsListener. The traveler, a viewer id and the current user's access are carried
 * through the fragment arguments and saved state, and the dialog content is built in setupDialog.
 * Which options are visible depends on the access object's checks, and each option click passes
 * the traveler to the listener and dismisses the sheet. Dragging the sheet to hidden also
 * dismisses it.
 */
package com.dravavo.app.trips.sharedtrip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravavo.app.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.trip.model.TravelerAccess;
import app.trip.model.GroupTraveler;
import core.common.app.error.ApiException;

import util.crypto.StringDecoder;

import unnamed.NonNull;
import unnamed.StringUtils;
import unnamed.Nullable2;
import unnamed.ResourceUtils;
import unnamed.ViewUtils2;
import unnamed.TravelerOptionsBinding;
import unnamed.RetrofitConverterFactory;

public class SharedTripBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = StringDecoder.decode("PVwV");
    public static final String ARGS_KEY = StringDecoder.decode("PVwP");
    public TravelerOptionsBinding binding;
    public GroupTraveler traveler;
    public int viewerUserId;
    public TravelerAccess groupTripUser;
    /**
     * Created together with the fragment and handed to the sheet's behavior in setupDialog.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new SheetStateCallback();
    public TravelerOptionsListener listener;

    /**
     * Stores all three values as arguments so onCreate can read them back on first creation; the
     * int becomes viewerUserId.
     */
    public static SharedTripBottomSheet newInstance(GroupTraveler traveler, int userId,
            TravelerAccess groupTripUser) {
        SharedTripBottomSheet sharedTripOptionsFragment = new SharedTripBottomSheet();
        Bundle bundle = new Bundle();
        RetrofitConverterFactory.writeToBundle(bundle, StringDecoder.decode("PVwY"), traveler);
        RetrofitConverterFactory.writeToBundle(bundle, StringDecoder.decode("PVwA"), groupTripUser);
        bundle.putInt(StringDecoder.decode("PVwO"), userId);
        sharedTripOptionsFragment.setArguments(bundle);
        return sharedTripOptionsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment is attached to a host that does not implement the
        // listener, because every option click calls it.
        if (!(context instanceof TravelerOptionsListener)) {
            throw new ApiException(
                    StringDecoder.decode("PVwB") + TravelerOptionsListener.class.getSimpleName());
        }
        listener = (TravelerOptionsListener) context;
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments after recreation.
        Bundle data = savedInstanceState;
        if (savedInstanceState == null) {
            data = getArguments();
        }
        traveler = RetrofitConverterFactory.readFromBundle(data, StringDecoder.decode("PVwk"), GroupTraveler.class);
        viewerUserId = data.getInt(StringDecoder.decode("PVwH"));
        groupTripUser = RetrofitConverterFactory.readFromBundle(data, StringDecoder.decode("PVwT"), TravelerAccess.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RetrofitConverterFactory.writeToBundle(outState, StringDecoder.decode("PVwR"), traveler);
        RetrofitConverterFactory.writeToBundle(outState, StringDecoder.decode("PVw8"), groupTripUser);
        outState.putInt(StringDecoder.decode("PVwe"), viewerUserId);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent because the dialog's content container attaches the view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_traveler_options_bottom_sheet, null);
        dialog.setContentView(contentView);
        binding = TravelerOptionsBinding.bind(contentView);
        bindTravelerInfo();

        // Update bottomSheet
        View parent = (View) contentView.getParent();
        // The content's parent carries the CoordinatorLayout behavior. When that behavior is a
        // BottomSheetBehavior, the state callback and the peek-height dimension in pixels are
        // passed to it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        CoordinatorLayout.Behavior behaviour = params.getBehavior();
        if (behaviour != null && behaviour instanceof BottomSheetBehavior) {
            BottomSheetBehavior behaviorCasted = (BottomSheetBehavior) behaviour;
            behaviorCasted.h1(bottomSheetCallback);
            behaviorCasted.u1(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.bottomsheet_peek_height));
        }

        binding.leaveTripOption.setOnClickListener(v -> {
            listener.onLeaveTrip(traveler);
            dismiss();
        });

        binding.removeTravelerOption.setOnClickListener(v -> {
            listener.onRemoveTraveler(traveler);
            dismiss();
        });

        binding.editTravelerOption.setOnClickListener(this::onEditTravelerClick);
    }

    private void onEditTravelerClick(View view) {
        listener.onEditTraveler(traveler);
        dismiss();
    }

    /**
     * Leave is relabeled when the current user is this traveler, and shown only when
     * canRemoveTraveler allows it for the viewer id. Remove and edit need traveler-or-arranger
     * rights, and edit also needs the traveler to have trips.
     */
    public final void bindTravelerInfo() {
        binding.travelerName.setText(traveler.getCompoundName(getContext()));
        if (groupTripUser.isTraveler(traveler)) {
            binding.leaveTripOption.setLabel(R.string.leave_shared_trip);
        }
        boolean editable = groupTripUser.isTravelerOrArranger(traveler);
        ViewUtils2.setVisible(binding.leaveTripOption, groupTripUser.canRemoveTraveler(traveler, viewerUserId));
        ViewUtils2.setVisible(binding.removeTravelerOption, editable);
        ViewUtils2.setVisible(binding.editTravelerOption, editable && StringUtils.isNotEmpty(traveler.getTrips()));
    }

    public interface TravelerOptionsListener {

        void onEditTraveler(GroupTraveler traveler);

        void onLeaveTrip(GroupTraveler traveler);

        void onRemoveTraveler(GroupTraveler traveler);
    }

    public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(@NonNull View view, float v) {
        }

        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Only the hidden state is handled: dismissing there removes the fragment after a
            // swipe away. Slide offsets and other states are ignored.
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismiss();
                    break;
            }
        }
    }
}
