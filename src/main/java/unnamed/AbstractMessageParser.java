/*
 * Holds a shared static ExtensionTable built once from ExtensionTable.empty(), and declares two
 * constructors that do nothing.
 */
package unnamed;

public class AbstractMessageParser<MessageType extends ProtoMessage>
        implements MessageMarker<MessageType> {
    /**
     * One table shared by every instance and subclass, created when the class is initialised.
     */
    public static final ExtensionTable defaultInstance =
            ExtensionTable.empty();

    public AbstractMessageParser() {}

    /**
     * The int argument is ignored, so this constructor behaves the same as the no-argument one.
     */
    public AbstractMessageParser(int i) {}
}
