/*
 * Tests characters against a fixed set kept in an open-addressed char table, built once by of()
 * from a BitSet. A 64-bit mask gives a quick reject before any probing. Char 0 is tracked in a
 * separate flag because 0 marks an empty slot.
 */
package unnamed;

import java.util.BitSet;

@SerializableMember
@PlatformOnly
public final class CharHashSet extends CharFilter.Named {

  public static final double LOAD_FACTOR = 0.5;

  public static final int MAX_TABLE_SIZE = 1023;

  public static final int HASH_C1 = 0xcc9e2d51;

  public static final int HASH_C2 = 0x1b873593;

  public final char[] table;

  public final long bits;

  public final boolean containsZero;

  public CharHashSet(char[] table, long bits, boolean containsZero, String description) {
    super(description);
    this.table = table;
    this.bits = bits;
    this.containsZero = containsZero;
  }

  /**
   * Rounds up to a power of two at least twice the size, so the table is at most half full and
   * probing always finds an empty slot. For example, 5 gives highestOneBit(4) << 1 = 8; since 8 *
   * 0.5 < 5, it doubles to 16.
   */
  @MarkerAnnotation2
  public static int tableSize(int size) {
    if (size == 1) {
      return 2;
    }

    int result = Integer.highestOneBit(size -  1) << 1;
    while (result * LOAD_FACTOR < size) {
      result <<= 1;
    }
    return result;
  }

  public static CharFilter of(BitSet set, String desc) {
    int size = set.cardinality();
    boolean containsZero = set.get(0);
    int tableLength = tableSize(size);
    char[] table = new char[tableLength];
    int mask = tableLength - 1;
    int index = set.nextSetBit(0);
    long bits = 0;
    while (index != -1) {
      // A long shift uses only the low six bits of its distance, so this sets bit index mod 64; in
      // this filter a set bit means the value may be present, not that it is.
      bits = bits | (1L << index);

      int hash = smear(index);

      // linear probing for the first free slot
      for (;; hash++) {
        int tableIndex = hash & mask;
        if (table[tableIndex] == 0) {
          table[tableIndex] = (char) index;
          break;
        }
      }
      index = set.nextSetBit(index + 1);
    }
    return new CharHashSet(table, bits, containsZero, desc);
  }

  public static int smear(int hashCode) {
    return HASH_C2 * Integer.rotateLeft(hashCode * HASH_C1, 15);
  }

  public final boolean hasBit(int i) {
    return 1L == ((bits >> i) & 1L);
  }

  @Override
  public boolean matches(char c) {
    if (c == 0) {
      return containsZero;
    }
    // A clear bit proves the character is absent, so the probe is skipped.
    if (!hasBit(c)) {
      return false;
    }

    int mask = table.length - 1;
    int startIndex = smear(c) & mask;
    int index = startIndex;
    do {
      char t = table[index];
      if (t == c) {
        return true;
      } else if (t == 0) {
        return false;
      }
      index = (index + 1) & mask;
    } while (index != startIndex);

    return false;
  }

  @Override
  public void collectMatches(BitSet output) {
    if (containsZero) {
      output.set(0);
    }
    for (char c : table) {
      if (c != 0) {
        output.set(c);
      }
    }
  }
}
