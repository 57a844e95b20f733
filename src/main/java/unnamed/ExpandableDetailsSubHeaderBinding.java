/*
 * Holds typed references to an inflated sub-header layout: a LinearLayout root and three
 * TextViews. inflate creates the view tree and may add it to a parent, then calls bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all three are found.
 * Otherwise it throws NullPointerException naming the missing resource.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

public final class ExpandableDetailsSubHeaderBinding implements LayoutBinding {
  @NonNullValue
  public final LinearLayout rootView;

  @NonNullValue
  public final TextView caretDown;

  @NonNullValue
  public final TextView caretUp;

  @NonNullValue
  public final TextView title;

  public ExpandableDetailsSubHeaderBinding(@NonNullValue LinearLayout rootView,
      @NonNullValue TextView caretDown, @NonNullValue TextView caretUp, @NonNullValue TextView title) {
    this.rootView = rootView;
    this.caretDown = caretDown;
    this.caretUp = caretUp;
    this.title = title;
  }

  @Override
  @NonNullValue
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNullValue
  public static ExpandableDetailsSubHeaderBinding inflate(@NonNullValue LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNullValue
  public static ExpandableDetailsSubHeaderBinding inflate(@NonNullValue LayoutInflater inflater,
      @NullableValue ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added by hand below. With attachToParent
    // true, parent must not be null or addView throws. The one-argument inflate passes null and
    // false.
    View root = inflater.inflate(R.layout.view_expandable_details_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullValue
  public static ExpandableDetailsSubHeaderBinding bind(@NonNullValue View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each break leaves the labeled block at the first missing view and skips the return. The code
    // after the block therefore runs only on failure. Example: if caretUp is missing, id holds
    // R.id.caretUp and title is never looked up.
    missingId: {
      id = R.id.caretDown;
      TextView caretDown = (TextView) ViewLookup.findChild(rootView, R.id.caretDown);
      if (caretDown == null) {
        break missingId;
      }

      id = R.id.caretUp;
      TextView caretUp = (TextView) ViewLookup.findChild(rootView, R.id.caretUp);
      if (caretUp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewLookup.findChild(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ExpandableDetailsSubHeaderBinding((LinearLayout) rootView, caretDown, caretUp,
          title);
    }
    // getResourceName gives the full resource name of the id that failed, which is appended to the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decode("PVCkZC").concat(missingId));
  }
}
