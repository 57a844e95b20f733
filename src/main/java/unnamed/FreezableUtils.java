/*
 * Turns Freezable items into a new ArrayList of their frozen values, in input order. The three
 * methods differ only in the shape of the input they read.
 */
package unnamed;

import java.util.ArrayList;

public final class FreezableUtils {

    @NonNull
    public static <T, E extends Freezable<T>> ArrayList<T> freezeList(final @NonNull ArrayList<E> list) {
        // Sized to the input up front so that adding never has to grow the list.
        final ArrayList<T> result = new ArrayList(list.size());

        final int size = list.size();
        for (int i = 0; i < size; i++) {
            // A null element throws NullPointerException when freeze is called on it.
            result.add(list.get(i).freeze());
        }

        return result;
    }

    @NonNull
    public static <T, E extends Freezable<T>> ArrayList<T> freezeArray(final @NonNull E[] array) {
        final ArrayList<T> arrayList = new ArrayList(array.length);
        for (int i = 0; i < array.length; i++) {
            arrayList.add(array[i].freeze());
        }

        return arrayList;
    }

    @NonNull
    public static <T, E extends Freezable<T>> ArrayList<T> freezeIterable(final @NonNull Iterable<E> iterable) {
        // An Iterable gives no size, so this list starts at default capacity and grows as needed.
        final ArrayList<T> result = new ArrayList();
        for (final E next : iterable) {
            result.add(next.freeze());
        }
        return result;
    }
}
