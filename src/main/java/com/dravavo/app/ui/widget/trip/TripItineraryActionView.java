/*
 * A LinearLayout that inflates an icon text and an action text into itself, binds them with
 * ButterKnife, then fills them from XML attributes; subclasses change only the layout via
 * getLayout.
 */
package com.dravavo.app.ui.widget.trip;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.StyleableAttributes;

public class TripItineraryActionView extends LinearLayout {
    @BindView(R.id.actionIcon)
    TextView actionIcon;

    @BindView(R.id.actionText)
    TextView actionText;

    public TripItineraryActionView(Context context) {
        this(context, null);
    }

    public TripItineraryActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayout runs inside the constructor, before subclass fields are set, so overrides must
        // return a constant.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        // Binding must follow inflation, since it looks up both ids among the children just added.
        ButterKnife.bind(this);

        // styleable indices: 0 = icon text, 1 = action text, 2 = action text size
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.StyleableAttrs.TripItineraryActionView, 0, 0);
        actionIcon.setText(array.getString(R.styleable.TripItineraryActionView_actionIcon));
        actionText.setText(array.getString(R.styleable.TripItineraryActionView_actionText));
        // An absent size gives the default 0, so the check below keeps the layout's own size;
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        float size = array.getDimension(R.styleable.TripItineraryActionView_actionTextSize, 0);

        if (size > 0) {
            actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        // Recycle only after every read.
        array.recycle();
    }

    protected @LayoutRes int getLayout() {
        return R.layout.view_trip_itinerary_action;
    }

    public final void setActionText(@StringRes int actionText) {
        this.actionText.setText(actionText);
    }
}
