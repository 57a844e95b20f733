/*
 * Holds the root LinearLayout and three child views of the fragment_traveler_message_list layout.
 * inflate creates the view tree and hands it to bind, which looks up each child by id and builds
 * the binding only when all three are found. getRoot and getRootLayout both return the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;

import secure.strings.StringDecoder;

/**
 * Liaison des vues du layout fragment_traveler_message_list.
 */
public final class TravelerMessagesBinding2 implements BindingRoot {
  @NeverNull
  public final LinearLayout rootLayout;

  @NeverNull
  public final ComposeView emptyStateComposeView;

  @NeverNull
  public final TextView travelerMessagesHeader;

  @NeverNull
  public final RecyclerView travelerMessagesRecyclerView;

  public TravelerMessagesBinding2(@NeverNull LinearLayout rootLayout,
      @NeverNull ComposeView emptyStateComposeView,
      @NeverNull TextView travelerMessagesHeader,
      @NeverNull RecyclerView travelerMessagesRecyclerView) {
    this.rootLayout = rootLayout;
    this.emptyStateComposeView = emptyStateComposeView;
    this.travelerMessagesHeader = travelerMessagesHeader;
    this.travelerMessagesRecyclerView = travelerMessagesRecyclerView;
  }

  @NeverNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static TravelerMessagesBinding2 inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static TravelerMessagesBinding2 inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; a non-null
    // parent still lets the inflater build layout params for the root. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_traveler_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static TravelerMessagesBinding2 bind(@NeverNull View rootView) {
    // id is updated before each lookup, so when one lookup fails it names the first missing child
    // in the exception message.
    int id;
    id = R.id.emptyStateComposeView;
    ComposeView emptyStateComposeView = (ComposeView) ViewLookup.findChildView(rootView, id);
    if (emptyStateComposeView != null) {
      id = R.id.travelerMessagesHeader;
      TextView travelerMessagesHeader = (TextView) ViewLookup.findChildView(rootView, id);
      if (travelerMessagesHeader != null) {
        id = R.id.travelerMessagesRecyclerView;
        RecyclerView travelerMessagesRecyclerView = (RecyclerView) ViewLookup.findChildView(rootView, id);
        if (travelerMessagesRecyclerView != null) {
          // The root itself is cast to LinearLayout, so a root of another type fails with
          // ClassCastException.
          return new TravelerMessagesBinding2((LinearLayout) rootView, emptyStateComposeView,
              travelerMessagesHeader, travelerMessagesRecyclerView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("PVC96g").concat(missingId));
  }
}
