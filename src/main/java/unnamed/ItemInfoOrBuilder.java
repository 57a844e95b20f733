/*
 * Read access to an item's name, description, URL and icon, with name and URL also given as raw
 * ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface ItemInfoOrBuilder extends MetricsBase {
   String getName();

   ByteString getNameBytes();

   String getDescription();

   String getUrl();

   ByteString getUrlBytes();

   ByteString getIconBytes();
}
