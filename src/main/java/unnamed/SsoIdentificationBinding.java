/*
 * Holds typed references to the views of the SSO identification layout, with one final field per
 * child view plus the root ConstraintLayout. Callers either inflate the layout, optionally adding
 * it to a parent, or bind a view that is already inflated. Both paths end in bind, which finds
 * each child by id and passes them to the constructor. If a child is absent, bind stops at the
 * first missing one and throws NullPointerException naming that view's resource, so bind never
 * builds a binding with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavo.app.R;
import com.dravavo.egds.components.views.EGDSButton;
import com.dravavo.egds.components.views.EGDSErrorSummaryView;
import com.dravavo.egds.components.views.EGDSTextInputView;

import decoder.strings.StringDecoder;

public final class SsoIdentificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EGDSButton defaultPrivacyLink;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final EGDSButton signInWithEmailPasswordLink;

  @NonNull
  public final EGDSButton signInWithSso;

  @NonNull
  public final EGDSTextInputView ssoEmailId;

  @NonNull
  public final EGDSErrorSummaryView ssoErrorMessage;

  @NonNull
  public final TextView ssoIdentificationTitle;

  @NonNull
  public final EGDSButton whatIsSso;

  /**
   * Stores the views exactly as given; the non-null checks happen in bind before this constructor
   * is called.
   */
  public SsoIdentificationBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull EGDSButton defaultPrivacyLink, @NonNull LinearLayout layoutContainer,
      @NonNull EGDSButton signInWithEmailPasswordLink, @NonNull EGDSButton signInWithSso,
      @NonNull EGDSTextInputView ssoEmailId, @NonNull EGDSErrorSummaryView ssoErrorMessage,
      @NonNull TextView ssoIdentificationTitle, @NonNull EGDSButton whatIsSso) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.defaultPrivacyLink = defaultPrivacyLink;
    this.layoutContainer = layoutContainer;
    this.signInWithEmailPasswordLink = signInWithEmailPasswordLink;
    this.signInWithSso = signInWithSso;
    this.ssoEmailId = ssoEmailId;
    this.ssoErrorMessage = ssoErrorMessage;
    this.ssoIdentificationTitle = ssoIdentificationTitle;
    this.whatIsSso = whatIsSso;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, typed as View so that it meets the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SsoIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attachment is always
    // off here. The view is added below instead, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_sso_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing, the error names
      // the one that comes first in this sequence, starting with the barrier.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBinder.findChildView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.defaultPrivacyLink;
      EGDSButton defaultPrivacyLink = (EGDSButton) ViewBinder.findChildView(rootView, id);
      if (defaultPrivacyLink == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = (LinearLayout) ViewBinder.findChildView(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.signInWithEmailPasswordLink;
      EGDSButton signInWithEmailPasswordLink = (EGDSButton) ViewBinder.findChildView(rootView, id);
      if (signInWithEmailPasswordLink == null) {
        break missingId;
      }

      id = R.id.signInWithSSO;
      EGDSButton signInWithSso = (EGDSButton) ViewBinder.findChildView(rootView, id);
      if (signInWithSso == null) {
        break missingId;
      }

      id = R.id.ssoEmailId;
      EGDSTextInputView ssoEmailId = (EGDSTextInputView) ViewBinder.findChildView(rootView, id);
      if (ssoEmailId == null) {
        break missingId;
      }

      id = R.id.ssoErrorMessage;
      EGDSErrorSummaryView ssoErrorMessage = (EGDSErrorSummaryView) ViewBinder.findChildView(rootView, id);
      if (ssoErrorMessage == null) {
        break missingId;
      }

      id = R.id.ssoIdentificationTitle;
      TextView ssoIdentificationTitle = (TextView) ViewBinder.findChildView(rootView, id);
      if (ssoIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.whatIsSSo;
      EGDSButton whatIsSso = (EGDSButton) ViewBinder.findChildView(rootView, id);
      if (whatIsSso == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SsoIdentificationBinding((ConstraintLayout) rootView, barrier, defaultPrivacyLink,
          layoutContainer, signInWithEmailPasswordLink, signInWithSso, ssoEmailId, ssoErrorMessage,
          ssoIdentificationTitle, whatIsSso);
    }
    // This line is reached only through a break, so id still holds the id of the first view that
    // was not found. getResourceName turns that id into the view's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("PVCVEl").concat(missingId));
  }
}
