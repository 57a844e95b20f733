/*
 * Base class of the expandable hotel filter sections. The constructor builds a header row of
 * heading and description. onFinishInflate then takes the layout's nested view as the content,
 * sets the heading and lets the subclass bind. Header taps show or hide the content, and a
 * subclass reports user changes to the one listener through notifyStateChanged.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterNeighborhoodItem;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One filter of the hotel filter screen: a heading with the filter's current value, which opens
 * and closes the filter's content (the view that the layout nests in the widget). A subclass
 * binds its content, sets itself from a search's metrics, writes its value into the criteria and
 * says whether it narrows the search; it calls notifyStateChanged when the user changes it.
 */
public abstract class FilterWidget extends LinearLayout {

    /** Told each time a widget's value changes. */
    public interface OnFilterStateChangeListener {
        void onFilterStateChanged(FilterWidget widget);
    }

    private final TextView heading;
    private final TextView description;
    private View contentView;
    private OnFilterStateChangeListener listener;

    public FilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setPadding(0, 24, 0, 24);
        heading = new TextView(context);
        heading.setTextAppearance(android.R.style.TextAppearance_Medium);
        description = new TextView(context);
        description.setGravity(Gravity.END);
        // Zero width with weight 1 lets the heading take whatever space the description leaves,
        // keeping the description at the row's end.
        header.addView(heading, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(description, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.setOnClickListener(v -> {
            // The toggle reads the content's current visibility, so content that starts gone opens
            // on the first tap.
            if (contentView.getVisibility() == VISIBLE) {
                collapse();
            } else {
                expand();
            }
        });
        // The header is added in the constructor, before the layout's children are inflated into
        // the widget. So the header is child 0 and the first nested view is child 1.
        addView(header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 1 becomes the content; further children stay in the layout but are not
        // toggled.
        contentView = getChildAt(1);
        heading.setText(getHeadingText());
        // bindContent runs after contentView is set, so a subclass can search the content for its
        // views.
        bindContent();
    }

    public abstract String getHeadingText();

    public abstract String getAnalyticsCategory();

    /** Finds the widget's views in its content. */
    public abstract void bindContent();

    /** Back to narrowing nothing. */
    public abstract void reset();

    public abstract boolean isFilterActive();

    public abstract void applyToCriteria(HotelFilterCriteria criteria);

    public abstract void updateFromMetrics(HotelResponseMetrics metrics);

    /** Whether the metrics give this filter anything to choose from. */
    public boolean isVisibleFor(HotelResponseMetrics metrics) {
        // Always true here; a subclass that can be empty overrides it.
        return true;
    }

    public View getContentView() {
        return contentView;
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void expand() {
        contentView.setVisibility(VISIBLE);
    }

    public void collapse() {
        contentView.setVisibility(GONE);
    }

    public void setOnFilterStateChangeListener(OnFilterStateChangeListener listener) {
        this.listener = listener;
    }

    public void notifyStateChanged() {
        // Without a listener, changes go unreported; setting another listener replaces the
        // previous one.
        if (listener != null) {
            listener.onFilterStateChanged(this);
        }
    }

    /** Sorts the items by their names, in place. */
    public static void sortItems(List<HotelFilterNeighborhoodItem> items) {
        // Case is ignored, so b sorts before C. The sort is stable, so equal labels keep their
        // order.
        Collections.sort(items, Comparator.comparing(HotelFilterNeighborhoodItem::getLabel, String.CASE_INSENSITIVE_ORDER));
    }
}
