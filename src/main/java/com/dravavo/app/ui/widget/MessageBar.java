/*
 * Shows a message line with an icon and a colored decal, inflated from its own layout with every
 * part bound by ButterKnife. init styles the bar once. A bar that is not compact gets elevation
 * and bottom padding on API 21 and above, or a visible divider below that level. When XML
 * attributes are present, init then sets the icon, the text and one accent color shared by icon
 * and decal. The setters change single parts later, and several bound views are public so callers
 * can change them directly.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.StyleableAttributes;

public class MessageBar extends FrameLayout {

    @BindView(R.id.messageBarContainer)
    public View messageContainer;

    @BindView(R.id.messageBarIcon)
    TextView icon;

    @BindView(R.id.messageBarText)
    TextView message;

    @BindView(R.id.messageBarDecal)
    View decal;

    @BindView(R.id.messageBarDivider)
    public View divider;

    @BindView(R.id.messageBarNumberContainer)
    public View messageNumberContainer;

    @BindView(R.id.messageBarNumber)
    public TextView number;

    @BindView(R.id.messageBarViewMessage)
    public TextView viewUnreadMessage;

    /**
     * Read only in init, so it changes the look only if set before init runs. Only the constructor
     * that takes a boolean sets it; the others leave it false.
     */
    public boolean compact;

    /** Whether the bar was given its elevation (a bar that is not compact). */
    public boolean elevated;

    public MessageBar(Context context) {
        super(context);
        init(context, null);
    }

    public MessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MessageBar(final Context context, final boolean compact) {
        super(context);
        // Must come before init, which reads compact to decide between elevation, divider or
        // neither.
        this.compact = compact;
        init(context, null);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setIcon(String icon) {
        this.icon.setText(icon);
    }

    public void setIconColor(@ColorInt int color) {
        icon.setTextColor(color);
    }

    public void setDecalColor(@ColorInt int color) {
        decal.setBackgroundColor(color);
    }

    public void setMessageStyle(@StyleRes int style) {
        TextViewCompat.setTextAppearance(message, style);
    }

    private void init(final Context context, final AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_message_bar, this);

        ButterKnife.bind(this);

        if (!compact) {
            // Set elevation and padding at API 21 level and above, add a divider below otherwise
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final int elevationDimen = context.getResources().getDimensionPixelSize(R.dimen.elevation_xxsmall);
                messageContainer.setElevation(elevationDimen);
                final int paddingDimen = context.getResources().getDimensionPixelSize(R.dimen.padding_xxsmall);
                setPadding(0, 0, 0, paddingDimen);
                // Lets the container's shadow draw into the bottom padding instead of being cut
                // off at the padding edge.
                setClipToPadding(false);
                elevated = true;
            } else {
                // Below API 21 there is no elevation, so the divider marks the bar's lower edge
                // instead, and elevated stays false.
                divider.setVisibility(View.VISIBLE);
            }
        }

        // Get attributes if there is any to set
        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.StyleableAttrs.MessageBar, 0, 0);
            try {
                icon.setText(typedArray.getString(R.styleable.MessageBar_messageBarIcon));
                message.setText(typedArray.getString(R.styleable.MessageBar_messageBarText));
                // The accent defaults to R.color.accent when unset. One color goes to both icon
                // and decal, and setIconColor and setDecalColor can later set them apart.
                final int accentColor = typedArray.getColor(R.styleable.MessageBar_messageBarAccentColor, ContextCompat.getColor(context, R.color.accent));
                icon.setTextColor(accentColor);
                decal.setBackgroundColor(accentColor);
            } finally {
                typedArray.recycle();
            }
        }
    }
}
