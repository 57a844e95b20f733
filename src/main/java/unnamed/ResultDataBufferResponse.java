/*
 * Deprecated data buffer response whose text form is its result's text.
 */
package unnamed;

import com.google.android.gms.common.api.DataBufferResponse;

@Deprecated
public class ResultDataBufferResponse extends DataBufferResponse<DataItem, DataItemBuffer> {
    public ResultDataBufferResponse() {
    }

    @Override
    public String toString() {
        return getResult().toString();
    }

    /**
     * The int argument is ignored.
     */
    public ResultDataBufferResponse(int i) {
    }
}
