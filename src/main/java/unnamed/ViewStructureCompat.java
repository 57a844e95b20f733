/*
 * Wraps an android.view.ViewStructure and forwards its extras getter and its attribute setters to
 * it. Each instance method casts the stored reference back to ViewStructure and calls the
 * same-named platform method with its arguments unchanged. Api23Impl offers the same calls as
 * static methods that take the structure as their first argument.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

/**
 * Helper for accessing features in {@link android.view.ViewStructure}.
 */
@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
public class ViewStructureCompat {

    /**
     * Typed Object but assigned only from the ViewStructure constructor, so the casts in the
     * instance methods cannot fail. If it holds null, each forwarding method throws
     * NullPointerException.
     */
    public final Object structure;

    /**
     * Returns the wrapped object.
     */
    @ApiLevel(
            23)
    public ViewStructure unwrap() {
        // Returns the same reference that was wrapped, not a copy.
        return (ViewStructure) structure;
    }

    public ViewStructureCompat(ViewStructure structure) {
        this.structure = structure;
    }

    /**
     * Wraps a {@link ViewStructure}.
     *
     * @param structure the object to be wrapped.
     * @return the wrapped object.
     */
    @ApiLevel(
            23)
    public static ViewStructureCompat wrap(ViewStructure structure) {
        // Creates a new wrapper on every call. equals is not overridden, so two wrappers around
        // the same structure compare unequal.
        return new ViewStructureCompat(structure);
    }

    /**
     * Equivalent to {@link ViewStructure#getExtras()}.
     */
    public Bundle getExtras2() {
        // Returns whatever Bundle the structure itself returns, without wrapping or copying.
        return ((ViewStructure) structure).getExtras();
    }

    /**
     * Equivalent to
     * {@code ViewStructure.setId(id, packageName, typeName, entryName)}.
     */
    public void setId2(int id, String packageName, String typeName, String entryName) {
        ((ViewStructure) structure).setId(id, packageName, typeName, entryName);
    }

    /**
     * Equivalent to {@code ViewStructure.setDimens(left, top, scrollX, scrollY,
     * width, height)}.
     */
    public void setDimens2(int left, int top, int scrollX, int scrollY, int width, int height) {
        ((ViewStructure) structure).setDimens(left, top, scrollX, scrollY, width,
                height);
    }

    /**
     * Equivalent to {@link ViewStructure#setText(CharSequence)}.
     */
    public void setText2(CharSequence text) {
        ((ViewStructure) structure).setText(text);
    }

    /**
     * Equivalent to {@code ViewStructure.setTextStyle(size, fgColor, bgColor,
     * style).}
     */
    public void setTextStyle2(float size, int fgColor, int bgColor, int style) {
        ((ViewStructure) structure).setTextStyle(size, fgColor, bgColor,
                style);
    }

    /**
     * Equivalent to {@link ViewStructure#setContentDescription(CharSequence)}.
     */
    public void setContentDescription2(CharSequence contentDescription) {
        ((ViewStructure) structure).setContentDescription(contentDescription);
    }

    /**
     * Equivalent to {@link ViewStructure#setClassName(String)}.
     */
    public void setClassName2(String className) {
        ((ViewStructure) structure).setClassName(className);
    }

    /**
     * Static forwarders with the same effect as the instance methods, usable on a bare
     * ViewStructure without a wrapper; marked for API level 23.
     */
    @ApiLevel(
            23)
    public static class Api23Impl {

        public static Bundle getExtras3(ViewStructure structure) {
            return structure.getExtras();
        }

        public static void setId3(ViewStructure structure, int id, String packageName, String typeName,
                String entryName) {
            structure.setId(id, packageName, typeName, entryName);
        }

        public static void setDimens3(ViewStructure structure, int left, int top, int scrollX, int scrollY,
                int width, int height) {
            // Arguments reach the platform call unchanged; no range or sign checks happen here.
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setText3(ViewStructure structure, CharSequence text) {
            structure.setText(text);
        }

        public static void setTextStyle3(ViewStructure structure, float size, int fgColor, int bgColor,
                int style) {
            structure.setTextStyle(size, fgColor, bgColor, style);
        }

        public static void setContentDescription3(ViewStructure structure, CharSequence contentDescription) {
            structure.setContentDescription(contentDescription);
        }

        public static void setClassName3(ViewStructure structure, String className) {
            structure.setClassName(className);
        }
    }
}
