package com.dravavo.app.activity.fragment.agentassist;

import android.text.Spannable;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.enums.ProductType;
import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.ui.ContactLinkMovementMethod;
import com.dravavo.app.ui.ContactLinkMovementMethod.ContactActionCallback;
import com.dravavo.app.ui.ContactLinkMovementMethod.ContactActionCallback.ContactAction;
import com.dravavo.app.ui.html.HtmlText;
import com.dravavo.app.util.DravavoTextUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.CollectionUtils;
import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Displays the customer care contact information (phone numbers and e-mail address).
 */
public class AssistMeContactInfoFragment extends BaseFragment {

    @BindView(R.id.contactInfoUnavailable)
    View contactInfoUnavailable;
    @BindView(R.id.phoneNumbersContainer)
    View phoneNumbersContainer;
    @BindView(R.id.phoneNumbersText)
    TextView phoneNumbersText;
    @BindView(R.id.emailContainer)
    View emailContainer;
    @BindView(R.id.emailText)
    TextView emailText;

    protected AgentAssistManager assistManager;

    @Override
    protected final void inject(final FragmentComponent component) {
        component.inject(this);
    }

    /**
     * The movement method instance is shared, so its callback is cleared here so it does not keep
     * a reference to this fragment after it stops.
     */
    @Override
    public void onStop() {
        super.onStop();

        final ContactLinkMovementMethod contactLinkMovementMethod = ContactLinkMovementMethod.getInstance();

        contactLinkMovementMethod.callback = null;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_assist_me_contact_info;
    }

    @Override
    protected final void setupViews() {
        // Nothing.
    }

    @Override
    protected final void loadData() {
        // A new instance is created for this screen; its callback routes link taps into analytics
        // tracking.
        final ContactLinkMovementMethod movementMethod = new ContactLinkMovementMethod();
        movementMethod.callback = new ContactActionListener();

        // Find the phone numbers in the configured text, link them up and bump up their size.
        final String phoneNumbers = assistManager.configuration
                .getString("AGENTASSIST::customerCarePhoneNumber");

        // The point of sale is used as the default region, so numbers without a country code are
        // parsed for that region.
        final String pos = DravavoApplication.getComponent().getSession().getPreferences().getPointOfSale();

        // Get any phone numbers from the AGENTASSIST::customerCarePhoneNumber string
        // then tag with HTML and add another bump tag so that the number is more reachable
        // from a user interface point of view.
        final Iterable<PhoneNumberMatch> linkIterable = PhoneNumberUtil.getInstance().findNumbers(phoneNumbers,
                pos, PhoneNumberUtil.Leniency.VALID, Long.MAX_VALUE);

        Spanned phoneNumbersHtml = null;

        // Only the first element is checked here; the loop below iterates the matches again.
        if (!linkIterable.iterator().hasNext()) {
            // No phone numbers, so just use content as-is...
            phoneNumbersHtml = HtmlText.create(phoneNumbers);
        } else {
            /* There are phone numbers in the configured text. This is done by:
             * 1. Copying the plain text between the numbers while linking them up,
             *      keeping an index for the next item.
             * 2. After all the phone numbers have been located, appending the remaining text.
             * 3. Converting the combined string to a Spanned for UI.
             * 4. Wrapping each number in big tags to make the text bigger.
             */
            int contactInfoIndex = 0;
            // Plain text and link markup are collected into one HTML string that is converted to a
            // Spanned afterwards.
            String contactInfoText = "";

            for (final PhoneNumberMatch match : linkIterable) {
                final int startAt = match.start();
                final int endAt = match.end();

                if (contactInfoIndex < startAt) {
                    // The end index is startAt - 1, so the character just before each number is
                    // left out of the copy.
                    contactInfoText += phoneNumbers.substring(contactInfoIndex, startAt - 1);
                }

                // rawString is inserted into the href and link text without escaping, and each
                // number is framed by line breaks.
                contactInfoText += "<br>"
                        + "<big><big><big><a href=\"tel://" + match.rawString() + "\">" + match.rawString() + "</a>"
                        + "</big></big></big><br><br>";

                // Skips one character after each match, so the character right after a number is
                // not copied.
                contactInfoIndex = endAt + 1;
            }

            // Copy the remaining contact text to the contactInfoText string.
            if (contactInfoIndex < phoneNumbers.length()) {
                // The trailing text is copied up to the end of the string.
                contactInfoText += phoneNumbers.substring(contactInfoIndex);
            }
            // Convert the combined HTML to a Spanned.
            phoneNumbersHtml = HtmlText.create(contactInfoText);
        }

        // Show the customer care number links without underlines.
        if (null != phoneNumbersHtml) {
            // The cast assumes HtmlText.create returns a Spannable.
            phoneNumbersHtml = DravavoTextUtils.noUnderlineLinks((Spannable) phoneNumbersHtml);
        }

        // phoneNumbersHtml is always set by one of the branches above, so this is true unless
        // HtmlText.create returns null.
        final boolean showPhoneNumbers = null != phoneNumbersHtml;
        if (showPhoneNumbers) {
            // Show the Spanned html.
            phoneNumbersText.setText(phoneNumbersHtml);
            phoneNumbersText.setMovementMethod(movementMethod);
        } else {
            // Hide the section.
            phoneNumbersContainer.setVisibility(View.GONE);
        }

        // Link up the configured e-mail address so that it opens a new email message.
        // Unlike the phone number styling we don't need to make it bigger.
        final String emailAddress = assistManager.configuration
                .getString("AGENTASSIST::customerCareEmail");

        // A null or empty address hides the e-mail section.
        final boolean showEmailAddress = CollectionUtils.isNotEmpty(emailAddress);
        if (showEmailAddress) {
            // Show the emailText address.
            emailText.setText(emailAddress, TextView.BufferType.SPANNABLE);
            Linkify.addLinks(emailText, Linkify.EMAIL_ADDRESSES);
            DravavoTextUtils.noUnderlineLinks(emailText);
            emailText.setMovementMethod(movementMethod);
        } else {
            // Hide the section.
            emailContainer.setVisibility(View.GONE);
        }

        // If neither phone numbers nor an email address are configured, show the unavailable view.
        ViewUtils.setVisible(contactInfoUnavailable, !showPhoneNumbers && !showEmailAddress);
    }

    /**
     * Sends analytics for call and e-mail link taps; other actions are ignored.
     */
    private final class ContactActionListener implements ContactActionCallback {

        @Override
        public final void onContactAction(final int action, final String method) {
            if (action == ContactAction.DIRECT_CALL) {
                final JSONObject json = new JSONObject();
                try {
                    json.put("phoneNumber", method);
                    json.put("callbackEnabled", assistManager.callbackEnabled);
                    json.put("callbackEstimatedWaitTime", assistManager.callbackEstimatedWaitTime);
                } catch (final JSONException e) {
                    // On failure the event is still sent below with whatever fields were added
                    // before the error.
                    Timber.e("Unable to create direct call analytics event because of Json creation failed.");
                }

                // Each action sends two events: one with JSON details and one categorised under
                // ASSIST.
                analytics.trackEvent("AssistMe - Direct Call", json);

                analytics.trackEvent(ProductType.ASSIST,
                        "app.Assist.ContactInfo",
                        "Assist.ContactInfo.PhoneNumber");
            } else if (action == ContactAction.SEND_EMAIL) {
                final JSONObject json = new JSONObject();
                try {
                    json.put("callbackEnabled", assistManager.callbackEnabled);
                    json.put("callbackEstimatedWaitTime", assistManager.callbackEstimatedWaitTime);
                } catch (final JSONException e) {
                    // The same message as the call branch is logged, although this branch handles
                    // e-mail.
                    Timber.e("Unable to create direct call analytics event because of Json creation failed.");
                }

                analytics.trackEvent("AssistMe - Send Email", json);

                analytics.trackEvent(ProductType.ASSIST,
                        "app.Assist.ContactInfo",
                        "Assist.ContactInfo.Email");
            }
        }
    }
}
