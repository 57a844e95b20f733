/*
 * Sink contract: flush, dispatch a timestamped event payload with a reporter, report a coded
 * trace.
 */
package unnamed;

import core.BaseSink;

import app.sdk.data.model.event.types.EventPayload;

public interface EventSink extends BaseSink {

  void flush();

  void dispatch(EventPayload event, int timestamp, ContentReporter contentReporter);

  void report(Double code, String traceid);
}
