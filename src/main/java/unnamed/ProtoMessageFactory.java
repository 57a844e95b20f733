/*
 * Builds message info for protobuf-lite message classes through a shared singleton. handles
 * accepts only GeneratedMessageLite subclasses, and create reads the class's default instance to
 * build the info.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

import crypto.strings.StringDecoder;

public class ProtoMessageFactory implements ModelFactory {
   public static final ProtoMessageFactory INSTANCE = new ProtoMessageFactory(0);

   public ProtoMessageFactory() {
   }

   public static ProtoMessageFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public Model create(Class<?> messageType) {
      if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
         try {
            // Any failure while getting the default instance or building its info is wrapped in a
            // RuntimeException that names the class.
            return (Model) GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
         } catch (Exception e) {
            String name = messageType.getName();
            throw new RuntimeException(StringDecoder.decode("PVCUCb") + name, e);
         }
      } else {
         String name = messageType.getName();
         // Classes that are not GeneratedMessageLite subclasses are rejected, so callers should
         // check handles first.
         throw new IllegalArgumentException(StringDecoder.decode("PVCUCX") + name);
      }
   }

   @Override
   public boolean handles(Class<?> messageType) {
      return GeneratedMessageLite.class.isAssignableFrom(messageType);
   }

   public ProtoMessageFactory(int unused) {
   }
}
