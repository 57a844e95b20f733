/*
 * Subclass of ReportException whose one-argument constructor leaves origin and detail null, so
 * toString prints only the message.
 */
package app.error;

import unnamed.Origin;
import unnamed.Response;

public class SimpleReportException extends ReportException {

    public SimpleReportException(String message) {
        super(message, null, null);
    }

    public SimpleReportException(String message, Origin o, Response d) {
        super(message, o, d);
    }

}
