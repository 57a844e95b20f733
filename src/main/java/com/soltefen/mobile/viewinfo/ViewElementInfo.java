/*
 * Collects a view's identity and position, plus text styling for TextViews, into public fields and
 * serialises them to JSON in four shapes: full, location only, style only, and identity plus
 * rectangle. The view constructor runs fromView, then fromTextView for TextViews, then overwrites
 * text with the caller's value. Setters and setTransformation adjust fields afterwards. Both JSON
 * shapes that carry text prefer encryptedText when it is set.
 */
package com.soltefen.mobile.viewinfo;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.json.JsonConvertible;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.utils.Exposed;
import com.soltefen.mobile.utils.JsonBuilder;
import com.soltefen.mobile.utils.JsonUtils;
import com.soltefen.mobile.utils.ObjectUtils;

import org.json.JSONObject;

import unnamed.ColorValue;

public class ViewElementInfo implements JsonConvertible {

    public static final String ALIGN_LEFT = "left";
    public static final String ALIGN_CENTER = "center";
    public static final String ALIGN_RIGHT = "right";

    /**
     * Current text colour as an int, or null when the view is not a TextView; it is written
     * through JsonUtils.formatColor.
     */
    @ColorValue
    public Integer color;
    /**
     * Line count and rounded text size in pixels are set only by fromTextView and stay null
     * otherwise.
     */
    public Integer numberOfLines;
    public Integer size;
    public String text;
    public String encryptedText;
    public Rect bounds;
    public String alignment;
    /**
     * setTransformation keeps isRender in step with whether a transformation is set, but both
     * fields are public and can differ if written directly.
     */
    public boolean isRender;
    public String id;
    /**
     * Still compared, hashed and printed by toString, but none of the JSON methods write it.
     */
    @Deprecated
    public String selector;
    public String viewId;
    public String accessibilityLabel;
    public String className;
    public String tooltip;
    public String hint;
    public String inputType;
    public String tag;
    public boolean clickable;
    public String transformation;
    /**
     * Set by fromView and fromTextView for TextViews; left out of equals and hashCode.
     */
    public boolean isTextView;

    /**
     * Leaves every field null or false; nothing is read from a view.
     */
    public ViewElementInfo() {
    }

    /**
     * Fills identity and layout fields from any View and returns this for chaining; fields it does
     * not touch keep earlier values. Bounds are the visible bounds and the tag is stored via
     * toString. For TextViews the input type name and hint are read here as well as in
     * fromTextView.
     */
    public ViewElementInfo fromView(View view, String selector, String viewId) {
        this.id = ViewUtils.getViewIDName(view);
        this.selector = selector;
        this.viewId = viewId;
        this.accessibilityLabel = ViewUtils.charSeqToString(view.getContentDescription());
        this.className = view.getClass().getSimpleName();
        bounds = ViewUtils.getVisibleBounds(view);
        clickable = ViewUtils.isClickable(view);
        tag = (view.getTag() != null) ? view.getTag().toString() : null;
        if (view instanceof TextView) {
            isTextView = true;
            TextView textView = (TextView)view;
            inputType = ViewUtils.getInputTypeName(textView.getInputType());
            hint = ViewUtils.charSeqToString(textView.getHint());
        }
        return this;
    }

    public String getAlignment() {
        return alignment;
    }

    public Integer getColor() {
        return color;
    }

    public Rect getBounds() {
        return bounds;
    }

    public Integer getLineCount() {
        return numberOfLines;
    }

    @Exposed
    public String getSelector() {
        return selector;
    }

    /**
     * The order matters: fromView, then fromTextView, then the text. The passed text replaces what
     * fromTextView read from the TextView, even when it is null. ViewSnapshot passes a null
     * selector and viewId.
     */
    public ViewElementInfo(View view, String text, String selector, String viewId) {
        fromView(view, selector, viewId);
        if (view instanceof TextView) {
            fromTextView((TextView)view);
        }
        this.text = text;
    }

    @Override
    public JSONObject toJson() {
        // Text falls back to the plain value only when encryptedText is null, so even an empty
        // encrypted string replaces the text.
        JsonBuilder json = new JsonBuilder();
        JsonUtils.put(json, "color", JsonUtils.formatColor(color));
        JsonUtils.put(json, "numberOfLines", numberOfLines);
        JsonUtils.put(json, "size", size);
        JsonUtils.put(json, "text", encryptedText != null ? encryptedText : text);
        JsonUtils.put(json, "loc", JsonUtils.formatRect(bounds));
        // The casts to JSONObject and Object pick that put overload instead of the one the static
        // argument types would select.
        JsonUtils.put((JSONObject) json, "alignment", (Object) alignment);
        JsonUtils.put((JSONObject) json, "transformation", (Object) transformation);
        JsonUtils.put(json, "isRender", isRender);
        JsonUtils.put((JSONObject) json, "id", (Object) id);
        JsonUtils.put((JSONObject) json, "viewId", (Object) viewId);
        JsonUtils.put((JSONObject) json, "accLabel", (Object) accessibilityLabel);
        JsonUtils.put((JSONObject) json, "className", (Object) className);
        JsonUtils.put((JSONObject) json, "tooltip", (Object) tooltip);
        JsonUtils.put((JSONObject) json, "hint", (Object) hint);
        // The hint goes out twice, under "hint" and "placeholder"; selector and isTextView are not
        // written.
        JsonUtils.put((JSONObject) json, "placeholder", (Object) hint);
        JsonUtils.put((JSONObject) json, "inputType", (Object) inputType);
        JsonUtils.put((JSONObject) json, "tag", (Object) tag);
        JsonUtils.put(json, "isClickable", clickable);
        return json;
    }

    // Text alignment takes precedence; the horizontal gravity is only consulted for TEXT_ALIGNMENT_GRAVITY.
    public static String resolveAlignment(TextView view) {
        // For example, TEXT_ALIGNMENT_VIEW_END gives "right" whatever the layout direction, while
        // TEXT_START, VIEW_START and INHERIT fall to "left".
        switch (view.getTextAlignment()) {
            case View.TEXT_ALIGNMENT_GRAVITY:
                // The relative mask keeps the layout-direction bit, so END still matches. Gravity
                // CENTER_VERTICAL | END masks to END and yields "right", while START falls to the
                // default.
                switch (view.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
                    case Gravity.CENTER:
                        return ALIGN_CENTER;
                    case Gravity.RIGHT:
                    case Gravity.END:
                        return ALIGN_RIGHT;
                    default:
                        return ALIGN_LEFT;
                }
            case View.TEXT_ALIGNMENT_TEXT_END:
            case View.TEXT_ALIGNMENT_VIEW_END:
                return ALIGN_RIGHT;
            case View.TEXT_ALIGNMENT_CENTER:
                return ALIGN_CENTER;
            default:
                return ALIGN_LEFT;
        }
    }

    /**
     * Reads text styling from a TextView and returns this. The text read here is the displayed
     * text, which the view constructor later overwrites.
     */
    public ViewElementInfo fromTextView(TextView view) {
        tooltip = ViewUtils.charSeqToString(view.getTooltipText());
        this.text = ViewUtils.charSeqToString(view.getText());
        hint = ViewUtils.charSeqToString(view.getHint());
        inputType = ViewUtils.getInputTypeName(view.getInputType());
        this.color = view.getCurrentTextColor();
        // getLineCount returns 0 while the TextView has no layout yet.
        this.numberOfLines = view.getLineCount();
        // Text size is in pixels and rounded, so 14.6 becomes 15 and 14.5 also becomes 15.
        this.size = Math.round(view.getTextSize());
        this.alignment = resolveAlignment(view);
        isTextView = true;
        return this;
    }
    
    @Exposed
    public void setId(String id) {
        this.id = id;
    }

    @Exposed
    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    @Exposed
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Derives isRender from the argument, so null gives false and any string, even an empty one,
     * gives true; returns this for chaining.
     */
    public ViewElementInfo setTransformation(String transformation) {
        this.isRender = transformation != null;
        this.transformation = transformation;
        return this;
    }

    public void setAccessibilityLabel(String accessibilityLabel) {
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * Once set, toJson and toStyleJson emit this value in place of text.
     */
    public void setEncryptedText(String encryptedText) {
        this.encryptedText = encryptedText;
    }

    @Override
    public boolean equals(Object o) {
        // Compares every field except isTextView, the same fields that hashCode folds in.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewElementInfo info = (ViewElementInfo) o;

        if (isRender != info.isRender) return false;
        if (clickable != info.clickable) return false;
        if (!ObjectUtils.areEqual(text, info.text)) return false;
        if (!ObjectUtils.areEqual(encryptedText, info.encryptedText)) return false;
        if (!ObjectUtils.areEqual(color, info.color)) return false;
        if (!ObjectUtils.areEqual(numberOfLines, info.numberOfLines)) return false;
        if (!ObjectUtils.areEqual(size, info.size)) return false;
        if (!ObjectUtils.areEqual(bounds, info.bounds)) return false;
        if (!ObjectUtils.areEqual(alignment, info.alignment)) return false;
        if (!ObjectUtils.areEqual(id, info.id)) return false;
        if (!ObjectUtils.areEqual(selector, info.selector)) return false;
        if (!ObjectUtils.areEqual(viewId, info.viewId)) return false;
        if (!com.soltefen.mobile.utils.ObjectUtils.areEqual(accessibilityLabel, info.accessibilityLabel))
            return false;
        if (!com.soltefen.mobile.utils.ObjectUtils.areEqual(className, info.className)) return false;
        if (!com.soltefen.mobile.utils.ObjectUtils.areEqual(tooltip, info.tooltip)) return false;
        if (!com.soltefen.mobile.utils.ObjectUtils.areEqual(hint, info.hint)) return false;
        if (!com.soltefen.mobile.utils.ObjectUtils.areEqual(inputType, info.inputType)) return false;
        if (!com.soltefen.mobile.utils.ObjectUtils.areEqual(tag, info.tag)) return false;
        return com.soltefen.mobile.utils.ObjectUtils.areEqual(transformation, info.transformation);

    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the usual multiplier of 31, counting a null as 0
        // and a boolean as 1 or 0.
        int result = (text != null ? text.hashCode() : 0);
        result = 31 * result + (encryptedText != null ? encryptedText.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (numberOfLines != null ? numberOfLines.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (bounds != null ? bounds.hashCode() : 0);
        result = 31 * result + (alignment != null ? alignment.hashCode() : 0);
        result = 31 * result + (transformation != null ? transformation.hashCode() : 0);
        result = 31 * result + (isRender ? 1 : 0);
        result = 31 * result + (clickable ? 1 : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (selector != null ? selector.hashCode() : 0);
        result = 31 * result + (viewId != null ? viewId.hashCode() : 0);
        result = 31 * result + (accessibilityLabel != null ? accessibilityLabel.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (tooltip != null ? tooltip.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (inputType != null ? inputType.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    public Integer getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public String getTransformation() {
        return transformation;
    }

    public String getViewId() {
        return viewId;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isRender() {
        return isRender;
    }

    public boolean isTextView() {
        return isTextView;
    }

    @Override
    public String toString() {
        // Unlike toJson, this prints the raw text and encryptedText separately and includes the
        // selector.
        return "ViewElementInfo{" +
                "text='" + text + '\'' +
                ", encryptedText='" + JsonUtils.stringify(encryptedText) + '\'' +
                ", color=" + JsonUtils.stringify(color) +
                ", numberOfLines=" + JsonUtils.stringify(numberOfLines) +
                ", size=" + JsonUtils.stringify(size) +
                ", loc=" + JsonUtils.stringify(bounds) +
                ", alignment='" + JsonUtils.stringify(alignment) + '\'' +
                ", transformation='" + JsonUtils.stringify(transformation) + '\'' +
                ", id='" + id + '\'' +
                ", selector='" + selector + '\'' +
                ", viewId='" + viewId + '\'' +
                ", accLabel='" + accessibilityLabel + '\'' +
                ", className='" + className + '\'' +
                ", hint='" + tooltip + '\'' +
                ", placeholder='" + hint + '\'' +
                ", inputType='" + inputType + '\'' +
                ", tag='" + tag + '\'' +
                ", isClickable='" + clickable + '\'' +
                '}';
    }

    /**
     * @return JSON containing the view's location
     */
    public JSONObject toLocationJson() {
        // Only viewId and the bounds under "loc" are written.
        JsonBuilder json = new JsonBuilder();
        JsonUtils.put((JSONObject) json, "viewId", (Object) viewId);
        JsonUtils.put(json, "loc", JsonUtils.formatRect(bounds));
        return json;
    }

    public JSONObject toStyleJson() {
        // Writes the same first eight keys as toJson, in the same order and with the same
        // encrypted-text preference.
        JsonBuilder json = new JsonBuilder();
        JsonUtils.put(json, "color", JsonUtils.formatColor(color));
        JsonUtils.put(json, "numberOfLines", numberOfLines);
        JsonUtils.put(json, "size", size);
        JsonUtils.put(json, "text", encryptedText != null ? encryptedText : text);
        JsonUtils.put(json, "loc", JsonUtils.formatRect(bounds));
        JsonUtils.put((JSONObject) json, "alignment", (Object) alignment);
        JsonUtils.put((JSONObject) json, "transformation", (Object) transformation);
        JsonUtils.put(json, "isRender", isRender);
        return json;
    }

    public JSONObject toRectJson() {
        // Writes only identity keys, with bounds under "rect" instead of "loc", and no text, style
        // or clickable flag.
        JsonBuilder json = new JsonBuilder();

        JsonUtils.put((JSONObject) json, "id", (Object) id);
        JsonUtils.put((JSONObject) json, "viewId", (Object) viewId);
        JsonUtils.put((JSONObject) json, "accLabel", (Object) accessibilityLabel);
        JsonUtils.put((JSONObject) json, "className", (Object) className);
        JsonUtils.put((JSONObject) json, "tooltip", (Object) tooltip);
        JsonUtils.put((JSONObject) json, "hint", (Object) hint);
        JsonUtils.put((JSONObject) json, "placeholder", (Object) hint);
        JsonUtils.put((JSONObject) json, "inputType", (Object) inputType);
        JsonUtils.put(json, "rect", JsonUtils.formatRect(bounds));
        JsonUtils.put((JSONObject) json, "tag", (Object) tag);
        return json;
    }
}
