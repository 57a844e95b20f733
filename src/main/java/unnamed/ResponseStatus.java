/*
 * Read-only view of a response status: code, name with its bytes, error, metadata and details,
 * with has-checks for name, error, metadata and details.
 */
package unnamed;

import com.google.protobuf.d;
import com.google.protobuf.k;

public interface ResponseStatus extends MetricsBase {
    boolean hasName();

    StatusCodes.Code getCode();

    boolean hasError();

    boolean hasMetadata();

    ErrorInfo getError();

    d getMetadata();

    String getName();

    k getNameBytes();

    boolean hasDetails();

    d getDetailsBytes();
}
