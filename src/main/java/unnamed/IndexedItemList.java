package unnamed;

import java.util.List;

/**
 * Provides access to a list of indexed items.
 */
public interface IndexedItemList extends MetricsBase {

  /**
   * Returns the items of this list.
   */
  List<ItemListMessage.Entry> getItems();

  /**
   * Returns the item at the given index.
   *
   * @param index The index of the item to retrieve.
   */
  ItemListMessage.Entry getItem(int index);

  /**
   * Returns the number of items in this list.
   */
  int getCount();
}
