/*
 * Iterator over an IndexedList that reads each element with get(index).
 */
package unnamed;

public final class ListElementAccessor extends IndexedIterator {
   public final IndexedList list;

   public ListElementAccessor(IndexedList list, int position) {
      // The list's size is read once here, so the bound stays fixed even if the list later grows
      // or shrinks.
      super(list.size(), position);
      this.list = list;
   }

   @Override
   public final Object getElement(int index) {
      return this.list.get(index);
   }
}
