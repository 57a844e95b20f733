/*
 * Holds a LinearLayout root and the button found inside it, created either by inflating the layout
 * or by binding an existing view; getRoot and getRootLayout return the same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

/**
 * View binding for the button_sso_vanity_url layout.
 */
public final class CompanyButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button companyButton;

  public CompanyButtonBinding(@NonNull LinearLayout rootLayout, @NonNull Button companyButton) {
    this.rootLayout = rootLayout;
    this.companyButton = companyButton;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CompanyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.button_sso_vanity_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyButtonBinding bind(@NonNull View rootView) {
    // A missing button raises NullPointerException with the resource name appended. The root must
    // be a LinearLayout, or the cast at the return fails.
    Button button = (Button) ViewBinder.findViewByIdRecursive(rootView, R.id.companyButton);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.companyButton);
      throw new NullPointerException(StringDecoder.decode("PVCP6c").concat(missingId));
    }
    return new CompanyButtonBinding((LinearLayout) rootView, button);
  }
}
