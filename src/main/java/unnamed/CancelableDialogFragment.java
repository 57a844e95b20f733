/*
 * Wraps a ready-made Dialog in a DialogFragment and forwards the fragment's cancel events to an
 * optional listener. onCreateDialog returns the stored dialog. When none was stored, it turns off
 * dialog display and returns a lazily built empty AlertDialog taken from the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import strings.crypto.StringDecoder;

public class CancelableDialogFragment extends DialogFragment {

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    @Nullable2
    public Dialog fallbackDialog;

    public CancelableDialogFragment() {}

    @NonNull
    public static CancelableDialogFragment create(@NonNull Dialog dialog) {
        return createWithListener(dialog, (DialogInterface.OnCancelListener)null);
    }

    @NonNull
    public static CancelableDialogFragment createWithListener(@NonNull Dialog dialog, @Nullable2 DialogInterface.OnCancelListener 
        listener) {
        CancelableDialogFragment fragment = new CancelableDialogFragment(0);
        Checks.checkNotNull(dialog, StringDecoder.decode("PVC3zF"));
        // Any cancel or dismiss listeners the caller set on the dialog are dropped here, so cancel
        // events are to come through the fragment's onCancel instead.
        dialog.setOnCancelListener((DialogInterface.OnCancelListener)null);
        dialog.setOnDismissListener((DialogInterface.OnDismissListener)null);
        fragment.dialog = dialog;
        // A null listener leaves cancelListener unset, so onCancel then does nothing.
        if (listener != null)
            fragment.cancelListener = listener;

        return fragment;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null)
            listener.onCancel(dialogInterface);

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable2 Bundle bundle) {
        Dialog result = this.dialog;
        // No dialog is stored, for example after construction through the no-argument constructor.
        // The fragment then stops showing itself as a dialog and returns a placeholder.
        if (result == null) {
            this.setShowsDialog(false);
            // The placeholder is built once and reused on later calls. It needs an attached
            // activity as its context.
            if (this.fallbackDialog == null) {
                Activity activity = this.getActivity();
                Checks.checkPresent(activity);
                Context context = (Context)activity;
                this.fallbackDialog = (new AlertDialog.Builder(context)).create();
            }

            result = this.fallbackDialog;
        }

        return result;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable2 String s) {
        super.show(fragmentManager, s);
    }

    public CancelableDialogFragment(int i) {}

}
