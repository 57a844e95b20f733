/*
 * Offers a single-choice neighborhood filter, built as one radio button per neighborhood listed in
 * the metrics. NeighborhoodCheckListener stores the checked button and its item; the item's id
 * feeds the criteria and its label becomes the description. reset unchecks the stored button and
 * drops the selection. The widget is shown only when the metrics list at least one neighborhood.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterNeighborhoodItem;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

import encoding.strings.EncodedStrings;

import java.util.List;

import util.Checks;

import widgets.FilterWidget;

public class HotelNeighborhoodFilterWidget extends FilterWidget {
    public RadioGroup neighborhoodGroup;
    /**
     * The last button checked, kept so reset can uncheck it; null when nothing is selected.
     */
    public CompoundButton selectedButton;
    /**
     * The selection read by isFilterActive and applyToCriteria; only the check listener sets it
     * and only reset clears it.
     */
    public HotelFilterNeighborhoodItem selectedNeighborhood;

    @Override
    public final void reset() {
        final CompoundButton selectedButton = this.selectedButton;
        if (selectedButton != null) {
            selectedButton.setChecked(false);
            this.selectedButton = null;
        }
        this.selectedNeighborhood = null;
        this.setDescription(EncodedStrings.decode("26288"));
    }

    @Override
    public String getAnalyticsCategory() {
        return EncodedStrings.decode("26289");
    }

    @Override
    public String getHeadingText() {
        return getContext().getString(R.string.hotelFilter_heading_neighborhood);
    }

    public HotelNeighborhoodFilterWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean isFilterActive() {
        return this.selectedNeighborhood != null;
    }

    @Override
    public final boolean isVisibleFor(final HotelResponseMetrics hotelResponseMetrics) {
        return Checks.hasItems(hotelResponseMetrics.getFilters().getNeighborhoods());
    }

    @Override
    public final void bindContent() {
        this.neighborhoodGroup = (RadioGroup) this.getContentView();
    }

    @Override
    public final void applyToCriteria(final HotelFilterCriteria hotelFilterCriteria) {
        final HotelFilterNeighborhoodItem selectedNeighborhood = this.selectedNeighborhood;
        // Without a selection the neighborhood id is set to null.
        hotelFilterCriteria.setNeighborhoodGaiaId((selectedNeighborhood != null) ? selectedNeighborhood.getGaiaId() : null);
    }

    @Override
    public final void updateFromMetrics(final HotelResponseMetrics hotelResponseMetrics) {
        // Rebuilt from scratch on each call, so buttons from earlier metrics do not pile up.
        this.neighborhoodGroup.removeAllViews();
        final List<HotelFilterNeighborhoodItem> neighborhoods = hotelResponseMetrics.getFilters().getNeighborhoods();
        if (!Checks.isNullOrEmpty(neighborhoods)) {
            // The buttons are created in the order that FilterWidget.sortItems leaves the list in.
            FilterWidget.sortItems(neighborhoods);
            final LayoutInflater inflater = LayoutInflater.from(this.getContext());
            for (final HotelFilterNeighborhoodItem neighborhood : neighborhoods) {
                final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.item_hotel_neighborhood_filter, this.neighborhoodGroup, false);
                radioButton.setText(neighborhood.getLabel());
                // The listener is attached before setChecked, so an item the metrics mark as
                // applied fires it at once and becomes the selection, with a state notification.
                radioButton.setOnCheckedChangeListener(new NeighborhoodCheckListener(neighborhood));
                radioButton.setChecked(neighborhood.isApplied());
                this.neighborhoodGroup.addView(radioButton);
            }
        }
    }

    public final class NeighborhoodCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final HotelFilterNeighborhoodItem neighborhood;

        public NeighborhoodCheckListener(final HotelFilterNeighborhoodItem neighborhood) {
            this.neighborhood = neighborhood;
        }

        @Override
        public final void onCheckedChanged(CompoundButton selectedButton, final boolean isChecked) {
            // Unchecking is ignored: when another button is checked, its own listener replaces the
            // selection, and only reset clears it.
            if (isChecked) {
                HotelNeighborhoodFilterWidget widget = HotelNeighborhoodFilterWidget.this;
                widget.selectedButton = selectedButton;
                HotelFilterNeighborhoodItem neighborhood = this.neighborhood;
                widget.setDescription(neighborhood.getLabel());
                widget.selectedNeighborhood = neighborhood;
                widget.notifyStateChanged();
            }
        }
    }

}
