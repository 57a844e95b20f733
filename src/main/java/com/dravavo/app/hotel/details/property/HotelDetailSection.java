/*
 * Base view for one titled section. The constructor inflates a shared header and no-data frame,
 * then the subclass's own content layout. setHotel and refresh then switch between the content and
 * the no-data text. Subclasses supply the three resource ids, may override hasContent to report
 * empty data, set up views in initViews and fill them in bindHotel.
 */
package com.dravavo.app.hotel.details.property;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.Hotel;

/**
 * A section of the hotel's property details: its header, then its content when the hotel has
 * some, else its no-data text.
 */
public abstract class HotelDetailSection extends LinearLayout {
    private final View content;
    private final TextView noDataText;
    private Hotel hotel;

    public HotelDetailSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as the root, so the header and no-data views become children and
        // can be found at once.
        inflater.inflate(R.layout.partial_hotel_details_section, this);
        ((TextView) findViewById(R.id.HotelDetailSection_Header)).setText(getHeaderTextResourceId());
        noDataText = findViewById(R.id.HotelDetailSection_NoData);
        noDataText.setText(getNoDataTextResourceId());
        // -1 marks a section with no content layout. Otherwise the content is inflated unattached
        // and then added last, so it sits below the frame's views.
        content = getContentLayoutResourceId() == -1 ? null : inflater.inflate(getContentLayoutResourceId(), this, false);
        if (content != null) {
            addView(content);
        }
        // Also runs before subclass field initializers.
        initViews();
    }

    public boolean hasContent(Hotel hotel) {
        return true;
    }

    public abstract void bindHotel(Hotel hotel);

    public void initViews() {
    }

    public abstract int getContentLayoutResourceId();

    public abstract int getHeaderTextResourceId();

    public abstract int getNoDataTextResourceId();

    /**
     * refresh alone re-renders with the stored hotel.
     */
    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
        refresh();
    }

    /** Shows the hotel's content, or the no-data text where it has none. */
    public void refresh() {
        // A null hotel counts as no content, so bindHotel is never called with null.
        boolean hasContent = hotel != null && hasContent(hotel);
        noDataText.setVisibility(hasContent ? GONE : VISIBLE);
        if (content != null) {
            content.setVisibility(hasContent ? VISIBLE : GONE);
        }
        if (hasContent) {
            bindHotel(hotel);
        }
    }
}
