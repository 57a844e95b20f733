/*
 * Empty generic interface with a message type parameter and no methods.
 */
package unnamed;

public interface MessageMarker<MessageType> {

}
