/*
 * Lists the three categories that analytics events are filed under.
 */
package unnamed;

/** The category that an analytics event is filed under. */
public enum EventCategory {
    ERROR,
    MFA,
    RAIL
}
