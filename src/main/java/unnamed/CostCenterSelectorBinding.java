/*
 * Binds the cost center selector layout's views into one object. inflate builds the view tree from
 * the layout resource and can attach it to a parent, then bind looks up the icon, spinner and
 * title by id and returns a binding holding them together with the root. When any of those views
 * is absent, bind throws a NullPointerException whose message ends with the missing view's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

/** View binding for the cost center selector layout. */
public final class CostCenterSelectorBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ConstraintLayout baseLayout;

  @NonNull public final TextView costCenterIcon;

  @NonNull public final Spinner costCenterSpinner;

  @NonNull public final TextView costCenterTitle;

  public CostCenterSelectorBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout baseLayout,
      @NonNull TextView costCenterIcon,
      @NonNull Spinner costCenterSpinner,
      @NonNull TextView costCenterTitle) {
    this.rootLayout = rootLayout;
    this.baseLayout = baseLayout;
    this.costCenterIcon = costCenterIcon;
    this.costCenterSpinner = costCenterSpinner;
    this.costCenterTitle = costCenterTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CostCenterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostCenterSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_cost_center_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostCenterSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it was looking for, which the
    // code after the block turns into a resource name.
    missingId: {
      // The root view itself is cast and serves as both rootLayout and baseLayout.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.costCenterIcon;
      TextView costCenterIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (costCenterIcon == null) {
        break missingId;
      }

      id = R.id.costCenterSpinner;
      Spinner costCenterSpinner = (Spinner) ViewBinder.findViewByIdRecursive(rootView, id);
      if (costCenterSpinner == null) {
        break missingId;
      }

      id = R.id.costCenterTitle;
      TextView costCenterTitle = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (costCenterTitle == null) {
        break missingId;
      }

      return new CostCenterSelectorBinding(
          (ConstraintLayout) rootView,
          baseLayout,
          costCenterIcon,
          costCenterSpinner,
          costCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("PVCOaU").concat(missingId));
  }
}
