/*
 * Two separate boolean queries for implementers to answer: whether something is available and
 * whether it is connected.
 */
package unnamed;

public interface ConnectionState {

    boolean isAvailable();

    boolean isConnected();
}
