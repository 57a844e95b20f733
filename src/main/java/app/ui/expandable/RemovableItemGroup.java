/*
 * Keeps a set of removable item views inside the inflated container, with the items list mirroring
 * the container's children one for one. Each new view is bound with its position and with this
 * group as its ItemRemovalCallback. After every removal the remaining views are reindexed, so each
 * stored index keeps matching its position in both the list and the container. removeItem, the
 * callback entry point, also reports the removed id to the registered listener, while
 * removeItemById removes silently.
 */
package app.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RemovableItemGroupBinding;

/**
 * Encapsulates a group of items which can be removed.
 */
public class RemovableItemGroup<T> extends LinearLayout implements RemovableItemView.ItemRemovalCallback<T> {

    public interface OnItemRemovedListener<T> {
        void onItemRemoved(T itemId);
    }

    public RemovableItemGroupBinding binding;
    /**
     * Parallel to itemContainer's children: entry i of this list is child i of the container.
     */
    public List<RemovableItemView> items;

    public OnItemRemovedListener<T> removalListener;

    public RemovableItemGroup(Context context) {
        super(context);

        initialize(context);
    }

    public RemovableItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public RemovableItemGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    @Override
    public void removeItem(int removedIndex, T itemId) {
        binding.itemContainer.removeViewAt(removedIndex);
        items.remove(removedIndex);

        // The listener is called without a null check, so setItemRemovedListener must be called
        // before any removal arrives through this callback.
        removalListener.onItemRemoved(itemId);
        // Removing index 1 of three items shifts the former index 2 down to 1, and that view is
        // told its new index here.
        reindexItems();
    }

    public void setItemRemovedListener(OnItemRemovedListener<T> listener) {
        this.removalListener = listener;
    }

    public void addItem(String description, T itemId) {
        binding.itemContainer.setVisibility(View.VISIBLE);
        RemovableItemView itemView = new RemovableItemView<T>(getContext());
        // The list size taken before the add becomes the new item's index, so the first item gets
        // 0.
        itemView.bind(description, itemId, items.size(), this);
        binding.itemContainer.addView(itemView);

        items.add(itemView);
    }

    public void clearItems() {
        binding.itemContainer.removeAllViews();
        items.clear();
    }

    public void disableTransitions() {
        // Passing null turns off the animated layout changes when children are added or removed.
        binding.itemContainer.setLayoutTransition(null);
    }

    public final void initialize(Context context) {
        binding = RemovableItemGroupBinding.inflate(LayoutInflater.from(context), this, true);

        items = new ArrayList<>();
    }

    public void removeItemById(T it) {
        for (RemovableItemView item : items) {
            // Matches by reference first and then by equals, so a null id matches only an item
            // whose id is also null.
            if (item.getItemId() == it || (it != null &&(it.equals(item.getItemId())))) {
                // The item's stored index is used rather than a loop counter, and breaking right
                // after the removal stops iteration over the list that was just changed.
                int i = item.getItemIndex();

                items.remove(i);

                binding.itemContainer.removeViewAt(i);
                reindexItems();

                break;
            }
        }
    }

    public final void reindexItems() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setItemIndex(i);
        }
    }
}
