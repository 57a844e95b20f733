/*
 * Inflates a card layout into this frame and fills its icon, decal, message, action and badge
 * views, either from XML attributes or through the setters. Every constructor ends in init, which
 * inflates the binding, adds elevation and bottom padding unless compact is set, and then reads
 * attributes when an AttributeSet is given. The compact flag only takes effect if it is set before
 * init runs, which the boolean constructor does. setBadgeCount switches the card to a flat look
 * and shows either a numeric badge or a generic action label.
 */
package app.ui.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dravavo.app.R;

import com.mobile.app.util.HtmlTextUtils;

import unnamed.AppStyleables;
import unnamed.ColorRes;
import unnamed.MessageCardBinding;
import unnamed.StringUtils;
import unnamed.StyleRes;

public class MessageCardView extends FrameLayout {

    public MessageCardBinding binding;
    /**
     * When true, applyDefaultStyle and resetElevation both leave the elevation and padding
     * untouched.
     */
    public boolean compact = false;

    public MessageCardView(Context context) {
        super(context);
        init(context, null);
    }

    public MessageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MessageCardView(Context context, boolean compact) {
        super(context);

        // Assigned before init so that applyDefaultStyle already sees it; the other constructors
        // leave it false.
        this.compact = compact;
        init(context, null);
    }

    public void setAction(String actionText, final HtmlTextUtils.ActionListener listener) {
        binding.actionContainer.setVisibility(View.VISIBLE);
        HtmlTextUtils.bindAction(binding.actionContainer, actionText, listener);
    }

    public void setBadgeCount(int count) {
        binding.badgeContainer.setVisibility(View.VISIBLE);

        resetElevation();
        binding.actionArea.setVisibility(View.VISIBLE);
        setMessageStyle(R.style.Body2_Secondary);
        // A count of 3 shows the badge text "3" and hides the action label; zero or a negative
        // count hides the badge and shows the generic view-action string instead.
        if (count > 0) {
            // Show the count as a badge instead of the action text
            binding.actionView.setVisibility(GONE);
            binding.badgeView.setVisibility(View.VISIBLE);

            binding.badgeView.setText(String.valueOf(count));

        } else {
            binding.badgeView.setVisibility(GONE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.actionView.setText(R.string.general_action_view);
        }
    }

    public void setDecalColor(@ColorRes int colorRes) {
        binding.decalView.setBackgroundColor(colorRes);
    }

    public void setIcon(String iconText) {
        binding.iconView.setText(iconText);
    }

    public void setIconColor(@ColorRes int colorRes) {
        binding.iconView.setTextColor(colorRes);
    }

    public void setMessage(String message) {
        binding.messageView.setText(message);
    }

    public void setMessageStyle(@StyleRes int styleRes) {
        binding.messageView.setTextAppearance(styleRes);
    }

    public final void applyDefaultStyle(Context context) {
        if (!compact) {
            binding.cardView.setElevation(context.getResources().getDimensionPixelSize(R.dimen.elevation_xxsmall));
            // Bottom padding with padding clipping turned off gives the elevated card's shadow
            // room to draw below it.
            setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.padding_xxsmall));
            setClipToPadding(false);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        // With attachToRoot set to true the layout becomes a child of this frame; every other
        // method dereferences binding, so this has to run first.
        binding = MessageCardBinding.inflate(LayoutInflater.from(context), this, true);

        applyDefaultStyle(context);

        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    public final void resetElevation() {
        if (!compact) {
            binding.cardView.setElevation(0);
            setPadding(0, 0, 0, 0);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The indexes used below follow the MessageCard styleable: 0 is the action text, 1 the
        // icon color, 2 the icon text and 3 the message.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, AppStyleables.Attrs.MessageCard, 0, 0);
        try {
            binding.iconView.setText(array.getString(2));
            String actionButton = array.getString(0);
            // The action label is only made visible when the attribute holds non-empty text;
            // otherwise the layout's own visibility is kept.
            if (StringUtils.isNotEmpty(actionButton)) {
                binding.badgeContainer.setVisibility(View.VISIBLE);
                binding.actionView.setVisibility(View.VISIBLE);
                binding.actionView.setText(actionButton);
            }

            binding.messageView.setText(array.getString(3));

            // Falls back to the accent color when the attribute is absent, and the same color
            // tints both the icon and the decal strip.
            int iconColor = array.getColor(1,
                    context.getColor(R.color.accent));

            binding.iconView.setTextColor(iconColor);
            binding.decalView.setBackgroundColor(iconColor);
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters above
            // throws.
            array.recycle();
        }
    }
}
