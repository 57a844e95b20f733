/*
 * Declares read accessors for a status record: an int code, its message as a String or as a k
 * value, and indexed details.
 */
package unnamed;

import com.google.protobuf.k;

import java.util.List;

public interface StatusOrBuilder
        extends MetricsBase {

    int getCode();

    int getDetailsCount();

    com.google.protobuf.d getDetails(
            int index);

    String getMessage();

    List<com.google.protobuf.d>
    getDetailsList();

    k
    getMessageBytes();
}
