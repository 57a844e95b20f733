/*
 * Shared view helpers: visibility by condition, text that hides itself when empty, enabled state
 * shown by alpha, dividers in lists and text colours read from the theme. Theme colours are read
 * in two ways: resolveThemeColor uses a TypedValue, and themeColor uses obtainStyledAttributes.
 */
package com.dravavo.app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Visibility and background helpers of the app's views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** VISIBLE when shown, else GONE. */
    public static void setVisible(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The text in the view, which is shown only when there is some. */
    public static void setText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        // Text that is null or empty makes the view GONE, so it takes no space in the layout.
        setVisible(view, text != null && text.length() > 0);
    }

    /** The same as setText, under the name that the hotel check-out calls. */
    public static void setTextOrHide(android.widget.TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Gives the view the theme's primary text colour again. */
    public static void resetTextColor(Context context, android.widget.TextView view) {
        view.setTextColor(resolveThemeColor(android.R.attr.textColorPrimary, context));
    }

    /** The colour of the theme's attribute (a colour or a colour list's default). */
    public static int resolveThemeColor(int attr, android.content.Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // When the attribute points to a resource, such as a colour state list, ContextCompat
        // gives its default colour. Otherwise the colour stored directly in the value is used.
        return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** The button as one that can be pressed, or one that can't (shown faded). */
    public static void applyEnabledStyle(android.content.Context context, android.widget.Button button) {
        setViewEnabled(button, true);
    }

    public static void applyDisabledStyle(android.content.Context context, android.widget.Button button) {
        setViewEnabled(button, false);
    }

    /** Enables or disables the view; a disabled view shows faded. */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // The enabled flag and the alpha always change together, so a view drawn at 0.4 alpha is
        // one that ignores input.
        view.setAlpha(enabled ? 1f : 0.4f);
    }

    /** A list with a divider line between its rows. */
    public static void addDivider(Context context, androidx.recyclerview.widget.RecyclerView list) {
        list.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(context,
                androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // The same visibility constant goes to every view, and an empty argument list does
            // nothing.
            view.setVisibility(visibility);
        }
    }

    /** A field's chosen value: the theme's primary text colour. */
    public static void setValueTextStyle(Context context, android.widget.TextView view) {
        view.setTextColor(themeColor(context, android.R.attr.textColorPrimary));
    }

    /** Fields that hold a chosen value, styled as such. */
    public static void setCompoundIcon(Context context, android.widget.TextView... views) {
        // Only the text colour is set on each view; no compound drawable is touched.
        for (android.widget.TextView view : views) {
            setValueTextStyle(context, view);
        }
    }

    /** Fields that show their prompt, styled as a hint. */
    public static void setCompoundIconHint(Context context, android.widget.TextView... views) {
        for (android.widget.TextView view : views) {
            setHintTextStyle(context, view);
        }
    }

    /** A field's prompt: the theme's hint colour. */
    public static void setHintTextStyle(Context context, android.widget.TextView view) {
        view.setTextColor(themeColor(context, android.R.attr.textColorHint));
    }

    private static int themeColor(Context context, int attr) {
        android.content.res.TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        // An attribute the theme does not define gives opaque black.
        int color = values.getColor(0, 0xFF000000);
        // The TypedArray must be recycled after it is read, which is why the colour is copied out
        // first.
        values.recycle();
        return color;
    }

    /** The theme's pressed-state background, so that the view shows touches. */
    public static void setSelectableBackground(Context context, View view) {
        TypedValue value = new TypedValue();
        // The background changes only when the theme resolves the attribute; otherwise the view
        // keeps the background it has.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.setBackgroundResource(value.resourceId);
        }
    }
}
