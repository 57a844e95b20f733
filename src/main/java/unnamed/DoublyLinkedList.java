/*
 * Implements a List as a circular doubly linked chain anchored on a sentinel header, whose next is
 * the first element and whose prev is the last; an empty list has the header pointing at itself.
 * Insertions go through linkBefore, removals through unlinkNode and clearing through resetNodes,
 * each keeping size and bumping modCount. Iterators and sublists compare modCount with their own
 * snapshot to detect changes made elsewhere. SubList maps indexes onto the parent by an offset,
 * and SubListIterator reuses the node iterator with shifted indexes. The header must be created by
 * initHeader before any operation; only the Collection constructor and readObject do this
 * themselves.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import protection.strings.StringDecoder;

public abstract class DoublyLinkedList<E> implements List<E> {

    /**
     * Link in the circular chain. The no-argument constructor makes a self-linked node used as the
     * header; the value constructor leaves both links null until linkBefore sets them.
     */
    public static class Node<E> {

        public Node<E> prev;
        public Node<E> next;
        public E value;

        public Node() {
            prev = this;
            next = this;
        }

        public Node(E value) {
            this.value = value;
        }

        public Node(Node<E> prev, Node<E> next, E value) {
            this.prev = prev;
            this.next = next;
            this.value = value;
        }

        public Node<E> getNext() {
            return next;
        }

        public Node<E> getPrev() {
            return prev;
        }

        public E getValue() {
            return value;
        }

        public void setNext(Node<E> next) {
            this.next = next;
        }

        public void setPrev(Node<E> prev) {
            this.prev = prev;
        }

        public void setValue(E value) {
            this.value = value;
        }
    }

    /**
     * View over a range of the parent, where view index i is parent index offset + i and subSize
     * is the view's length. expectedModCount holds the parent's modCount as of this view's last
     * own change, so any other change to the parent makes the next checked call throw
     * ConcurrentModificationException.
     */
    public static class SubList<E> extends AbstractList<E> {

        public DoublyLinkedList<E> parent;
        public int offset;
        public int subSize;
        public int expectedModCount;

        public SubList(DoublyLinkedList<E> list, int fromIndex, int toIndex) {
            // Bounds are checked against the parent as it is now: for a parent of size 5,
            // subList(1, 4) gives offset 1 and subSize 3, while from > to is rejected even when
            // both are in range.
            if (fromIndex < 0) {
                String text = StringDecoder.decode("PVC8vg");
                throw new IndexOutOfBoundsException(ValueMessages.join(text, fromIndex));
            }
            if (toIndex > list.size()) {
                String text = StringDecoder.decode("PVC8vJ");
                throw new IndexOutOfBoundsException(ValueMessages.join(text, toIndex));
            }
            if (fromIndex > toIndex) {
                String leading = StringDecoder.decode("PVC8vX");
                String middle = StringDecoder.decode("PVC8vw");
                String trailing = StringDecoder.decode("PVC8vb");
                throw new IllegalArgumentException(RangeMessages.join(leading, fromIndex, middle, toIndex, trailing));
            }

            this.parent = list;
            this.offset = fromIndex;
            this.subSize = toIndex - fromIndex;
            // Snapshot taken at creation; a structural change to the parent before the view is
            // used makes every checked call fail.
            this.expectedModCount = list.modCount;
        }

        @Override
        public void add(int index, E element) {
            // Insert positions run up to subSize inclusive, hence the bound subSize + 1. With
            // offset 2 and subSize 3, add(3, x) inserts at parent index 5, just past the view's
            // last element.
            checkIndex(index, subSize + 1);
            checkForComodification();
            parent.add(offset + index, element);
            // parent.add bumped the parent's modCount, so the snapshot is refreshed; without this
            // the view's next call would throw on its own change.
            expectedModCount = parent.modCount;
            subSize++;
            // This is the view's own modCount inherited from AbstractList, not the parent's.
            modCount++;
        }

        @Override
        public boolean addAll(int index, Collection<? extends E> c) {
            checkIndex(index, subSize + 1);
            // The size is read before delegating so subSize grows by exactly that many. An empty
            // collection returns false before the parent is touched, leaving both modCounts
            // unchanged.
            int cSize = c.size();
            if (cSize == 0) return false;

            checkForComodification();
            parent.addAll(offset + index, c);
            expectedModCount = parent.modCount;
            subSize += cSize;
            modCount++;
            return true;
        }

        @Override
        public boolean addAll(Collection<? extends E> c) {
            return addAll(subSize, c);
        }

        @Override
        public void clear() {
            checkForComodification();

            // Removing through the sublist iterator keeps subSize and expectedModCount in step
            // after every removal, which direct parent calls would not.
            for (Iterator<E> it = iterator(); it.hasNext(); ) {
                it.next();
                it.remove();
            }
        }

        public void checkForComodification() {
            if (parent.modCount != expectedModCount)
                throw new ConcurrentModificationException();
        }

        @Override
        public E get(int index) {
            checkIndex(index, subSize);
            checkForComodification();
            return parent.get(offset + index);
        }

        /**
         * Valid indexes are 0 to hi - 1; callers pass subSize for reads and subSize + 1 for insert
         * positions. The message reports subSize rather than hi.
         */
        public void checkIndex(int index, int hi) {
            if (index < 0 || index >= hi) {
                String leading = StringDecoder.decode("PVC8vl");
                String middle = StringDecoder.decode("PVC8vG");
                throw new IndexOutOfBoundsException(MessageEnd.finish(MessageStart.begin(leading, index, middle), subSize, StringDecoder.decode("PVC8vy")));
            }
        }

        @Override
        public Iterator<E> iterator() {
            checkForComodification();
            return parent.subIterator(this);
        }

        @Override
        public ListIterator<E> listIterator(int index) {
            checkIndex(index, subSize + 1);
            checkForComodification();
            return parent.subListIterator(this, index);
        }

        @Override
        public E remove(int index) {
            checkIndex(index, subSize);
            checkForComodification();

            E oldObject = parent.remove(offset + index);
            expectedModCount = parent.modCount;
            subSize--;
            modCount++;
            return oldObject;
        }

        @Override
        public E set(int index, E element) {
            checkIndex(index, subSize);
            checkForComodification();

            // Replacing a value is not a structural change, so neither modCount nor subSize needs
            // updating.
            return parent.set(offset + index, element);
        }

        @Override
        public int size() {
            checkForComodification();
            return this.subSize;
        }

        @Override
        public List<E> subList(int fromIndex, int toIndex) {
            // The nested view is built directly on the parent with shifted bounds. Its changes do
            // not update this view's subSize, and because they bump the parent's modCount this
            // view throws on its next check.
            return new SubList<>(parent, offset + fromIndex, offset + toIndex);
        }
    }

    /**
     * Node iterator started at parent index offset + index that reports positions relative to the
     * sublist. Its add and remove also update the owning SubList's size and snapshot, so the view
     * stays usable after changes made through the iterator.
     */
    public static class SubListIterator<E> extends NodeListIterator<E> {

        public final SubList<E> subList;

        public SubListIterator(SubList<E> subList, int index) {
            super(subList.parent, index + subList.offset);
            this.subList = subList;
        }

        @Override
        public void add(E obj) {
            super.add(obj);
            subList.expectedModCount = list.modCount;
            subList.subSize++;
        }

        @Override
        public boolean hasNext() {
            // Stops at the view's end rather than at the parent's header. With offset 2 and
            // subSize 3, the field nextIndex runs from 2 to 5, relative positions run from 0 to 3,
            // and iteration ends at 3.
            return nextIndex() < subList.subSize;
        }

        @Override
        public boolean hasPrevious() {
            // previousIndex in the base class calls the overridden nextIndex, so this tests the
            // relative position and stops at the view's start.
            return previousIndex() >= 0;
        }

        @Override
        public int nextIndex() {
            return nextIndex - subList.offset;
        }

        @Override
        public void remove() {
            super.remove();
            subList.expectedModCount = list.modCount;
            subList.subSize--;
        }
    }

    /**
     * Cursor that sits between nodes; next is the header when the cursor is at the end. Each
     * successful add or remove raises expectedModCount by one, matching the single bump in
     * linkBefore or unlinkNode, so the iterator stays valid after its own changes.
     */
    public static class NodeListIterator<E> implements ListIterator<E>, OrderedIterator<E> {

        // the list being iterated
        public final DoublyLinkedList<E> list;

        // node returned by the next call to next()
        public Node<E> next;

        // node last returned by next() or previous(), cleared after add or remove
        public Node<E> lastReturned;

        // index of the node returned by the next call to next()
        public int nextIndex;

        // modification count of the list that this iterator expects
        public int expectedModCount;

        public NodeListIterator(DoublyLinkedList<E> list, int index) throws IndexOutOfBoundsException {
            this.list = list;
            this.expectedModCount = list.modCount;
            // includeSize true lets index equal size, which yields the header and places the
            // cursor at the end.
            this.next = list.nodeAt(index, true);
            this.nextIndex = index;
        }

        public void checkForComodification() {
            if (list.modCount != expectedModCount)
                throw new ConcurrentModificationException();
        }

        @Override
        public void add(E object) {
            checkForComodification();
            // Inserting before next leaves the new element behind the cursor, so a following
            // next() returns the same element it would have returned without the insert.
            list.insertBefore(next, object);
            lastReturned = null;
            nextIndex++;
            expectedModCount++;
        }

        public Node<E> getLastReturned() throws IllegalStateException {
            Node<E> value = lastReturned;
            if (value == null) throw new IllegalStateException();
            return value;
        }

        @Override
        public boolean hasNext() {
            return next != list.header;
        }

        @Override
        public boolean hasPrevious() {
            // The cursor is at the start when the node before next is the header.
            return next.prev != list.header;
        }

        @Override
        public E next() {
            checkForComodification();
            if (!hasNext()) throw new NoSuchElementException(MessageEnd.finish(new StringBuilder(StringDecoder.decode("PVCTSB")), nextIndex, StringDecoder.decode("PVCTSk")));
            E value = next.getValue();
            lastReturned = next;
            next = lastReturned.next;
            nextIndex++;
            return value;
        }

        @Override
        public int nextIndex() {
            return nextIndex;
        }

        @Override
        public E previous() {
            checkForComodification();
            if (!hasPrevious()) throw new NoSuchElementException(StringDecoder.decode("PVCTSH"));
            // Stepping back makes next the returned node, so after previous() lastReturned and
            // next are the same node, which remove relies on.
            next = next.prev;
            E value = next.getValue();
            lastReturned = next;
            nextIndex--;
            return value;
        }

        @Override
        public int previousIndex() {
            return nextIndex() - 1;
        }

        @Override
        public void remove() {
            checkForComodification();

            Node<E> lastReturned = this.lastReturned;
            Node<E> next = this.next;
            // The two nodes are the same only after previous(); the cursor then moves past the
            // removed node and nextIndex stays put. After next() the removed node lies behind the
            // cursor, so nextIndex drops by one. With no last-returned node, getLastReturned
            // throws IllegalStateException before anything changes.
            if (lastReturned == next) {
                this.next = next.next;
                list.unlinkNode(getLastReturned());
            } else {
                list.unlinkNode(getLastReturned());
                nextIndex--;
            }

            this.lastReturned = null;
            this.expectedModCount++;
        }

        @Override
        public void set(E object) {
            checkForComodification();
            // A value change is not structural, so expectedModCount is left as it is.
            getLastReturned().setValue(object);
        }
    }

    /**
     * Sentinel of the circular chain; it holds no element and stays null until initHeader runs.
     */
    public transient Node<E> header;

    /**
     * Kept by linkBefore, unlinkNode and resetNodes; nothing counts the chain again.
     */
    public transient int size;
    /**
     * Counts structural changes only; set and replaceValue leave it alone.
     */
    public transient int modCount;

    /**
     * Leaves header null, so initHeader must run before any list operation.
     */
    public DoublyLinkedList() {
    }

    public DoublyLinkedList(Collection<? extends E> collection) {
        // The header must exist first because addAll walks from it.
        initHeader();
        addAll(collection);
    }

    public DoublyLinkedList(int initialCapacity) {
    }

    public void initHeader() {
        header = createHeader();
    }

    @Override
    public void add(int index, E obj) {
        // Because nodeAt is called with includeSize true, an index equal to size yields the
        // header, and inserting before the header appends.
        Node<E> target = nodeAt(index, true);
        insertBefore(target, obj);
    }

    @Override
    public boolean add(E obj) {
        return append(obj);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        // Each element goes in before the same fixed target, which keeps the collection's order.
        // With target at index 1 of [a, d] and c = [b, c], the result is [a, b, c, d].
        Node<E> target = nodeAt(index, true);
        for (E aC : c) {
            insertBefore(target, aC);
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        return addAll(size, c);
    }

    public boolean prepend(E obj) {
        // Inserting after the header makes the element first.
        insertAfter(header, obj);
        return true;
    }

    public boolean append(E obj) {
        // Inserting before the header makes the element last.
        insertBefore(header, obj);
        return true;
    }

    @Override
    public void clear() {
        resetNodes();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        for (Object aC : c)
            if (!contains(aC)) return false;
        return true;
    }

    public Node<E> createHeader() {
        return new Node<>();
    }

    public Node<E> createNode(E object) {
        return new Node<>(object);
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any List of equal size element by element, treating two nulls as equal. The
        // final check also fails if either iterator yields a different number of elements than its
        // list's size reported.
        if (obj == this) return true;
        if (obj instanceof List) {
            List<?> list = (List<?>) obj;
            if (list.size() == size()) {
                ListIterator<E> myIterator = listIterator();
                ListIterator<?> otherIterator = list.listIterator();
                while (myIterator.hasNext() && otherIterator.hasNext()) {
                    Object myValue = myIterator.next();
                    Object otherValue = otherIterator.next();

                    if (myValue == null) {
                        if (otherValue != null) return false;
                    } else if (!myValue.equals(otherValue)) return false;
                }

                return !myIterator.hasNext() && !otherIterator.hasNext();
            }
        }
        return false;
    }

    @Override
    public E get(int index) {
        Node<E> element = nodeAt(index, false);
        return element.getValue();
    }

    public E getFirst() {
        Node<E> head = header.next;
        if (head == header) throw new NoSuchElementException();
        return head.getValue();
    }

    public E getLast() {
        Node<E> last = header.prev;
        if (last == header) throw new NoSuchElementException();
        return last.getValue();
    }

    @Override
    public int hashCode() {
        // Uses the List hash formula, so equal lists hash alike; for example, [1] hashes to 31 * 1
        // + 1 = 32.
        int result = 1;
        for (E i : this)
            result = 31 * result + (i == null ? 0 : i.hashCode());
        return result;
    }

    @Override
    public int indexOf(Object obj) {
        int i = 0;
        Node<E> el = header.next;
        while (el != header) {
            if (valuesEqual(el.getValue(), obj)) return i;
            el = el.next;
            i++;
        }
        return -1;
    }

    public void insertAfter(Node<E> target, E object) {
        Node<E> newNode = createNode(object);
        // Linking before the target's successor places the new node immediately after the target.
        linkBefore(newNode, target.next);
    }

    public void insertBefore(Node<E> target, E object) {
        Node<E> newNode = createNode(object);
        linkBefore(newNode, target);
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    /**
     * Splices newNode between target.prev and target. newNode takes its links from target.prev
     * before that field is overwritten, so reordering these lines would lose the old predecessor.
     * With the header as target on an empty list, the result is header and newNode linked to each
     * other in both directions.
     */
    public void linkBefore(Node<E> newNode, Node<E> target) {
        newNode.next = target;
        newNode.prev = target.prev;
        target.prev.next = newNode;
        target.prev = newNode;

        this.size++;
        this.modCount++;
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Walks backward from the last node while counting down from size - 1, so the first match
        // found is the highest index.
        int i = this.size - 1;
        Node<E> el = header;
        while ((el = el.prev) != header) {
            if (valuesEqual(el.getValue(), obj)) return i;
            i--;
        }
        return -1;
    }

    @Override
    public ListIterator<E> listIterator() {
        return new NodeListIterator<>(this, 0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new NodeListIterator<>(this, index);
    }

    public Iterator<E> subIterator(SubList<E> subList) {
        return subListIterator(subList, 0);
    }

    public ListIterator<E> subListIterator(SubList<E> subList, int index) {
        return new SubListIterator<>(subList, index);
    }

    /**
     * Reads a count followed by that many elements, the layout writeObject produces. initHeader
     * runs first because add walks from the header.
     */
    public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        initHeader();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            add((E) in.readObject());
        }
    }

    public void writeObject(ObjectOutputStream out) throws IOException {
        // Writes size and then each element in order, the layout readObject reads back.
        out.writeInt(size());
        for (E obj : this) {
            out.writeObject(obj);
        }
    }

    @Override
    public E remove(int index) {
        Node<E> element = nodeAt(index, false);
        E oldValue = element.getValue();
        unlinkNode(element);
        return oldValue;
    }

    @Override
    public boolean remove(Object obj) {
        // Only the first matching node is unlinked.
        for (Node<E> el = header; (el = el.next) != header; ) {
            if (valuesEqual(el.getValue(), obj)) {
                unlinkNode(el);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean contains = false;
        // Removing through the iterator keeps its snapshot in step, so the loop can go on after
        // each removal; the result is true if anything was removed.
        for (Iterator<E> iter = iterator(); iter.hasNext(); ) {
            if (c.contains(iter.next())) {
                iter.remove();
                contains = true;
            }
        }
        return contains;
    }

    public E removeFirst() {
        Node<E> head = header.next;
        if (head == header) throw new NoSuchElementException();
        E oldValue = head.getValue();
        unlinkNode(head);
        return oldValue;
    }

    public E removeLast() {
        Node<E> last = header.prev;
        if (last == header) throw new NoSuchElementException();
        E oldValue = last.getValue();
        unlinkNode(last);
        return oldValue;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean contains = false;
        // Same approach as removeAll with the test inverted: elements not in c are removed.
        for (Iterator<E> iter = iterator(); iter.hasNext(); ) {
            if (!c.contains(iter.next())) {
                iter.remove();
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Empties the list by pointing the header at itself. The old nodes are no longer reachable
     * from the list, and the whole clear counts as a single structural change.
     */
    public void resetNodes() {
        Node<E> head = header;
        head.next = head;
        head.prev = head;
        this.size = 0;
        this.modCount++;
    }

    @Override
    public E set(int index, E object) {
        Node<E> lastNode = nodeAt(index, false);
        E oldValue = lastNode.getValue();
        replaceValue(lastNode, object);
        return oldValue;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return new SubList<>(this, fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        // The array has exactly size slots, so no null is written after the last element.
        return toArray(new Object[size]);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // A new array of the same component type is made only when the given one is too short. If
        // the array is longer than size, the slot just after the last element is set to null; for
        // example, size 2 into length 4 fills indexes 0 and 1, nulls index 2 and leaves index 3 as
        // it was.
        final int size = this.size;
        if (array.length < size)
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);

        Node<E> el = header.next;
        for (int i = 0; el != header; el = el.next) {
            array[i++] = (T) el.getValue();
        }

        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }

    @Override
    public String toString() {
        if (size() == 0) {
            return StringDecoder.decode("PVC9K0");
        }
        // Starts the buffer at 16 characters per element so that it rarely has to grow.
        StringBuilder buf = new StringBuilder(size() * 16);
        buf.append('[');

        Iterator<E> it = iterator();
        boolean hasNext = it.hasNext();
        while (hasNext) {
            Object value = it.next();
            // An element that is this list itself is replaced by fixed text instead of calling its
            // toString, which would recurse without end.
            buf.append((value == this ? StringDecoder.decode("PVC9K6") : value));
            hasNext = it.hasNext();
            if (hasNext) {
                buf.append(StringDecoder.decode("PVC9Kr"));
            }
        }
        buf.append(']');
        return buf.toString();
    }

    /**
     * Bridges el's neighbours while el keeps its own links. The caller must pass a node of this
     * list and never the header; removeFirst and removeLast check this before calling.
     */
    public void unlinkNode(Node<E> el) {
        el.prev.next = el.next;
        el.next.prev = el.prev;
        this.size--;
        this.modCount++;
    }

    public boolean valuesEqual(Object value1, Object value2) {
        return value1 == value2 || (value1 != null && value1.equals(value2));
    }

    /**
     * Walks from whichever end is closer. includeSize lets an index equal to size through,
     * yielding the header as the end position for insertions, while reads pass false. With size 5,
     * index 1 takes one step forward from the first node; index 3 fails 3 < 2 and takes two steps
     * back from the header, counting from 5 through 4 to 3.
     */
    public Node<E> nodeAt(int index, boolean includeSize)
            throws IndexOutOfBoundsException {
        String prefix = StringDecoder.decode("PVC9KD");
        if (index < 0) {
            throw new IndexOutOfBoundsException(IndexMessages.join(prefix, index, StringDecoder.decode("PVC9Kz")));
        } else if (!includeSize && index == size) {
            throw new IndexOutOfBoundsException(IndexMessages.join(prefix, index, StringDecoder.decode("PVC9KL")));
        } else if (index > size) {
            throw new IndexOutOfBoundsException(MessageEnd.finish(MessageStart.begin(prefix, index, StringDecoder.decode("PVC9KW")), size, StringDecoder.decode("PVC9KQ")));
        } else if (index < size / 2) {
            Node<E> el = header.next;
            for (int i = 0; i < index; i++) {
                el = el.next;
            }
            return el;
        } else {
            Node<E> el = header;
            int i = size;
            while (i > index) {
                el = el.prev;
                i--;
            }
            return el;
        }
    }

    /**
     * Sets the value in place without touching modCount.
     */
    public void replaceValue(Node<E> element, E object) {
        element.setValue(object);
    }
}
