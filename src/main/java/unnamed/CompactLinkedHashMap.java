/*
 * Keeps insertion order, or access order when that flag is set, for a compact array-backed hash
 * map. It does this by threading a doubly linked list through a long array indexed like the base
 * map's entry slots. Overridden hooks for insert, remove, resize, allocate, clear and iteration
 * keep the links in step with the base storage. Head and tail hold entry indexes, with -2 meaning
 * no entry. createMap supplies a LinkedHashMap with the same ordering flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@ImmutableMarker
@SerializableMember
public class CompactLinkedHashMap<K, V> extends BaseHashMap<K, V> {
   /**
    * Used as the "no neighbor" marker for head, tail and link ends; after the +1 offset it is
    * stored as 0xFFFFFFFF in a 32-bit half.
    */
   public static final int UNSET_LINK = -2;
   public transient int head;
   public transient int tail;
   public final boolean accessOrder;
   // Each entry packs its predecessor (high 32 bits) and successor (low 32 bits), both stored as index + 1.
   @Mutable
   @NullableArg
   public transient long[] links;

   public static <K, V> CompactLinkedHashMap<K, V> create() {
      return new CompactLinkedHashMap<>();
   }

   public CompactLinkedHashMap() {
      this(3, false);
   }

   public CompactLinkedHashMap(int expectedSize) {
      this(expectedSize, false);
   }

   public static <K, V> CompactLinkedHashMap<K, V> create(int expectedSize) {
      return new CompactLinkedHashMap<>(expectedSize, false);
   }

   public CompactLinkedHashMap(int expectedSize, boolean accessOrder) {
      super(expectedSize);
      this.accessOrder = accessOrder;
   }

   @Override
   public int firstEntry() {
      return this.head;
   }

   @Override
   public int getNext(int entry) {
      // The cast keeps only the low 32 bits (successor + 1). For example, a stored
      // 0x0000000500000008 gives next = 7, and a half holding 0xFFFFFFFF gives -2.
      return (int)this.getLinks()[entry] - 1;
   }

   @Override
   public void resetLinks(int expectedSize) {
      super.resetLinks(expectedSize);
      this.head = -2;
      this.tail = -2;
   }

   @Override
   public void onInsert(int entry, @NullnessHint K key, @NullnessHint V value, int hash, int mask) {
      super.onInsert(entry, key, value, hash, mask);
      // Appends at the end: the old tail now points to this entry, and linking to -2 makes this
      // entry the new tail.
      this.linkEntries(this.tail, entry);
      this.linkEntries(entry, -2);
   }

   @Override
   public void removeEntry(int entryIndex, int lastPos) {
      // Computed before the base removal runs, so this is the index of the last occupied slot.
      int oldSize = this.size() - 1;
      super.removeEntry(entryIndex, lastPos);
      // Joins the removed entry's neighbors so the list skips it.
      this.linkEntries(this.getPrevious(entryIndex), this.getNext(entryIndex));
      // When the removed slot was not the last one, the last slot's entry now lives at entryIndex,
      // so its neighbors are relinked to point there.
      if (entryIndex < oldSize) {
         this.linkEntries(this.getPrevious(oldSize), entryIndex);
         this.linkEntries(entryIndex, this.getNext(oldSize));
      }

      // Zeroes the vacated last slot so no stale links remain.
      this.setLink(oldSize, 0L);
   }

   @Override
   public void resizeLinks(int expectedSize) {
      super.resizeLinks(expectedSize);
      // Resizes the link array to the new capacity and keeps the existing links in the copied
      // prefix.
      this.links = Arrays.copyOf(this.getLinks(), expectedSize);
   }

   @Override
   public void clear() {
      // Returns early when storage was never allocated, since there is nothing to reset.
      if (needsAllocation()) {
         return;
      }

      this.head = -2;
      this.tail = -2;
      long[] links = this.links;
      if (links != null) {
         // Only the occupied prefix holds links, so only that range is zeroed.
         Arrays.fill(links, 0, this.size(), 0L);
      }

      super.clear();
   }

   public final int getPrevious(int entry) {
      // The unsigned shift takes the high half (predecessor + 1). For example, 0x0000000500000008
      // gives previous = 4.
      return (int)(this.getLinks()[entry] >>> 32) - 1;
   }

   public final long getLink(int i) {
      return this.getLinks()[i];
   }

   @Override
   public void moveToEnd(int entry) {
      // In insertion-order mode, access changes nothing. In access-order mode, the entry is
      // unlinked, re-appended at the tail, and modCount is bumped so iterators see the reordering.
      if (this.accessOrder) {
         this.linkEntries(this.getPrevious(entry), this.getNext(entry));
         this.linkEntries(this.tail, entry);
         this.linkEntries(entry, -2);
         this.incrementModCount();
      }

   }

   @Override
   public int adjustIndex(int index, int size) {
      return index >= this.size() ? size : index;
   }

   @Override
   public int allocateLinks() {
      int entries = super.allocateLinks();
      // The link array gets exactly as many slots as the base class allocated for entries.
      this.links = new long[entries];
      return entries;
   }

   public final long[] getLinks() {
      long[] links = this.links;
      // Throws NullPointerException if links were never allocated or were dropped by toMap.
      Objects.requireNonNull(links);
      return links;
   }

   @Override
   @Beta2
   public Map<K, V> toMap() {
      Map<K, V> map = super.toMap();
      // Drops the link array after the base conversion, so any later getLinks call throws.
      this.links = null;
      return map;
   }

   public final void setLink(int i, long value) {
      this.getLinks()[i] = value;
   }

   public final void setPrevious(int entry, int pred) {
      long predMask = -4294967296L;
      // Keeps the low successor half and writes pred + 1 into the high half. For example, pred =
      // -2 stores 0xFFFFFFFF there, which getPrevious decodes back to -2.
      this.setLink(entry, this.getLinks()[entry] & 4294967295L | ((long)(pred + 1)) << 32 & predMask);
   }

   public final void linkEntries(int pred, int succ) {
      // A -2 predecessor makes succ the head, and a -2 successor makes pred the tail, so one call
      // handles both list ends.
      if (pred == -2) {
         this.head = succ;
      } else {
         this.setNext(pred, succ);
      }

      if (succ == -2) {
         this.tail = pred;
      } else {
         this.setPrevious(succ, pred);
      }

   }

   @Override
   public Map<K, V> createMap(int capacity) {
      // Uses load factor 1.0 and passes the access-order flag, so the converted map iterates in
      // the same mode.
      return new LinkedHashMap<>(capacity, 1.0F, this.accessOrder);
   }

   public final void setNext(int entry, int succ) {
      long succMask = 4294967295L;
      // Addition binds before the mask, so succ + 1 is widened to long and cut to 32 bits. For
      // example, -2 becomes 0xFFFFFFFF in the low half, while the predecessor half is kept.
      this.setLink(entry, this.getLinks()[entry] & ~succMask | succ + 1 & succMask);
   }
}
