/*
 * Binds the widget_transit_options_location layout, whose root is a LinearLayout, to its two
 * EditText fields. inflate builds the view tree and hands it to bind. bind finds each field by id
 * and returns a binding holding the root and both fields, or throws NullPointerException naming
 * the first id it could not find. getRoot and getRootLayout return the same root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;

import com.dravavo.app.R;

import guard.strings.StringDecoder;

public final class TransitOptionsLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText fromEditText;

  @NonNull
  public final EditText toEditText;

  public TransitOptionsLocationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fromEditText, @NonNull EditText toEditText) {
    this.rootView = rootView;
    this.fromEditText = fromEditText;
    this.toEditText = toEditText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitOptionsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitOptionsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_transit_options_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitOptionsLocationBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fromEditText;
      EditText fromEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromEditText == null) {
        break missingId;
      }

      id = R.id.toEditText;
      EditText toEditText = ViewBindings.findChildViewById(rootView, id);
      if (toEditText == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new TransitOptionsLocationBinding((LinearLayout) rootView, fromEditText, toEditText);
    }
    // id still holds the id whose lookup failed, because each id is assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("PVCk0p").concat(missingId));
  }
}
