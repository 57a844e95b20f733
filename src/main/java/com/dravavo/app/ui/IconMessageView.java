/*
 * A compound view that inflates a layout holding an icon text view and a message text view into
 * itself, then styles both from XML attributes once, while it is being built. All three
 * constructors go through initView, so the child references are set before setMessage or
 * getMessage can run. The icon color always gets a value, falling back to a fixed color resource;
 * the other attributes change the layout's defaults only when they are present and valid.
 */
package com.dravavo.app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.StyleableAttributes;

public class IconMessageView extends LinearLayout {

	private TextView iconView;
	private TextView messageView;

	public IconMessageView(Context context) {
		super(context);
		initView(context, null);
	}

	public IconMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public IconMessageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	/**
	 * Passing null leaves the previous message in place, because applyText skips null text.
	 */
	public void setMessage(String message){
		applyText(messageView, message);
	}

	public String getMessage(){
		return messageView.getText().toString();
	}

	private void initView(Context context, AttributeSet attrs){
		// Inflating with this view as the root attaches the layout's children directly to it, so
		// the findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.icon_message_view, this);
		iconView = findViewById(R.id.fontIcon);
		messageView = findViewById(R.id.message);

		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.StyleableAttrs.IconMessageView, 0, 0);
		int colorFallback = ContextCompat.getColor(context, R.color.dark_text_primary);

		// Handle icon view styling
		iconView.setTextColor(typedArray.getColor(R.styleable.IconMessageView_imvIconColor, colorFallback));
		// getDimension returns pixels, and an absent size reads as 0, which applyTextSize skips so
		// the layout's own size stays.
		applyTextSize(iconView, typedArray.getDimension(R.styleable.IconMessageView_imvIconSize, 0));
		applyText(iconView, typedArray.getString(R.styleable.IconMessageView_imvIconText));

		// Handle message view styling
		if (typedArray.hasValue(R.styleable.IconMessageView_imvMessageTextAppearance)) {
			// The -1 default and the check for a positive id skip the call when no valid style
			// resource is resolved.
			int styleId = typedArray.getResourceId(R.styleable.IconMessageView_imvMessageTextAppearance, -1);
			if (styleId > 0) {
				// This runs before the color, size and style attributes below, so those explicit
				// attributes override what the appearance sets.
				messageView.setTextAppearance(messageView.getContext(), styleId);
			}
		}
		if (typedArray.hasValue(R.styleable.IconMessageView_imvBackground)) {
			messageView.setBackgroundResource(typedArray.getResourceId(R.styleable.IconMessageView_imvBackground, -1));
		}
		if (typedArray.hasValue(R.styleable.IconMessageView_imvMessageColor)) {
			messageView.setTextColor(typedArray.getColor(R.styleable.IconMessageView_imvMessageColor, colorFallback));
		}
		if (typedArray.hasValue(R.styleable.IconMessageView_imvMessageSize)) {
			applyTextSize(messageView, typedArray.getDimension(R.styleable.IconMessageView_imvMessageSize, 0));
		}
		if (typedArray.hasValue(R.styleable.IconMessageView_imvMessageStyle)) {
			// The value is a typeface style flag; a null typeface makes setTypeface use the
			// default family with that style, and -1 skips the call.
			int textStyle = typedArray.getInt(R.styleable.IconMessageView_imvMessageStyle, -1);
			if (textStyle >= 0) {
				messageView.setTypeface(null, textStyle);
			}
		}
		if (typedArray.hasValue(R.styleable.IconMessageView_imvMessageMaxLines)) {
			int maxLines = typedArray.getInt(R.styleable.IconMessageView_imvMessageMaxLines, -1);
			// Only a positive count limits the lines, and the text that does not fit is then cut
			// with an ellipsis at its end.
			if (maxLines > 0) {
				messageView.setMaxLines(maxLines);
				messageView.setEllipsize(TextUtils.TruncateAt.END);
			}
		}
		// The message text is read last; when it is absent it is null and the layout's own text
		// remains.
		applyText(messageView, typedArray.getString(R.styleable.IconMessageView_imvMessageText));

		// Recycled only after every attribute has been read, since the array must not be used once
		// it is returned to the pool.
		typedArray.recycle();
	}

	/**
	 * Sizes of zero or below are ignored and mean leave it as it is; positive sizes are treated as
	 * raw pixels.
	 */
	private static void applyTextSize(TextView textView, float textSize){
		if(textSize > 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	/**
	 * Null means keep the current text, while an empty string still clears it.
	 */
	private static void applyText(TextView textView, String text){
		if(text != null){
			textView.setText(text);
		}
	}
}
