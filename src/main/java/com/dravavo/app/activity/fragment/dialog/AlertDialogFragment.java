/*
 * Builds an alert dialog whose whole content lives in the fragment's arguments, so it is rebuilt
 * the same after recreation. newInstance stores the texts, the type by name and the extras;
 * onCreateDialog reads them back and wires each button to the hosting activity's DialogListener.
 * The positive button always exists and reports onDialogAction; the negative one appears only with
 * its text and reports onDialogCancel.
 */
package com.dravavo.app.activity.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The app's alert dialog: a title, a message, a button that stays in the app and, for some
 * types, a second button.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_IN_APP_BUTTON = "inAppButton";
    private static final String ARG_OUT_APP_BUTTON = "outAppButton";
    private static final String ARG_TYPE = "dialogType";
    private static final String ARG_EXTRAS = "extras";

    /**
     * Stored by name() and read back with valueOf, so renaming a constant breaks a dialog restored
     * with the old name.
     */
    public enum DialogType {
        SIMPLE_DISMISSIBLE_DIALOG,
        LOCATION_DISABLED,
        LOCATION_PERMISSION_DENIED,
        UPDATE_AVAILABLE,
        TRANSIT_REQUEST_FAILED,
        SWITCH_ACCOUNT,
        ACCESS_DENIED,
        GOTO_LOUNGEBUDDY,
        TRIP_LOAD_ERROR,
        TRIP_UPDATE_ERROR,
        GROUP_TRIP_REMOVE_TRAVELER_CONFIRMATION,
        CLOSE,
        SELECTION_OVERRIDE,
        AIR_FILTER_RETRY,
        HOTEL_RATE_INVALID,
        HOTEL_BOOKING_NOT_ALLOWED
    }

    /**
     * Implemented by the screens that show these dialogs.
     */
    public interface DialogListener {
        /** The in-app button of a dialog of this type was pressed. */
        default void onDialogAction(DialogType dialogType, Bundle extras) {
        }

        /** The dialog's other button was pressed. */
        default void onDialogCancelled(DialogType dialogType) {
        }

        /** The same, with the dialog's extras, under the name that the trip screens give it. */
        default void onDialogCancel(DialogType dialogType, Bundle extras) {
            // Forwards without the extras, so a screen that only overrides onDialogCancelled still
            // hears the negative button.
            onDialogCancelled(dialogType);
        }
    }

    public static AlertDialogFragment newInstance(String title, String message, String inAppButtonText,
                                                  String outAppButtonText, DialogType dialogType, Bundle extraParams) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_IN_APP_BUTTON, inAppButtonText);
        args.putString(ARG_OUT_APP_BUTTON, outAppButtonText);
        // dialogType must not be null, as name() is called on it here.
        args.putString(ARG_TYPE, dialogType.name());
        // Extras may be null; the listeners then get null.
        args.putBundle(ARG_EXTRAS, extraParams);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws unless the fragment was made by newInstance or given arguments in some other way.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_IN_APP_BUTTON), (dialog, which) -> {
                    // The activity is checked at click time, even when the dialog was shown from a
                    // fragment; a host without DialogListener hears nothing, and the button still
                    // dismisses the dialog.
                    if (getActivity() instanceof DialogListener) {
                        ((DialogListener) getActivity()).onDialogAction(
                                DialogType.valueOf(args.getString(ARG_TYPE)), args.getBundle(ARG_EXTRAS));
                    }
                });
        // A null out-app text means a one-button dialog.
        if (args.getString(ARG_OUT_APP_BUTTON) != null) {
            builder.setNegativeButton(args.getString(ARG_OUT_APP_BUTTON), (dialog, which) -> {
                if (getActivity() instanceof DialogListener) {
                    ((DialogListener) getActivity()).onDialogCancel(
                            DialogType.valueOf(args.getString(ARG_TYPE)), args.getBundle(ARG_EXTRAS));
                }
            });
        }
        return builder.create();
    }
}
