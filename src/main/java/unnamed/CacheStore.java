/*
 * Cache contract in which get reads and put stores a CacheEntry keyed by a MessageBuilder.
 */
package unnamed;

public interface CacheStore {

    CacheEntry get(MessageBuilder key);

    void put(MessageBuilder key, CacheEntry entry);

}
