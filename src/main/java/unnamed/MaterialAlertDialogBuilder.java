/*
 * An AlertDialog builder that themes its context for Material dialogs and draws the window
 * background as a shape drawable set inside insets. The constructor wraps the context, reads
 * insets and a background color from theme attributes, and prepares a MaterialShapeDrawable. The
 * setters either call the superclass or write straight into P, and each one returns this so calls
 * can be chained. a() builds the dialog, passes the decor view's elevation to the drawable when it
 * is a MaterialShapeDrawable, and installs the inset background and a touch listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.shape.MaterialShapeDrawable;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {

  /**
   * The default style attribute and style resource, used to read the dialog's inset, color and
   * shape attributes and to wrap the theme.
   */
  @AttrRes
  public static final int defaultStyleAttr = CompatR.attr.alertDialogStyle;
  @StyleRes public static final int defaultStyleRes = MaterialR.style.materialAlertDialogStyle;
  /**
   * A theme attribute whose value, when it resolves, gives the overlay theme for the wrapped
   * context and the theme id used when none is passed.
   */
  @AttrRes
  public static final int overrideThemeAttr = MaterialR.attr.materialAlertDialogTheme;

  /**
   * Space between the window edge and the drawn background. The inset setters change this one Rect
   * in place, and a() reads it when it builds the dialog.
   */
  @NonNull
  public final Rect insets;
  /**
   * The drawable painted inside the insets. setBackground can replace it or set it to null before
   * a() runs.
   */
  @Nullable
  public Drawable background;

  public MaterialAlertDialogBuilder(@NonNull Context context) {
    // A theme id of 0 means the theme is resolved from materialAlertDialogTheme instead.
    this(context, 0);
  }

  public MaterialAlertDialogBuilder(@NonNull Context context, int themeResId) {
    // The wrapped context and theme id must reach the superclass first, because everything below
    // reads attributes from getContext() rather than from the raw argument.
    super(wrapContext(context), resolveThemeResId(context, themeResId));
    Context context2 = this.getContext();
    Resources.Theme theme = context2.getTheme();
    this.insets = DialogInsets.resolveInsets(context2, defaultStyleAttr, defaultStyleRes);
    // This color is the fallback used when the styled attributes do not set
    // MaterialAlertDialog_backgroundColor.
    int dialogBackgroundColor = ColorResolver.resolveColor(context2, MaterialR.attr.dialogBackgroundColor, this.getClass().getCanonicalName());
    TypedArray customAttributes = context2.obtainStyledAttributes(null, MaterialR.styleable.MaterialAlertDialog, defaultStyleAttr, defaultStyleRes);
    int backgroundColor = customAttributes.getColor(MaterialR.styleable.MaterialAlertDialog_backgroundColor, dialogBackgroundColor);
    // A TypedArray comes from a shared pool, so it must be recycled once the color has been read.
    customAttributes.recycle();
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, defaultStyleAttr, defaultStyleRes);
    materialShapeDrawable.i0(context2);
    materialShapeDrawable.y0(ColorStateList.valueOf(backgroundColor));
    // The dialogCornerRadius platform attribute exists only from API 28, so on older versions the
    // drawable keeps its default corners.
    if (Build.VERSION.SDK_INT >= 28) {
      TypedValue dialogCornerRadius = new TypedValue();
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
      float dialogCornerRadiusSize = dialogCornerRadius.getDimension(this.getContext().getResources().getDisplayMetrics());
      // Only a dimension of zero or more is applied. For example, 8dp at density 2 gives 16f,
      // while a missing value or one that is not a dimension leaves the corners as they were.
      boolean isDimensionAndPositiveSize = dialogCornerRadius.type == TypedValue.TYPE_DIMENSION && dialogCornerRadiusSize >= 0.0F;
      if (isDimensionAndPositiveSize) {
        materialShapeDrawable.t0(dialogCornerRadiusSize);
      }
    }
    this.background = materialShapeDrawable;
  }

  public static Context wrapContext(@NonNull Context context) {
    // The overlay theme is looked up on the original context, before any wrapping.
    int overrideThemeResId = resolveOverrideThemeRes(context);
    Context wrappedContext = ThemeWrapperHelper.wrap(context, null, defaultStyleAttr, defaultStyleRes);
    // A result of 0 means no overlay theme is set, so only the style wrapper is returned.
    if (overrideThemeResId == 0) {
      return wrappedContext;
    }
    return new ThemeOverlayContext(wrappedContext, overrideThemeResId);
  }

  public static int resolveOverrideThemeRes(@NonNull Context context) {
    TypedValue themeEnabledAttrValue = AttrResolver.resolveAttr(context, overrideThemeAttr);
    // An attribute that does not resolve gives 0, which callers read as no override.
    if (themeEnabledAttrValue == null) {
      return 0;
    }
    return themeEnabledAttrValue.data;
  }

  public static int resolveThemeResId(@NonNull Context context, int themeResId) {
    // An explicit theme id wins. A value of 0 falls back to the overlay theme, which may itself be
    // 0.
    if (themeResId == 0) {
      return resolveOverrideThemeRes(context);
    }
    return themeResId;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setSingleChoiceItems(@Nullable Cursor cursor, int checkedItem, @NonNull String labelColumn, @Nullable DialogInterface.OnClickListener listener) {
    // Each overriding setter like this one calls the superclass and returns this, narrowing the
    // return type so a chain keeps the Material-only setters available.
    super.setSingleChoiceItems(cursor, checkedItem, labelColumn, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setSingleChoiceItems(@Nullable ListAdapter adapter, int checkedItem, @Nullable DialogInterface.OnClickListener listener) {
    super.setSingleChoiceItems(adapter, checkedItem, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setSingleChoiceItems(@Nullable CharSequence[] items, int checkedItem, @Nullable DialogInterface.OnClickListener listener) {
    super.setSingleChoiceItems(items, checkedItem, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder J(@Optional2 int titleId) {
    super.J(titleId);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder K(@Nullable CharSequence message) {
    // This setter stores its argument directly on P rather than calling the superclass, as do
    // several other setters below.
    this.P.f = message;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder L(int messageId) {
    super.L(messageId);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder M(@Nullable View view) {
    super.M(view);
    return this;
  }

  @Nullable
  public Drawable getBackground() {
    return this.background;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setAdapter(@Nullable ListAdapter adapter, @Nullable DialogInterface.OnClickListener listener) {
    super.setAdapter(adapter, listener);
    return this;
  }

  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setBackground(@Nullable Drawable background) {
    // Replacing the background drops the shape drawable prepared in the constructor. A drawable
    // that is not a MaterialShapeDrawable is not given the decor view's elevation in a().
    this.background = background;
    return this;
  }

  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setInsetBottom(@DimenRes int bottomInset) {
    // The value is written straight into insets, and a() uses it when it builds the window
    // background.
    this.insets.bottom = bottomInset;
    return this;
  }

  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setInsetEnd(@DimenRes int endInset) {
    // End maps to the physical left edge in right-to-left layouts and to the right edge otherwise,
    // judged by the layout direction in effect when this method is called.
    if (this.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      this.insets.left = endInset;
    } else {
      this.insets.right = endInset;
    }
    return this;
  }

  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setInsetStart(@DimenRes int startInset) {
    // The mirror of setInsetEnd: start is the right edge in right-to-left layouts and the left
    // edge otherwise.
    if (this.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      this.insets.right = startInset;
    } else {
      this.insets.left = startInset;
    }
    return this;
  }

  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setInsetTop(@DimenRes int topInset) {
    this.insets.top = topInset;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder d(boolean cancelable) {
    this.P.r = cancelable;
    return this;
  }

  @Override
  @NonNull
  public AlertDialog a() {
    // The superclass builds the dialog first, so its window and decor view exist before the
    // background is replaced.
    AlertDialog dialog = super.a();
    Window window = dialog.getWindow();
    View dialogView = window.getDecorView();
    Drawable dialogBackground = this.background;
    // Only a MaterialShapeDrawable is given the decor view's elevation. Any other drawable, or
    // null, is used as it is.
    boolean shouldInheritElevation = dialogBackground instanceof MaterialShapeDrawable;
    if (shouldInheritElevation) {
      ((MaterialShapeDrawable) dialogBackground).x0(dialogView.getElevation());
    }
    // The background and the insets go to DialogInsets.applyInsets, and what it returns becomes
    // the window background.
    window.setBackgroundDrawable(DialogInsets.applyInsets(this.background, this.insets));
    // The touch listener gets the same dialog and the same insets Rect that were used for the
    // background.
    dialogView.setOnTouchListener(new InsetTouchListener(dialog, this.insets));
    return dialog;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setCursor(@Nullable Cursor cursor, @Nullable DialogInterface.OnClickListener listener, @NonNull String labelColumn) {
    super.setCursor(cursor, listener, labelColumn);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder f(@Nullable View customTitle) {
    this.P.g = customTitle;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder g(@DrawableRes int iconId) {
    this.P.c = iconId;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder h(@Nullable Drawable icon) {
    this.P.d = icon;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder i(@AttrRes int attrId) {
    super.i(attrId);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder k(@StringRes int textId, @Nullable DialogInterface.OnClickListener listener) {
    super.k(textId, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setItems(@Nullable CharSequence[] items, @Nullable DialogInterface.OnClickListener listener) {
    super.setItems(items, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder m(@Optional2 int textId) {
    super.m(textId);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder n(@Nullable CharSequence text) {
    this.P.h = text;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setMultiChoiceItems(@StringRes int itemsId, @Nullable boolean[] checkedItems, @Nullable DialogInterface.OnMultiChoiceClickListener listener) {
    super.setMultiChoiceItems(itemsId, checkedItems, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setMultiChoiceItems(@Nullable Cursor cursor, @NonNull String isCheckedColumn, @NonNull String labelColumn, @Nullable DialogInterface.OnMultiChoiceClickListener listener) {
    super.setMultiChoiceItems(cursor, isCheckedColumn, labelColumn, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setMultiChoiceItems(@Nullable CharSequence[] items, @Nullable boolean[] checkedItems, @Nullable DialogInterface.OnMultiChoiceClickListener listener) {
    super.setMultiChoiceItems(items, checkedItems, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder r(@Optional2 int textId, @Nullable DialogInterface.OnClickListener listener) {
    super.r(textId, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder s(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
    super.s(text, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder u(@Optional2 int textId, @Nullable DialogInterface.OnClickListener listener) {
    super.u(textId, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder v(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
    super.v(text, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder B(@Optional2 int textId, @Nullable DialogInterface.OnClickListener listener) {
    super.B(textId, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder C(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
    super.C(text, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setOnKeyListener(@Nullable DialogInterface.OnKeyListener onKeyListener) {
    this.P.u = onKeyListener;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setOnItemSelectedListener(@Nullable AdapterView.OnItemSelectedListener onItemSelectedListener) {
    this.P.O = onItemSelectedListener;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setOnCancelListener(@Nullable DialogInterface.OnCancelListener onCancelListener) {
    this.P.s = onCancelListener;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
    this.P.t = onDismissListener;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder setSingleChoiceItems(@StringRes int itemsId, int checkedItem, @Nullable DialogInterface.OnClickListener listener) {
    super.setSingleChoiceItems(itemsId, checkedItem, listener);
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder D(@Nullable Drawable icon) {
    this.P.j = icon;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder t(@Nullable Drawable icon) {
    this.P.m = icon;
    return this;
  }

  @Override
  @NonNull
  @Beta2
  public MaterialAlertDialogBuilder w(@Nullable Drawable icon) {
    this.P.p = icon;
    return this;
  }

}
