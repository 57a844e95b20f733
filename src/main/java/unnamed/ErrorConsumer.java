/*
 * Consumer bound to one IOException that, on each accept, passes that exception and the received
 * ErrorReporter.Report to ErrorReporter.report.
 */
package unnamed;

import java.io.IOException;

public final class ErrorConsumer implements Consumer {
    public ErrorConsumer(IOException exception) {
        this.exception = exception;
    }

    @Override
    public final void accept(Object p1) {
        ErrorReporter.Report report = (ErrorReporter.Report) p1;
        ErrorReporter.report(this.exception, report);
        throw null;
    }

    public final IOException exception;
}
