package com.dravavo.app.activity.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

/**
 * A DialogFragment that presents a login screen to the user.
 */
public class SSOLoginDialogFragment extends AlertDialogFragment {

    /**
     * Set by ButterKnife.bind in createContentView; null before the content view is created.
     */
    @BindView(R.id.idpUsername)
    EditText idpUsername;

    @BindView(R.id.idpPassword)
    EditText idpPassword;

    /**
     * Standard factory method. Use this to create a new instance of the fragment.
     *
     * @param message       the dialog message
     * @param positiveLabel the text for the positive button
     * @param negativeLabel the text for the negative button
     * @return a new dialog instance.
     */
    public static SSOLoginDialogFragment newInstance(final String message, final String positiveLabel,
        final String negativeLabel) {
        SSOLoginDialogFragment fragment = new SSOLoginDialogFragment();

        Bundle arguments = new Bundle();
        // These keys, together with the dialog id and data bundle below, are read by
        // AlertDialogFragment.
        arguments.putString("argMessage", message);
        arguments.putString("argPositiveLabel", positiveLabel);
        arguments.putString("argNegativeLabel", negativeLabel);

        // Identifies this dialog to whoever handles the result.
        arguments.putSerializable("argDialogId", DialogType.SSO_IDP_LOGIN_DIALOG);
        // Starts empty; onPositiveClicked fills it before the result is delivered.
        arguments.putBundle("argDataBundle", new Bundle());

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Create the custom dialog that contains the username and password views for the IdP login.
     *
     * @return dialog view
     */
    @Override
    protected final View createContentView() {
        // Requires the fragment to be attached, since getActivity is dereferenced directly.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_sso_login, null);
        // The returned Unbinder is not kept, so these fields stay set until the fragment is
        // discarded.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Override super implementation of onPositiveClicked in order to add username & password to the
     * data bundle before calling the super implementation.
     */
    @Override
    protected final void onPositiveClicked() {
        // Both values go into dataBundle before the super call, so the positive result already
        // carries the credentials; empty fields give empty strings, not null.
        dataBundle.putString("idpUsernameExtra",
            idpUsername.getText().toString());
        dataBundle.putString("idpPasswordExtra",
            idpPassword.getText().toString());
        super.onPositiveClicked();
    }

}
