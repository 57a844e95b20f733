/*
 * Builds one radio button per SortType inside a RadioGroup, in the enum's order, so each button's
 * child index equals its type's ordinal. Checking a button stores that ordinal, shows the button's
 * text as the description and notifies the filter screen. applyToCriteria writes the stored choice
 * into the criteria. reset and updateFromMetrics change the choice only by checking a button.
 * bindContent must run before any of these, because it sets sortGroup.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;
import com.dravavo.app.hotel.model.response.shopping.SortType;

import widgets.FilterWidget;

/**
 * The sort of the filter screen, one choice of the sort types; selectedSortOption is the chosen
 * type's place in SortType. A sort narrows nothing, so it is never an active filter.
 */
public class HotelSortFilterWidget extends FilterWidget {

    public int selectedSortOption = SortType.PREFERRED.ordinal();
    private RadioGroup sortGroup;

    public HotelSortFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getHeadingText() {
        return getContext().getString(R.string.hotelFilter_heading_sort);
    }

    @Override
    public String getAnalyticsCategory() {
        return "sort";
    }

    @Override
    public void bindContent() {
        sortGroup = (RadioGroup) getContentView();
        for (SortType type : SortType.values()) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup keeps its single choice by child id, so every generated button needs its
            // own id.
            button.setId(generateViewId());
            button.setText(type.getStringResource());
            button.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    selectedSortOption = type.ordinal();
                    setDescription(view.getText().toString());
                    notifyStateChanged();
                }
            });
            sortGroup.addView(button);
        }
        // No button is checked yet at this point, so this first select fires the listener once,
        // which sets the description and notifies the screen during binding.
        select(SortType.PREFERRED);
    }

    /**
     * Checking a button that is already checked fires no change, so selectedSortOption, the
     * description and the notification stay as they were.
     */
    private void select(SortType type) {
        ((RadioButton) sortGroup.getChildAt(type.ordinal())).setChecked(true);
    }

    @Override
    public void reset() {
        select(SortType.PREFERRED);
    }

    @Override
    public boolean isFilterActive() {
        return false;
    }

    @Override
    public void applyToCriteria(HotelFilterCriteria criteria) {
        criteria.setSortType(SortType.values()[selectedSortOption]);
    }

    @Override
    public void updateFromMetrics(HotelResponseMetrics metrics) {
        SortType sortType = metrics.getFilters().getSortType();
        select(sortType == null ? SortType.PREFERRED : sortType);
    }
}
