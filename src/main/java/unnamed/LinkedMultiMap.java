/*
 * Groups values by key in a circular doubly linked list with a sentinel head, plus a HashMap from
 * key to node. take moves its key's node to the front and pops a value. put adds a new key's node
 * at the back. pollLast walks from the back, so keys not taken recently are drained first. Within
 * a key, values come out last in, first out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import protect.strings.StringDecoder;

public class LinkedMultiMap<K extends PoolableKey, V> {
    public final Map<K, Node<K, V>> keyToNode = new HashMap<>();
    public final Node<K, V> head = new Node<>();

    /**
     * Only the neighbours are changed; the node keeps its own prev and next, which pollLast relies
     * on to keep walking and linkSelf uses to reinsert it.
     */
    public static <K, V> void unlink(Node<K, V> node) {
        Node<K, V> node2 = node.prev;
        node2.next = node.next;
        node.next.prev = node2;
    }

    public static <K, V> void linkSelf(Node<K, V> node) {
        node.next.prev = node;
        node.prev.next = node;
    }

    /**
     * A missing key gets an empty node, so the call returns null yet leaves that node mapped at
     * the front. For a present key, offer() is called on the argument, because the map keeps the
     * key it first stored.
     */
    @Nullable2
    public V take(K k) {
        Node<K, V> node = this.keyToNode.get(k);
        if (node == null) {
            node = new Node<>(k);
            this.keyToNode.put(k, node);
        } else {
            k.offer();
        }
        addFirst(node);
        return node.pop();
    }

    /**
     * Unlinking first is harmless for a new node, whose prev and next point to itself.
     */
    public final void addFirst(Node<K, V> node) {
        unlink(node);
        Node<K, V> node2 = this.head;
        node.prev = node2;
        node.next = node2.next;
        node2.next = node;
        node.next.prev = node;
    }

    public final void addLast(Node<K, V> node) {
        unlink(node);
        Node<K, V> node2 = this.head;
        node.prev = node2.prev;
        node.next = node2;
        node2.prev = node;
        node.prev.next = node;
    }

    public void put(K k, V v) {
        Node<K, V> node = this.keyToNode.get(k);
        if (node == null) {
            node = new Node<>(k);
            addLast(node);
            this.keyToNode.put(k, node);
        } else {
            k.offer();
        }
        node.add(v);
    }

    @Nullable2
    public V pollLast() {
        // e.g. after put(A,1) and put(B,2), pollLast returns 2. A second call finds B, then A,
        // empty, drops both from list and map, offers their keys and returns null.
        for (Node<K, V> node = this.head.prev; !node.equals(this.head); node = node.prev) {
            V pop = node.pop();
            if (pop != null) {
                return pop;
            }
            unlink(node);
            this.keyToNode.remove(node.key);
            node.key.offer();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode("PVC837"));
        boolean z = false;
        for (Node<K, V> node = this.head.next; !node.equals(this.head); node = node.next) {
            z = true;
            sb.append('{');
            sb.append((Object) node.key);
            sb.append(':');
            sb.append(node.size());
            sb.append(StringDecoder.decode("PVC83v"));
        }
        if (z) {
            // Drop the trailing separator.
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(StringDecoder.decode("PVC83C"));
        return sb.toString();
    }

    public static class Node<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public List<V> values;

        /**
         * Used for the sentinel head, whose key is therefore null.
         */
        public Node() {
            this(null);
        }

        public Node(K k) {
            this.prev = this;
            this.next = this;
            this.key = k;
        }

        public void add(V v) {
            if (this.values == null) {
                this.values = new ArrayList<>();
            }
            this.values.add(v);
        }

        @Nullable2
        public V pop() {
            int size = size();
            if (size > 0) {
                return this.values.remove(size - 1);
            }
            return null;
        }

        public int size() {
            List<V> list = this.values;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
    }
}
