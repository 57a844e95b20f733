/*
 * Read access to ItemGroup.Item entries by position, as a count, or as a list.
 */
package unnamed;

import java.util.List;

public interface ItemProvider extends ItemSource {
    ItemGroup.Item getItem(int index);

    int getCount();

    List<ItemGroup.Item> getItems();
}
