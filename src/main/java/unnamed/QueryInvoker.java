/*
 * Deferred query: each invoke runs QueryHost.runQuery on the owner's source with the stored key
 * and returns the result.
 */
package unnamed;

public final class QueryInvoker implements Function0 {
    public final QueryHost owner;
    public final String key;

    public QueryInvoker(QueryHost owner,
                        String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return QueryHost.runQuery(owner.source, key);
    }
}
