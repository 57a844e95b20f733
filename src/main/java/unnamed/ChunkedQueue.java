/*
 * Append-only queue that stores elements in fixed-size array chunks, each linked to the next
 * through its extra last slot, and starts a new chunk when the tail fills. add writes into tail at
 * tailIndex, and toString walks from head along the links for size elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkedQueue {

    public final int chunkSize;

    public int tailIndex;
    public volatile int size;
    public Object[] head;
    public Object[] tail;

    /**
     * chunkSize must be at least 1: with 0, the second add writes tail[1] into a one-slot array
     * and throws.
     */
    public ChunkedQueue(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    // Each chunk has one extra slot at index chunkSize that links to the next chunk.
    public void add(Object element) {
        int chunkSize = this.chunkSize;
        int size = this.size;
        // The first add creates a single chunk that is both head and tail.
        if (size == 0) {
            Object[] tail = new Object[chunkSize + 1];
            this.head = tail;
            this.tail = tail;
            tail[0] = element;
            tailIndex = 1;
            // In every branch, size is written last, after the element and any link are in place.
            this.size = 1;
        } else if (tailIndex == chunkSize) {
            Object[] tail = this.tail;
            Object[] newTail = new Object[chunkSize + 1];
            newTail[0] = element;
            tail[chunkSize] = newTail;
            this.tail = newTail;
            this.tailIndex = 1;
            this.size = size + 1;
        } else {
            this.tail[tailIndex] = element;
            tailIndex = tailIndex + 1;
            this.size = size + 1;
        }
    }

    public Object[] getHead() {
        return head;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        int chunkSize = this.chunkSize;
        int size = this.size;
        List<Object> list = new ArrayList<>(size + 1);
        Object[] head = getHead();
        for (int i = 0, idx = 0; i < size; i++) {
            list.add(head[idx]);
            // Once idx reaches chunkSize the data slots are used up, so the link slot holds the
            // next chunk.
            if (++idx == chunkSize) {
                head = (Object[]) head[chunkSize];
                idx = 0;
            }
        }
        return list.toString();
    }
}
