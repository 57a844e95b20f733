/*
 * Two-way mapping: wrap turns a payload envelope into a wrapped payload, and unwrap maps one log
 * event to another.
 */
package unnamed;

public interface FlowMapper {
    WrappedPayload wrap(PayloadEnvelope payload);

    LogEvent unwrap(LogEvent event);
}
