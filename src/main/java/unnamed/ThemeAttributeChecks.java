/*
 * Checks that a context's theme carries the attributes a widget needs before its styled attributes
 * are read. Both obtain methods run the theme check and then the text-appearance check, and only
 * then read the attributes. Each check opens its own TypedArray and recycles it before returning
 * or throwing. Failures surface as IllegalArgumentException, while the boolean helpers run the
 * same tests without throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import crypto.strings.StringDecoder;

/**
 * Class that contains helper checks and getters for theming.
 */
@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public final class ThemeAttributeChecks {

  public static final String THEME_KEY = StringDecoder.decode("PVCU4F");

  public static final String LAYOUT_KEY = StringDecoder.decode("PVCU4V");

  /**
   * One-element attribute arrays for hasAllAttributes, so index 0 of the resulting TypedArray is
   * the single attribute tested.
   */
  public static final int[] APPCOMPAT_THEME_ATTRS =
          new int[]{CompatRes.attr.appCompatThemeAttr};

  public static final int[] MATERIAL_THEME_ATTRS = new int[]{MaterialRes.attr.materialThemeAttr};

  @AV3
  public static TypedArray obtainStyledAttributes(
          @AV3 Context context,
          AttributeSet set,
          @AV3 @StyleableResource int[] attrs,
          @AttrResource int defStyleAttr,
          @StyleResource int defStyleRes,
          @StyleableResource int... textAppearanceResId) {
    // Both checks run before the real read, so a theme that fails them throws
    // IllegalArgumentException before any attributes are obtained.
    checkStyleAttributes(context, set, defStyleAttr, defStyleRes);
    checkResourceIds(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResId);
    // The caller owns the returned TypedArray and must recycle it.
    return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
  }

  public static ThemedAttributes obtainWrappedAttributes(
          @AV3 Context context,
          AttributeSet set,
          @AV3 @StyleableResource int[] attrs,
          @AttrResource int defStyleAttr,
          @StyleResource int defStyleRes,
          @StyleableResource int... textAppearanceResId) {
    checkStyleAttributes(context, set, defStyleAttr, defStyleRes);
    checkResourceIds(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResId);
    TypedArray superattrs = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    // Unlike the check arrays, this one is not recycled here; it is handed to the wrapper with the
    // context.
    return new ThemedAttributes(context, superattrs);
  }

  public static void checkStyleAttributes(
          @AV3 Context context,
          AttributeSet attrs,
          @AttrResource int defStyleAttr,
          @StyleResource int defStyleRes) {
    // The ThemeCheck styleable is read with the view's own attributes and default style, so the
    // enforcement flag can differ per view or per style.
    final TypedArray theme =
            context.obtainStyledAttributes(attrs, MaterialRes.styleable.ThemeCheck, defStyleAttr, defStyleRes);
    boolean checkRequired =
            theme.getBoolean(MaterialRes.styleable.ThemeCheck_enforceMaterialTheme, false);
    // Recycled at once because only the flag is needed from it.
    theme.recycle();
    if (checkRequired) {
      TypedValue value = new TypedValue();
      boolean haveResource = true;
      // Passing true for resolveRefs makes references resolve through to their final value.
      if (context.getTheme().resolveAttribute(MaterialRes.attr.isMaterialTheme, value, true)) {
        // A resolved boolean false counts as absent, the same as an attribute that cannot be
        // resolved; for example, type TYPE_INT_BOOLEAN with data 0 sets haveResource to false,
        // while any other type or value leaves it true.
        if (value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
          haveResource = false;
        }
      } else {
        haveResource = false;
      }
      if (!haveResource) {
        // Only a theme that does not declare itself Material must then carry the Material theme
        // attribute directly.
        requireAttributes(context, MATERIAL_THEME_ATTRS, StringDecoder.decode("PVCU4Y"));
      }
    }
    // This line sits outside the enforcement branch, so every call requires the AppCompat theme
    // attribute whatever the flag says.
    requireAttributes(context, APPCOMPAT_THEME_ATTRS, StringDecoder.decode("PVCU4A"));
  }

  public static void checkResourceIds(
          @AV3 Context context,
          AttributeSet attrs,
          @AV3 @StyleableResource int[] attrsResIds,
          @AttrResource int defStyleAttr,
          @StyleResource int defStyleRes,
          @StyleableResource @Nullable2 int... textAppearanceResId) {
    final TypedArray a =
            context.obtainStyledAttributes(attrs, MaterialRes.styleable.ThemeCheck, defStyleAttr, defStyleRes);
    boolean checkRequired = a.getBoolean(MaterialRes.styleable.ThemeCheck_enforceTextAppearance, false);
    // With enforcement off, no text appearance is required, and the array is recycled before the
    // early return.
    if (!checkRequired) {
      a.recycle();
      return;
    }
    boolean hasResourceIds;
    // Given indices must each resolve to a resource in attrsResIds; with none given, including an
    // empty array, the ThemeCheck textAppearance attribute must be set instead.
    if (textAppearanceResId != null && textAppearanceResId.length != 0) {
      hasResourceIds =
              hasAllResourceIds(
                      context, attrs, attrsResIds, defStyleAttr, defStyleRes, textAppearanceResId);
    } else {
      // -1 is the not-found default, so any real resource id passes.
      hasResourceIds = a.getResourceId(MaterialRes.styleable.ThemeCheck_textAppearance, -1) != -1;
    }
    // Recycled before the possible throw so the array is released on both paths.
    a.recycle();
    if (!hasResourceIds) {
      throw new IllegalArgumentException(StringDecoder.decode("PVCU4B"));
    }
  }

  public static void checkMaterialTheme(@AV3 Context context) {
    requireAttributes(
            context,
            MATERIAL_THEME_ATTRS,
            StringDecoder.decode("PVCU4O"));
  }

  public static void checkAppCompatTheme(@AV3 Context context) {
    requireAttributes(
            context, APPCOMPAT_THEME_ATTRS, StringDecoder.decode("PVCU4P"));
  }

  public static void requireAttributes(
          @AV3 Context context, @AV3 int[] attrs, String prefix) {
    if (!hasAllAttributes(context, attrs)) {
      // The message places the caller's text between two fixed decoded strings.
      throw new IllegalArgumentException(
              StringConcat.concat(StringDecoder.decode("PVCU4k"), prefix, StringDecoder.decode("PVCU4H")));
    }
  }

  public static boolean hasAppCompatAttributes(@AV3 Context context) {
    return hasAllAttributes(context, APPCOMPAT_THEME_ATTRS);
  }

  public static boolean hasAllAttributes(@AV3 Context context, @AV3 int[] attrs) {
    // Resolves attrs against the context theme alone, with no AttributeSet or default style.
    TypedArray a = context.obtainStyledAttributes(attrs);
    for (int i = 0; i < attrs.length; i++) {
      // Position i matches attrs[i], so an empty attrs array yields true; the array is recycled on
      // the early false return as well.
      if (!a.hasValue(i)) {
        a.recycle();
        return false;
      }
    }
    a.recycle();
    return true;
  }

  public static boolean hasAllResourceIds(
          @AV3 Context context,
          AttributeSet attrs,
          @AV3 @StyleableResource int[] attrsResIds,
          @AttrResource int defStyleAttr,
          @StyleResource int defStyleRes,
          @AV3 @StyleableResource int... textAppearanceResId) {
    final TypedArray a = context.obtainStyledAttributes(attrs, attrsResIds, defStyleAttr, defStyleRes);
    // Each entry is an index into attrsResIds, not a resource id; for example, {0} checks that the
    // first attribute in attrsResIds has a resource.
    for (int resId : textAppearanceResId) {
      if (a.getResourceId(resId, -1) == -1) {
        a.recycle();
        return false;
      }
    }
    a.recycle();
    return true;
  }

  public static boolean isMaterialThemeEnabled(@AV3 Context context) {
    // Passes false as the fallback, used when the theme does not supply the attribute.
    return AttrResolver.resolveBoolean(context, MaterialRes.attr.materialThemeEnabled, false);
  }

  public static boolean hasMaterialAttributes(@AV3 Context context) {
    return hasAllAttributes(context, MATERIAL_THEME_ATTRS);
  }
}
