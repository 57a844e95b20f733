/*
 * Three small int-keyed maps with the same layout, differing only in value type. Each stores
 * values in an array indexed directly by key. A separate key array holds the keys in use in its
 * first count slots, sorted ascending, with the placeholder 999 filling the rest. put writes the
 * value and re-sorts the keys, and removeKey clears the value and compacts the key array. keyAt
 * and valueAt walk the entries in key order.
 */
package unnamed;

import java.util.Arrays;

import crypto.strings.StringDecoder;

public class SparseMaps {

    public static class ItemSparseMap {
        /**
         * Placeholder for unused key slots. Because it is larger than any usable key (0 to 100),
         * it sorts after every real key.
         */
        public static final int EMPTY_KEY = 999;
        public int count;
        /**
         * Holds the used keys, sorted ascending, in the first count slots, with the placeholder in
         * the slots after them.
         */
        public int[] keys;
        /**
         * Indexed by key, not by position, so its length of 101 also bounds the keys: a key below
         * 0 or above 100 throws ArrayIndexOutOfBoundsException in put.
         */
        public ItemValue[] values;

        public ItemSparseMap() {
            int[] keyArray = new int[101];
            this.keys = keyArray;
            this.values = new ItemValue[keyArray.length];
            // Filling the keys with the placeholder is what lets the sort in put push the unused
            // slots to the end.
            clear();
        }

        public void clear() {
            Arrays.fill(this.keys, EMPTY_KEY);
            Arrays.fill(this.values, (Object) null);
            this.count = 0;
        }

        /**
         * Prints the used keys on one line, then the values in key order on the next. The first
         * value gets a different prefix from the values after it.
         */
        public void dump() {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("PVCV8e"));
            sb.append(Arrays.toString(Arrays.copyOf(this.keys, this.count)));
            System.out.println(sb.toString());
            System.out.print(StringDecoder.decode("PVCV8n"));
            for (int i = 0; i < this.count; i++) {
                StringBuilder line = new StringBuilder();
                line.append(i == 0 ? StringDecoder.decode("PVCV8S") : StringDecoder.decode("PVCV8E"));
                line.append(valueAt(i));
                System.out.print(line.toString());
            }
            System.out.println(StringDecoder.decode("PVCV8d"));
        }

        public int keyAt(int i) {
            return this.keys[i];
        }

        /**
         * An existing key is removed first so it is not listed twice. Example with keys [2, 9] and
         * count 2: put(5, v) stores v at values[5] and puts 5 in slot 2, giving [2, 9, 5, 999,
         * ...]. The sort then yields [2, 5, 9, 999, ...] with count 3.
         */
        public void put(int key, ItemValue value) {
            if (this.values[key] != null) {
                removeKey(key);
            }
            ItemValue[] valueArray = this.values;
            valueArray[key] = value;
            int[] keyArray = this.keys;
            int slot = this.count;
            this.count = slot + 1;
            keyArray[slot] = key;
            // Sorting the whole 101-slot array is correct only because every unused slot holds 999
            // and every real key is smaller.
            Arrays.sort(keyArray);
        }

        // Compacts the sorted key array over the removed key.
        public void removeKey(int key) {
            // Once the removed key is passed, source runs one ahead of index, copying each later
            // key down one slot. Example: keys [2, 5, 9, 999] with count 3 and removeKey(5) gives
            // [2, 9, 999, ...] with count 2.
            this.values[key] = null;
            int index = 0;
            int source = 0;
            while (true) {
                int size = this.count;
                if (index < size) {
                    int[] keyArray = this.keys;
                    if (key == keyArray[index]) {
                        keyArray[index] = EMPTY_KEY;
                        source++;
                    }
                    if (index != source) {
                        keyArray[index] = keyArray[source];
                    }
                    source++;
                    index++;
                } else {
                    // count drops by one unconditionally, so the key must be present; put calls
                    // this only when values[key] is non-null.
                    this.count = size - 1;
                    return;
                }
            }
        }

        public int size() {
            return this.count;
        }

        /**
         * Position i maps to a key through keys, and that key indexes values. For i at or beyond
         * count, the placeholder 999 becomes the index and throws.
         */
        public ItemValue valueAt(int i) {
            return this.values[this.keys[i]];
        }
    }

    /**
     * Same layout and rules as ItemSparseMap, holding CustomValue entries.
     */
    public static class ValueSparseMap {
        public static final int EMPTY_KEY = 999;
        public int count;
        public int[] keys;
        public CustomValue[] values;

        public ValueSparseMap() {
            int[] keyArray = new int[101];
            this.keys = keyArray;
            this.values = new CustomValue[keyArray.length];
            clear();
        }

        public void clear() {
            Arrays.fill(this.keys, EMPTY_KEY);
            Arrays.fill(this.values, (Object) null);
            this.count = 0;
        }

        public void dump() {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("PVCuFR"));
            sb.append(Arrays.toString(Arrays.copyOf(this.keys, this.count)));
            System.out.println(sb.toString());
            System.out.print(StringDecoder.decode("PVCuF8"));
            for (int i = 0; i < this.count; i++) {
                StringBuilder line = new StringBuilder();
                line.append(i == 0 ? StringDecoder.decode("PVCuFe") : StringDecoder.decode("PVCuFn"));
                line.append(valueAt(i));
                System.out.print(line.toString());
            }
            System.out.println(StringDecoder.decode("PVCuFS"));
        }

        public int keyAt(int i) {
            return this.keys[i];
        }

        public void put(int key, CustomValue customValue) {
            if (this.values[key] != null) {
                removeKey(key);
            }
            CustomValue[] valueArray = this.values;
            valueArray[key] = customValue;
            int[] keyArray = this.keys;
            int slot = this.count;
            this.count = slot + 1;
            keyArray[slot] = key;
            Arrays.sort(keyArray);
        }

        // Compacts the sorted key array over the removed key.
        public void removeKey(int key) {
            this.values[key] = null;
            int index = 0;
            int source = 0;
            while (true) {
                int size = this.count;
                if (index < size) {
                    int[] keyArray = this.keys;
                    if (key == keyArray[index]) {
                        keyArray[index] = EMPTY_KEY;
                        source++;
                    }
                    if (index != source) {
                        keyArray[index] = keyArray[source];
                    }
                    source++;
                    index++;
                } else {
                    this.count = size - 1;
                    return;
                }
            }
        }

        public int size() {
            return this.count;
        }

        public CustomValue valueAt(int i) {
            return this.values[this.keys[i]];
        }
    }

    /**
     * Same layout as ItemSparseMap with float arrays as values; dump prints each array's contents
     * through Arrays.toString.
     */
    public static class FloatArraySparseMap {
        public static final int EMPTY_KEY = 999;
        public int count;
        public int[] keys;
        public float[][] values;

        public FloatArraySparseMap() {
            int[] keyArray = new int[101];
            this.keys = keyArray;
            this.values = new float[keyArray.length][];
            clear();
        }

        public void clear() {
            Arrays.fill(this.keys, EMPTY_KEY);
            Arrays.fill(this.values, (Object) null);
            this.count = 0;
        }

        public void dump() {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("PVCMld"));
            sb.append(Arrays.toString(Arrays.copyOf(this.keys, this.count)));
            System.out.println(sb.toString());
            System.out.print(StringDecoder.decode("PVCMl2"));
            for (int i = 0; i < this.count; i++) {
                StringBuilder line = new StringBuilder();
                line.append(i == 0 ? StringDecoder.decode("PVCMlf") : StringDecoder.decode("PVCMl9"));
                line.append(Arrays.toString(valueAt(i)));
                System.out.print(line.toString());
            }
            System.out.println(StringDecoder.decode("PVCMlx"));
        }

        public int keyAt(int i) {
            return this.keys[i];
        }

        /**
         * The array is stored as given, not copied, so later changes by the caller show through
         * valueAt.
         */
        public void put(int key, float[] value) {
            if (this.values[key] != null) {
                removeKey(key);
            }
            float[][] valueArray = this.values;
            valueArray[key] = value;
            int[] keyArray = this.keys;
            int slot = this.count;
            this.count = slot + 1;
            keyArray[slot] = key;
            Arrays.sort(keyArray);
        }

        // Compacts the sorted key array over the removed key.
        public void removeKey(int key) {
            this.values[key] = null;
            int index = 0;
            int source = 0;
            while (true) {
                int size = this.count;
                if (index < size) {
                    int[] keyArray = this.keys;
                    if (key == keyArray[index]) {
                        keyArray[index] = EMPTY_KEY;
                        source++;
                    }
                    if (index != source) {
                        keyArray[index] = keyArray[source];
                    }
                    source++;
                    index++;
                } else {
                    this.count = size - 1;
                    return;
                }
            }
        }

        public int size() {
            return this.count;
        }

        public float[] valueAt(int i) {
            return this.values[this.keys[i]];
        }
    }
}
