/*
 * Shows a description label over a value that may hold HTML, and hides itself when the value is
 * empty. A long press on the value opens a two-item popup that copies the value text or sends it
 * through a share chooser. When the popup closes, the value's color goes back to textColor. That
 * color starts as the theme's primary text color and switches to the link color once a click
 * listener is set on the value. XML attributes, when present, set the alignment, description and
 * initial value through setupAttributes during construction.
 */
package com.dravavo.app.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dravavo.app.R;
import com.dravavo.app.ui.text.HtmlText;
import com.dravavo.app.util.ViewUtils;

/**
 * Widget used to display a single key value pair.
 */
public class TripDetailsAttributeDisplay extends LinearLayout {
  private TextView valueView;
  private TextView descriptionView;
  /**
   * Kept for the popup, clipboard toast, share intent and string lookups that setupAttributes
   * installs.
   */
  private Context context;
  /**
   * Shown code sets this only in the constructor, to true, so an empty value hides the widget.
   */
  private boolean hideWhenEmpty;
  /**
   * Color restored to valueView when the long-press popup is dismissed.
   */
  private int textColor;

  public TripDetailsAttributeDisplay(final Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    textColor = ViewUtils.resolveColorAttribute(android.R.attr.textColorPrimary, context);
    hideWhenEmpty = true;

    // attachToRoot is true, so the layout's children become children of this LinearLayout; this
    // must happen before the two findViewById calls.
    LayoutInflater.from(context).inflate(R.layout.widget_tripdetails_attributedisplay, this, true);

    this.descriptionView = (TextView) findViewById(R.id.tripdetail_attributeview_description);
    this.valueView = (TextView) findViewById(R.id.tripdetail_attributeview_value);

    // The long-press popup and the XML values are installed only when attrs is non-null.
    if (attrs != null) {
      TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TripDetailsAttributeDisplay);
      setupAttributes(arr);
    }
  }

  public void setValue(String value) {
    // if value is empty default to "--"
    SpannableString s;
    // In this branch, visibility follows hideWhenEmpty. In the HTML branch below, the widget is
    // hidden whenever HtmlText.fromHtml yields zero characters, whatever hideWhenEmpty says.
    if (org.apache.a.c.e_2.c(value)) {
      s = new SpannableString("--");
      if (hideWhenEmpty) {
        setVisibility(GONE);
      } else {
        setVisibility(VISIBLE);
      }
    } else {
      // value can contain raw HTML
      Spanned formatted = HtmlText.fromHtml(value);
      s = new SpannableString(formatted);
      if (s.length() == 0) {
        setVisibility(GONE);
      } else {
        setVisibility(VISIBLE);
      }
    }

    // The text is set even when the widget has just been hidden, so making it visible later shows
    // the "--" placeholder or the formatted value.
    this.valueView.setText(s);
  }

  public void setDescription(String description) {
    this.descriptionView.setText(description);
  }

  public TextView getValueTextView() {
    return valueView;
  }

  public void setValueOnClickListener(OnClickListener listener) {
    this.valueView.setOnClickListener(listener);
    // The link color is stored in textColor rather than only applied, so the popup's dismiss
    // handler restores the link color too.
    textColor = ViewUtils.resolveColorAttribute(R.attr.textColorLink, getContext());
    this.valueView.setTextColor(textColor);
  }

  private void setupAttributes(TypedArray a) {
    // Array order decides the popup positions: 0 is copy and 1 is share, matching the switch
    // below.
    final CharSequence[] options = { context.getString(R.string.general_action_copy), context.getString(R.string.general_action_share) };
    final OptionsPopupWindow menu = new OptionsPopupWindow(context, options);

    menu.listener = new OptionsPopupWindow.OnOptionSelectedListener() {
      @Override
      public void onOptionSelected(int position) {
        switch (position) {
          case 0:
            // Copy
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The value is read when the option is picked, so the latest value from setValue is
            // what gets copied.
            ClipData clip = ClipData.newPlainText("valueText", TripDetailsAttributeDisplay.this.valueView.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.general_msg_copiedToClipboard), Toast.LENGTH_SHORT).show();
            break;
          case 1:
            // Share
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, TripDetailsAttributeDisplay.this.valueView.getText());
            // A null chooser title leaves the chooser with the system's default heading.
            context.startActivity(Intent.createChooser(shareIntent, null));
            break;
        }
      }
    };

    menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        //Set the original color
        TripDetailsAttributeDisplay.this.valueView.setTextColor(textColor);
      }
    });

    this.valueView.setOnLongClickListener(new OnLongClickListener() {
      @Override
      public boolean onLongClick(final View view) {
        ViewUtils.highlightText(TripDetailsAttributeDisplay.this.getContext(), TripDetailsAttributeDisplay.this.valueView);
        int[] l = new int[2];
        TripDetailsAttributeDisplay.this.valueView.getLocationOnScreen(l);
        // The popup's height is subtracted from the value view's screen y so the menu sits above
        // the text. For example, a value at y 400 and a popup height of 120 place it at y 280.
        menu.showAtLocation(view, Gravity.NO_GRAVITY, l[0], l[1] - menu.getHeight());
        // Returning true consumes the long press, so the value's click listener does not also
        // fire.
        return true;
      }
    });

    // Get attributes from xml and set them here
    ViewUtils.Alignment alig = ViewUtils.Alignment.fromValue(a.getInt(3, 0));
    this.valueView.setGravity(alig.gravity);
    this.descriptionView.setGravity(alig.gravity);

    String desc = a.getString(0);
    String value = a.getString(4);
    this.descriptionView.setText(desc);
    this.setValue(value);

    // The TypedArray must be recycled after the last read and not touched afterwards.
    a.recycle();
  }
}
