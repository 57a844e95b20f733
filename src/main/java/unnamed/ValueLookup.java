/*
 * Maps a string key to a LookupResult; implementations decide what an unknown key returns.
 */
package unnamed;

public interface ValueLookup {
   LookupResult lookup(String key);
}
