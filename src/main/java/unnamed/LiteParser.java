/*
 * A parser type for ProtoMessage subtypes that adds no members of its own.
 */
package unnamed;

public class LiteParser<MessageType extends ProtoMessage> implements MessageParser<MessageType> {
   public LiteParser() {
   }

   public LiteParser(int unused) {
   }
}
