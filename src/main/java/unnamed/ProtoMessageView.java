/*
 * Accessors returning two com.google.protobuf.k values and two strings from a message.
 */
package unnamed;

import com.google.protobuf.k;

public interface ProtoMessageView extends ProtoOrBuilder {

  k getHeaderBytes();

  String getTypeName();

  String getSourceName();

  k getPayloadBytes();
}
