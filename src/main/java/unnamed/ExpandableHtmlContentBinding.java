/*
 * Binds the view_expandable_html_content layout, whose LinearLayout root holds one
 * AttributeDisplayView with id htmlContent. The inflate methods inflate the layout, optionally add
 * it to a parent, and then call bind. bind looks up the child view and wraps both views; if the
 * child is absent, it throws a NullPointerException that names the missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravavo.app.R;

import unnamed.AttributeDisplayView;

import crypto.strings.StringDecoder;

public final class ExpandableHtmlContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AttributeDisplayView htmlContent;

  public ExpandableHtmlContentBinding(@NonNull LinearLayout rootView,
      @NonNull AttributeDisplayView htmlContent) {
    this.rootView = rootView;
    this.htmlContent = htmlContent;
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
  public static ExpandableHtmlContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableHtmlContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout's own root rather
    // than the parent, so bind receives the LinearLayout. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_expandable_html_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableHtmlContentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.htmlContent;
      AttributeDisplayView htmlContent = (AttributeDisplayView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (htmlContent == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new ExpandableHtmlContentBinding((LinearLayout) rootView, htmlContent);
    }
    // getResourceName turns the numeric id into the full resource name used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("PVCR9w").concat(missingId));
  }
}
