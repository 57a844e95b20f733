/*
 * Runs a three-string query against the owner's DataStore when it is called. call first asks the
 * owner's state to confirm it is ready, then makes sure the store is initialized, and only then
 * calls query with the three stored strings in constructor order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable2 implements Callable {
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;
    public final DataService owner;

    public QueryCallable2(DataService owner, String str, String str2, String str3) {
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        // verifyReady runs before the store is read, so a call on an owner that is not ready never
        // reaches the query.
        DataService.stateOf(this.owner).verifyReady();
        DataStore store = this.owner.runtime.store;
        Components.ensureInitialized(store);
        return store.query(this.firstArg, this.secondArg, this.thirdArg);
    }
}
