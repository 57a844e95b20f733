/*
 * Decodes a compact pattern string into a read-only map from names to PatternOperator values.
 * Nested segments build a stack of reversed text. '!', '?', ':' and ',' store the joined stack
 * under that character's operator, '&' only descends, and '?' and ',' also close a level.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

import util.crypto.StringDecoder;

@GwtCompatible
public final class PatternParser {
    public static final SeparatorJoiner joiner =
            new SeparatorJoiner(StringDecoder.decode("PVCPcG"));


    public static int parseSegment(
            Deque<CharSequence> stack, CharSequence pattern, int idx, ReadOnlyMap.Builder<String, PatternOperator> actions) {
        final int len = pattern.length();

        char c = 0;
        int start = idx;
        for (; start < len; start++) {
            c = pattern.charAt(start);
            if (c == '&'
					|| c == '?'
					|| c == '!'
					|| c == ':'
					|| c == ','
			) {
                break;
            }
        }
        // Each segment is pushed reversed, and the deque iterates from the newest push, so a key
        // lists the innermost segment first.
        stack.push(reverse(pattern.subSequence(idx, start)));

        if (c == '!'
				|| c == '?'
				|| c == ':'
				||c == ','
		) {
            // For "b:a??" the outer call stores "b" with ':', and the nested call stores "a", the
            // separator and "b" with '?'. The second '?' then closes the outer level, and the call
            // returns 5.
            String value = joiner.join(stack.iterator());
            if (value.length() > 0) {
                PatternOperator operator = PatternOperator.fromChar(c);
                actions.put(value, operator);
            }
        }
        start++;

        // '?' and ',' don't allow recursive behavior
        if (c == '?'
				|| c == ','
		) {
            // NOP
        } else {
            while (start < len) {
                start += parseSegment(stack, pattern, start, actions);

                // After each nested call a character must remain at start; only a '?' or ',' there
                // ends this level.
                if (pattern.charAt(start) == '?'
                        || pattern.charAt(start) == ','
                ) {
                    start++;
                    break;
                }
            }
        }

        stack.pop();
        return start - idx;
    }

    public static ReadOnlyMap<String, PatternOperator> parse(
            CharSequence pattern) {
        ReadOnlyMap.Builder<String, PatternOperator> actions = ReadOnlyMap.builder();

        int len = pattern.length();
        int nextSegment = 0;
        while (nextSegment < len) {
            nextSegment += parseSegment(
                    new ArrayDeque<CharSequence>(), pattern, nextSegment, actions);
        }

        return actions.build(true);
    }

    public static CharSequence reverse(CharSequence src) {
        return new StringBuilder(src).reverse();
    }
}
