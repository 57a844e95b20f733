/*
 * Folds nextHash into hash: (3, 4, 31) gives (3 + 4) * 31 = 217.
 */
package unnamed;

/**
 * Combines hash values.
 */
public final class  HashCombiner2 {

  public static int combineHashes(int hash, int nextHash, int multiplier) {
    return (Integer.hashCode(hash) + nextHash) * multiplier;
  }
}
