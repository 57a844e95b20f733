/*
 * Builds a read-only set from an array and refuses null and repeated elements.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import crypto.strings.StringDecoder;

public final class Sets {
    // 从数组中构建一个集合
    public static <T> Set<T> setOf(T[] args) {
        Set<T> set = new HashSet<>(args.length);
        int len = args.length;
        int i = 0;

        while(true) {
            if(i >= len) {  // 遍历完
                // An empty array reaches this point at once and yields an empty read-only set.
                return Collections.unmodifiableSet(set);  // 返回只读的Set集合
            }

            T elem = args[i];
            Objects.requireNonNull(elem);  // 空指针检查
            // add returns false for an element equal to one already present. For example, {a, b,
            // a} fails on the third element, with a message built from decoded text and that
            // element.
            if(!set.add(elem)) {
                throw new IllegalArgumentException(StringConcat.concat(StringDecoder.decode("PVCOFH"), elem));  // 集合中有重复的数据
            }

            ++i;
        }
    }
}
