package unnamed;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

import crypto.strings.StringDecoder;

/**
 * Static utility methods for {@link Enumeration} instances.
 */
public class Enumerations {

	/**
	 * Gets the 'n'th element from an enumeration.
	 *
	 * @param <T>        the type of element provided by the enumeration.
	 * @param enumeration the enumeration to traverse from zero.
	 * @param index      the index to retrieve, zero-based.
	 * @return the 'n'th item in the enumeration.
	 * @throws IndexOutOfBoundsException if the index number is invalid for the enumeration.
	 */
	public static <T> T elementAt(final Enumeration<T> enumeration, final int index) {
		IndexChecks.checkIndex(index);
		int i = index;
		while (enumeration.hasMoreElements()) {
			// This counts down; the element read when i reaches -1 is the one at index. Index 2
			// skips two elements and returns the third.
			--i;
			if (i == -1) {
				return enumeration.nextElement();
			}
			enumeration.nextElement();
		}
		// Reached only when the enumeration runs out; i is then index minus the length, for
		// example 2 for index 5 over three elements.
		throw new IndexOutOfBoundsException(StringConcat.concat(StringDecoder.decode("PVCAYh"), i));
	}

	/**
	 * Creates a list based on an enumeration.
	 *
	 * @param <E>         the type of object the {@link Enumeration} contains.
	 * @param enumeration the enumeration to traverse.
	 * @return a list with the items of the enumeration.
	 */
	public static <E> List<E> toList(final Enumeration<? extends E> enumeration) {
		return IteratorLists.toList(new EnumerationAdapter<>(enumeration, null));
	}

	public static List<String> tokensToList(final StringTokenizer enumeration) {
		// The list is presized from countTokens; the tokenizer is left exhausted.
		final List<String> result = new ArrayList<>(enumeration.countTokens());
		while (enumeration.hasMoreTokens()) {
			result.add(enumeration.nextToken());
		}
		return result;
	}
}
