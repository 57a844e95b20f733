package com.dravavo.app.activity.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.ui.widget.MultiTravelerItem;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.List;

/**
 * Bottom sheet fragment displaying a list of travelers, each shown as a {@link com.dravavo.app.ui.widget.MultiTravelerItem}.
 * The hosting activity must implement the {@link TravelerSelectListener} interface in order to communicate with this fragment.
 */
public class MultiTravelerPickerFragment extends BottomSheetDialogFragment {

    /**
     * Interface to be implemented in order to receive the selected traveler event.
     */
    public interface TravelerSelectListener {

        /**
         * Called when the user has selected a traveler.
         *
         * @param traveler the selected traveler
         */
        void onTravelerSelected(EventTraveler traveler);

    }

    /**
     * Bound in setupDialog and cleared by the unbinder in onDestroyView, so it is null outside
     * that window.
     */
    @BindView(R.id.multiTravelerContainer)
    LinearLayout travelerContainer;

    /**
     * Set only in onAttach and cleared in onDetach; click handlers must check for null before use.
     */
    private TravelerSelectListener listener;
    private Unbinder unbinder;

    /**
     * Read back from the arguments in onCreate, so it survives re-creation of the fragment.
     */
    private List<EventTraveler> travelers;

    /**
     * Standard factory method. Use this to create a new instance of the fragment.
     *
     * @param travelers list of {@link EventTraveler} to be displayed in this fragment.
     * @return a new fragment instance
     * @see EventTraveler
     */
    public static MultiTravelerPickerFragment newInstance(List<EventTraveler> travelers) {
        MultiTravelerPickerFragment fragment = new MultiTravelerPickerFragment();
        Bundle arguments = new Bundle();
        // The traveler list is stored in the arguments bundle rather than a field so the framework
        // can restore it after process death.
        BundleUtils.put(arguments, "extraTravelerList", travelers);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Key and element type must match what newInstance stored, or the list reads back as a
        // different or missing value.
        travelers = BundleUtils.get(getArguments(), "extraTravelerList", BundleUtils.typeOf(EventTraveler.class));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a hosting Context that implements the listener is accepted; any other host fails
        // fast at attach time instead of silently dropping selections.
        if (context instanceof TravelerSelectListener) {
            this.listener = (TravelerSelectListener) context;
        } else {
            throw new ShouldNotHappenException("Hosting activity must implement " + TravelerSelectListener.class.getSimpleName());
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with a null parent because the dialog supplies its own container through
        // setContentView.
        final View root = View.inflate(getContext(), R.layout.fragment_multitraveler_picker, null);
        dialog.setContentView(root);
        // Binding must follow setContentView and precede the loop, since travelerContainer is only
        // set here.
        unbinder = ButterKnife.bind(this, root);

        // A null or empty list leaves the sheet with no rows but still shows it.
        if (CollectionUtils.isNotEmpty(travelers)) {

            // Add each traveler to this bottom sheet.
            for (final EventTraveler traveler : travelers) {
                MultiTravelerItem item = new MultiTravelerItem(getContext());
                item.setupViews(traveler);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The listener can already be cleared by onDetach when a late click
                        // arrives.
                        if (MultiTravelerPickerFragment.this.listener != null) {
                            MultiTravelerPickerFragment.this.listener.onTravelerSelected(traveler);
                        }
                        // Dismissal happens whether or not a listener received the selection.
                        dismiss();
                    }
                });
                travelerContainer.addView(item);
            }
        }


        // Set the peek height of the bottom sheet.
        View parent = (View) root.getParent();
        // The parent of root is the bottom sheet container created by the dialog; this only works
        // after setContentView has attached root.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.bottomsheet_peek_height));
    }

    @Override
    public final void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Releases the views bound in setupDialog so the fragment does not hold them after its
        // view is gone.
        unbinder.unbind();
        super.onDestroyView();
    }

}
