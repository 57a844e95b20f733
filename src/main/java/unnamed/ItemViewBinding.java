/*
 * Holds a root view and three child views: a leading icon, a label and a trailing icon. bind looks
 * up the three children one after another and stops at the first one not found. It then throws a
 * NullPointerException whose message ends with that view's resource name. inflate adds the layout
 * into a parent and binds the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravavo.egds.components.views.EGDSTextView;

import text.codec.StringDecoder;

public final class ItemViewBinding implements ViewBindingRoot {
   @NeverNull
   public final AppCompatImageView leadingIcon;
   @NeverNull
   public final View rootView;
   @NeverNull
   public final EGDSTextView label;
   @NeverNull
   public final AppCompatImageView trailingIcon;

   public ItemViewBinding(@NeverNull View rootView, @NeverNull AppCompatImageView leadingIcon, @NeverNull EGDSTextView label, @NeverNull AppCompatImageView trailingIcon) {
      this.rootView = rootView;
      this.leadingIcon = leadingIcon;
      this.label = label;
      this.trailingIcon = trailingIcon;
   }

   @NeverNull
   public static ItemViewBinding bind(@NeverNull View rootView) {
      // id is reset before each lookup, so at the throw it holds the id of the first view that was
      // missing. If the label is missing, the message names item_label.
      int id = ThemeTokens.id.item_leading_icon;
      AppCompatImageView leadingIcon = (AppCompatImageView) ViewBinder.findView(rootView, id);
      if (leadingIcon != null) {
         id = ThemeTokens.id.item_label;
         EGDSTextView label = (EGDSTextView) ViewBinder.findView(rootView, id);
         if (label != null) {
            id = ThemeTokens.id.item_trailing_icon;
            AppCompatImageView trailingIcon = (AppCompatImageView) ViewBinder.findView(rootView, id);
            if (trailingIcon != null) {
               return new ItemViewBinding(rootView, leadingIcon, label, trailingIcon);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("PVCf97").concat(resourceName));
   }

   @NeverNull
   public static ItemViewBinding inflate(@NeverNull LayoutInflater inflater, @NeverNull ViewGroup parent) {
      if (parent != null) {
         // The inflated layout is attached to parent, and bind then searches and roots the binding
         // at parent itself, not at the inflated child.
         inflater.inflate(ThemeTokens.layout.item_view, parent);
         return bind(parent);
      } else {
         throw new NullPointerException(StringDecoder.decode("PVCf9v"));
      }
   }

   @Override
   @NeverNull
   public View getRoot() {
      return this.rootView;
   }
}
