/*
 * A horizontally scrolling row whose only child is a LinearLayout. addItem appends a text view
 * built from a formatted string resource, and clicking that view removes it and reports its key to
 * the listener, if one is set.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

/**
 * A row of items, each shown with its name and a remove mark; a tap removes the item and tells
 * the listener its key.
 */
public class RemovableItemContainer<K> extends HorizontalScrollView {

    /** Hears of an item taken off the row, by its key. */
    public interface ItemRemovedListener<K> {
        void onRemoved(K key);
    }

    private final LinearLayout items;
    private ItemRemovedListener<K> listener;

    public RemovableItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        // A HorizontalScrollView may hold only one direct child, so items go into this inner
        // layout.
        addView(items);
    }

    public void setItemRemovedListener(ItemRemovedListener<K> listener) {
        this.listener = listener;
    }

    public void addItem(String name, final K key) {
        final TextView item = new TextView(getContext());
        item.setText(getContext().getString(R.string.removable_item, name));
        // The 24 is raw pixels, not dp; it spaces each item from the next.
        item.setPadding(0, 0, 24, 0);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is removed before the listener hears of it. With duplicate keys, each
                // item has its own view and reports the key of the one tapped.
                items.removeView(item);
                if (listener != null) {
                    listener.onRemoved(key);
                }
            }
        });
        items.addView(item);
    }
}
