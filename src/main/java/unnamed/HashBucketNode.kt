/*
 * Builds a hash node over the given node, backed by eight key bucket slots that are all created up
 * front.
 */
package unnamed

internal class HashBucketNode<K, V>(
    node: BaseNode<K, V>
) : HashNodeBase<K, V, K>(node, Array<BucketSlot<K, V, K>>(BUCKET_COUNT) { KeyBucketSlot<K, V>() }) {

    companion object {
        private const val BUCKET_COUNT = 8
    }
}
