/*
 * Binds the views of the interstitial loading layout to typed final fields. inflate and
 * inflateWithAttach inflate R.layout.activity_interstitial_loading, may add it to a parent, and
 * then pass the root to bind. bind finds the cancel button, the image and the title by id. If any
 * of them is missing, it throws with that view's resource name. The root itself, cast to
 * LinearLayout, fills both rootLayout and container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import protection.crypto.StringDecoder;

public final class InterstitialLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button interstitialCancel;

  @NonNull
  public final ImageView interstitialImage;

  @NonNull
  public final TextView interstitialTitle;

  @NonNull
  public final LinearLayout rootLayout;

  public InterstitialLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull Button interstitialCancel, @NonNull ImageView interstitialImage, @NonNull LinearLayout container, @NonNull TextView interstitialTitle) {
    this.rootLayout = rootLayout;
    this.interstitialCancel = interstitialCancel;
    this.interstitialImage = interstitialImage;
    this.container = container;
    this.interstitialTitle = interstitialTitle;
  }

  @NonNull
  public static InterstitialLoadingBinding bind(@NonNull View view) {
    // i tracks the id being looked up so a missing view can be named in the error
    int i = R.id.interstitialCancel;
    Button button = (Button)ViewBinder.findViewByIdRecursive(view, R.id.interstitialCancel);
    if (button != null) {
      i = R.id.interstitialImage;
      ImageView imageView = (ImageView)ViewBinder.findViewByIdRecursive(view, R.id.interstitialImage);
      if (imageView != null) {
        // The root is cast only after the button and image are found. If the root is not a
        // LinearLayout, this throws ClassCastException rather than the NullPointerException below.
        LinearLayout linearLayout = (LinearLayout)view;
        i = R.id.interstitialTitle;
        TextView textView = (TextView)ViewBinder.findViewByIdRecursive(view, R.id.interstitialTitle);
        if (textView != null)
          return new InterstitialLoadingBinding(linearLayout, button, imageView, linearLayout, textView); 
      } 
    } 
    // Reached only when a lookup returned null. i then names the first missing view. For example,
    // if the image is absent, i is R.id.interstitialImage, and the title is never checked.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("PVC3zT").concat(str));
  }

  @NonNull
  public static InterstitialLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so it gets no layout params from one and is not
    // attached anywhere.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static InterstitialLoadingBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params, and attaching is
    // done by hand below. With attachToParent true and a null parent, addView throws.
    View view = inflater.inflate(R.layout.activity_interstitial_loading, parent, false);
    if (attachToParent)
      parent.addView(view); 
    // bind runs after addView, so a failed lookup throws while the view is already in the parent.
    return bind(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return this.rootLayout;
  }
}
