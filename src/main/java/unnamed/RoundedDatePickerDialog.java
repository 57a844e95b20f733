/*
 * Builds the rounded, inset background once in the constructor and installs it on the window in
 * onCreate, together with a touch listener that receives the same insets. Every constructor
 * funnels into the six-argument one, so every instance has both fields set.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A {@link DatePickerDialog} whose window background is a {@link MaterialShapeDrawable}
 * drawn inside insets.
 *
 * @see DatePickerDialog
 */

@VisibilityScope({VisibilityScope.ScopeLevel.LIBRARY_GROUP, VisibilityScope.ScopeLevel.TESTS})
public class RoundedDatePickerDialog extends DatePickerDialog {

  @AttrRes
  public static final int defStyleAttr = android.R.attr.datePickerStyle;
  @StyleRes
  public static final int defStyleRes = R.style.DatePickerTheme;

  @NonNull
  public final Rect insets;
  @NonNull
  public final Drawable background;

  public RoundedDatePickerDialog(@NonNull Context context) {
    this(context, 0);
  }

  public RoundedDatePickerDialog(@NonNull Context context, int themeResId) {
    // Uses 0 as the theme id and -1 for year, month and day, with no listener.
    this(context, themeResId, null, -1, -1, -1);
  }

  public RoundedDatePickerDialog(@NonNull Context context,
                                 int themeResId,
                                 @Nullable DatePickerDialog.OnDateSetListener listener,
                                 int year,
                                 int monthOfYear,
                                 int dayOfMonth) {
    super(context, themeResId, listener, year, monthOfYear, dayOfMonth);

    Context themedContext = getContext();
    // The color is read from R.attr.backgroundColor of the dialog's context, and the class's
    // canonical name is passed along to the resolver.
    int backgroundColor =
        ThemeUtils
            .resolve(getContext(), R.attr.backgroundColor, getClass().getCanonicalName())
            .data;

    // The shape drawable takes the same default style attribute and style resource as the insets
    // below.
    MaterialShapeDrawable materialBackground =
        new MaterialShapeDrawable(themedContext, null, defStyleAttr, defStyleRes);
    materialBackground.y0(ColorStateList.valueOf(backgroundColor));
    insets = InsetsHelper.createInsets(themedContext, defStyleAttr, defStyleRes);

    // insets must already be assigned here, because the wrapped background is built from them.
    background = InsetsHelper.wrapWithInsets(materialBackground, insets);
  }

  public RoundedDatePickerDialog(@NonNull Context context,
                                 @Nullable OnDateSetListener listener,
                                 int year,
                                 int monthOfYear,
                                 int dayOfMonth) {
    this(context, 0, listener, year, monthOfYear, dayOfMonth);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(background);
    // The listener receives this dialog and the same Rect used for the background, so touch
    // handling and drawing share one set of insets.
    getWindow().getDecorView().setOnTouchListener(new InsetTouchListener(this, insets));
  }
}
