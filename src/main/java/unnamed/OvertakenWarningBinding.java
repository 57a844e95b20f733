/*
 * Inflates one layout and holds its LinearLayout root with two TextView children. inflate always
 * inflates detached and, when asked, adds the root to the parent itself; bind then finds both
 * children by id with ViewBinder.findViewByIdRecursive and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import protect.strings.StringDecoder;

public final class OvertakenWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView overtakenMessage;

  @NonNull
  public final TextView warningIcon;

  public OvertakenWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView overtakenMessage, @NonNull TextView warningIcon) {
    this.rootView = rootView;
    this.overtakenMessage = overtakenMessage;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvertakenWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvertakenWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rail_overtaken_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvertakenWarningBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the id that failed, which skips the return
    // and falls through to the error path.
    missingId: {
      id = R.id.overtakenMessage;
      TextView overtakenMessage = ViewBinder.findViewByIdRecursive(rootView, id);
      if (overtakenMessage == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      TextView warningIcon = ViewBinder.findViewByIdRecursive(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OvertakenWarningBinding((LinearLayout) rootView, overtakenMessage, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("PVCB1H").concat(missingId));
  }
}
