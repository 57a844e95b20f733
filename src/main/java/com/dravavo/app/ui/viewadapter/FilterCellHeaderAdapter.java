/*
 * Styles a filter section header for its expanded or collapsed state and sets its description
 * text. The constructor binds the two text views with ButterKnife, so both style calls can use
 * them. Each style call resets the background from a theme attribute and recolours both texts, so
 * the later call fully replaces the earlier look.
 */
package com.dravavo.app.ui.viewadapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.util.ViewUtils;

public class FilterCellHeaderAdapter extends BaseViewAdapter {

    @BindView(R.id.filterHeader_textView_title)
    TextView titleView;
    @BindView(R.id.filterHeader_textView_description)
    TextView descriptionView;
    /**
     * Read only by applyCollapsedStyle. When true, which is the default, the description gets the
     * single-view collapsed colour; when false, it gets the same array-based colouring as the
     * title.
     */
    boolean titleTintEnabled = true;

    public FilterCellHeaderAdapter(View cellView) {
        super(cellView);
        ButterKnife.bind(this, cellView);
    }

    public final void applyExpandedStyle() {
        view.setBackgroundColor(ViewUtils.getThemeColor(R.attr.flightFilterExpandedBackground, context));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.dark_text_primary));
        descriptionView.setTextColor(ContextCompat.getColor(context, R.color.dark_text_tertiary));
    }

    public final void applyCollapsedStyle() {
        view.setBackgroundColor(ViewUtils.getThemeColor(R.attr.backgroundColorSecondary, context));
        ViewUtils.setCollapsedTextColors(context, new TextView[]{titleView});
        if (!titleTintEnabled) {
            ViewUtils.setCollapsedTextColors(context, new TextView[]{descriptionView});
        } else {
            ViewUtils.setCollapsedTextColor(context, descriptionView);
        }
    }

    public final void setDescription(String value) {
        descriptionView.setText(value);
    }
}
