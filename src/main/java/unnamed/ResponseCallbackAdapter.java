/*
 * Adapts raw results to a DataQuery.ResponseHandler: each onResult wraps the raw result in a
 * QueryResponse and passes it to the handler.
 */
package unnamed;

public final class ResponseCallbackAdapter extends ResultCallbackStub {
    public final DataQuery.ResponseHandler callback;

    public ResponseCallbackAdapter(DataQuery query, DataQuery.ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RawResult rawResponse) {
        QueryResponse response = new QueryResponse(rawResponse);
        callback.onResponse(response);
    }
}
